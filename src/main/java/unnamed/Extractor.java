/*
 * Declares the extractor contract: init is called once with an output, then read is called
 * repeatedly and its result code is acted on until it returns -1.
 */
package unnamed;

import java.io.IOException;

/** Turns a stream of container bytes into samples written to its output. */
public interface Extractor {

    void init(ChunkOutput output);

    /** 0 to go on reading, -1 at the end of input, 1 to seek to seekPosition first. */
    int read(ExtractorInputStream input, SeekPosition seekPosition) throws IOException;
}
