/*
 * Base class for a single media load: subclasses implement load and cancel, while the shared final
 * fields describe the data's source and the track and time span it covers.
 */
package unnamed;

import java.io.IOException;

/** One load of media data from a source: what it reads and what the data is. */
public abstract class LoadTask {
    public final DataSource dataSource;
    public final SegmentSpec segmentSpec;
    /**
     * type is an int code whose values are set by callers; nothing here checks it.
     */
    public final int type;
    public final TrackFormat trackFormat;
    public final int chunkIndex;
    public final Object trackSelectionData;
    /**
     * startTimeUs and endTimeUs bound the media time this load covers, in microseconds.
     */
    public final long startTimeUs;
    public final long endTimeUs;

    public LoadTask(DataSource dataSource, SegmentSpec segmentSpec, int type, TrackFormat trackFormat,
            int chunkIndex, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.segmentSpec = segmentSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.chunkIndex = chunkIndex;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /** Loads until done or canceled; may be called again to go on after a failure. */
    public abstract void load() throws IOException;

    public abstract void cancel();
}
