/*
 * Produces a sequence of ids: nextId advances it, and checkInitialized guards reads made before
 * the first call.
 */
package unnamed;

/** Hands out track ids from a first id in steps; the format id is the track id as text. */
public final class TrackIdAllocator {
    /**
     * Marks that no id has been handed out yet.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    public final int firstId;
    public final int step;
    public int trackId = UNSET;
    public Object formatId;

    public TrackIdAllocator(int firstId, int step) {
        this.firstId = firstId;
        this.step = step;
    }

    public void nextId() {
        // Example: firstId 1 and step 2 give 1, 3, 5, with formatId "1", "3", "5".
        trackId = trackId == UNSET ? firstId : trackId + step;
        formatId = String.valueOf(trackId);
    }

    public void checkInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("nextId() must be called before the ids are read");
        }
    }
}
