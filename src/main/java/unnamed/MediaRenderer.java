/*
 * A base renderer that records its track type code, which each subclass constructor fixes.
 */
package unnamed;

/** A player's renderer; trackType is the kind of track it plays (1 audio, 2 video, 3 text, 4 image, 5 metadata, 6 camera motion). */
public abstract class MediaRenderer {
    public final int trackType;

    protected MediaRenderer(int trackType) {
        this.trackType = trackType;
    }
}
