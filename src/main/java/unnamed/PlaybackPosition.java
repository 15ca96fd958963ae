/*
 * Holds position, duration and buffered times with a new PlaybackClock per instance; UNSET fills
 * all three times with one above Long.MIN_VALUE.
 */
package unnamed;

public final class PlaybackPosition {

    public static final PlaybackPosition UNSET = new PlaybackPosition(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);

    public final long positionUs;

    public final long durationUs;

    public final long bufferedUs;

    public final PlaybackClock clock;

    public PlaybackPosition(long positionUs, long durationUs, long bufferedUs) {
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.bufferedUs = bufferedUs;
        clock = new PlaybackClock();
    }

}
