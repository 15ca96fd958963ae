package unnamed;

/** Where a track's samples come from. */
public interface TrackSource {
}
