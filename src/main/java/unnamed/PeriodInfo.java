/*
 * An immutable triple of timeline, window index and position; nothing checks these values, so
 * position may be null.
 */
package unnamed;

/** Where playback is: a timeline, a window of it and, when known, the position in a period. */
public final class PeriodInfo {
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodPosition position;

    public PeriodInfo(Timeline timeline, int windowIndex, MediaPeriodPosition position) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.position = position;
    }
}
