/*
 * Records where a track is and its format, looked up once; subclasses judge its level and whether
 * it duplicates another.
 */
package unnamed;

/** A track of a group that a renderer could play, as a candidate for selection. */
public abstract class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroupRef group;
    public final int trackIndex;
    public final TrackFormat format;

    public TrackCandidate(int rendererIndex, TrackGroupRef group, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // An index outside the group throws here, so a candidate never holds a track that does not
        // exist.
        format = group.getFormat(trackIndex);
    }

    /** 0 not selectable, 1 selectable alone, 2 selectable adaptively with others. */
    public abstract int getSelectionLevel();

    public abstract boolean isDuplicateOf(TrackCandidate other);
}
