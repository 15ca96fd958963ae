/*
 * An immutable argument holder whose three values are set once; the tag list is stored as given,
 * not copied.
 */
package unnamed;

import java.util.List;

/** A one-off task to enqueue as unique work: its unique name, the Dart task's name and its tags. */
public final class OneOffTaskSpec {
    public final String uniqueName;
    public final String taskName;
    public final List<String> tags;

    public OneOffTaskSpec(String uniqueName, String taskName, List<String> tags) {
        this.uniqueName = uniqueName;
        this.taskName = taskName;
        this.tags = tags;
    }
}
