/*
 * Pairs an extractor with the chunk output and time bounds it was last set up with; init stores
 * them and then forwards the output to the extractor.
 */
package unnamed;

/** An extractor with the output and time bounds that a chunk gave it. */
public final class ExtractorHolder {
    /**
     * Static, so every holder shares this one SeekPosition object.
     */
    public static final SeekPosition SEEK_POSITION = new SeekPosition();

    public final Extractor extractor;
    public ChunkOutput output;
    public long startTimeUs;
    public long endTimeUs;

    public ExtractorHolder(Extractor extractor) {
        this.extractor = extractor;
    }

    /** Hands the output to the extractor before a chunk's first read. */
    public void init(ChunkOutput output, long startTimeUs, long endTimeUs) {
        this.output = output;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        extractor.init(output);
    }
}
