/*
 * Pairs a track source with its duration and index; hasTimestamp is set only for a
 * TimedTrackSource whose timestamped flag is true.
 */
package unnamed;

public final class TrackHolder {
    public final TrackSource format;
    public final long durationUs;
    public final int trackIndex;
    public final boolean hasTimestamp;

    public TrackHolder(TrackSource format, long durationUs, int trackIndex) {
        this.format = format;
        this.durationUs = durationUs;
        this.trackIndex = trackIndex;
        this.hasTimestamp = format instanceof TimedTrackSource && ((TimedTrackSource) format).timestamped;
    }
}
