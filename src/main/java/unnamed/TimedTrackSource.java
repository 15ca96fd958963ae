/*
 * Fixes at construction whether samples carry timestamps; subclasses supply the rest of
 * TrackSource.
 */
package unnamed;

/** A track source that says whether its samples carry their own timestamps. */
public abstract class TimedTrackSource implements TrackSource {
    public final boolean timestamped;

    public TimedTrackSource(boolean timestamped) {
        this.timestamped = timestamped;
    }
}
