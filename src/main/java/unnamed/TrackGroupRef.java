/*
 * Keeps the formats array as passed, not copied; getFormat throws for an index outside it.
 */
package unnamed;

/** A group of tracks that carry the same content in different formats. */
public final class TrackGroupRef {
    public final TrackFormat[] formats;

    public TrackGroupRef(TrackFormat... formats) {
        this.formats = formats;
    }

    public TrackFormat getFormat(int index) {
        return formats[index];
    }
}
