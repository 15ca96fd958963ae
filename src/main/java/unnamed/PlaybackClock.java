package unnamed;

/** The clock a playback position is read against; each position has its own. */
public final class PlaybackClock {
}
