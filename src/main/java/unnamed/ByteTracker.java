/*
 * Holds a KeyResolver and two raw maps, one for durations and one for counts, that are meant to be
 * filled per key; nothing here writes to them.
 */
package unnamed;

import java.util.HashMap;

/** Totals per key: durations and counts, both Long, under the key the resolver names. */
public final class ByteTracker {
    public final KeyResolver keyResolver;
    public final HashMap durations = new HashMap();
    public final HashMap counts = new HashMap();

    public ByteTracker(KeyResolver keyResolver) {
        this.keyResolver = keyResolver;
    }
}
