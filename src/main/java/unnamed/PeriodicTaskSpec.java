/*
 * An immutable periodic work request whose names, tags and frequency in seconds are set once; the
 * tag list is stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** A periodic task to enqueue as unique work; frequency is its period in seconds. */
public final class PeriodicTaskSpec {
    public final String uniqueName;
    public final String taskName;
    public final List<String> tags;
    public final long frequency;

    public PeriodicTaskSpec(String uniqueName, String taskName, List<String> tags, long frequency) {
        this.uniqueName = uniqueName;
        this.taskName = taskName;
        this.tags = tags;
        this.frequency = frequency;
    }
}
