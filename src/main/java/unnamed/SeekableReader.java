package unnamed;

import java.io.EOFException;

/**
 * A reader that is positioned by a time in microseconds and then reads into an input.
 */
public interface SeekableReader {

    void seekToTimeUs(long timeUs);

    void seekToTimeUs(long timeUs, int seekPointSize);

    boolean readToInput(ExtractorInputStream input, long timeUs)
            throws EOFException, DecodeException, FormatException, StreamException, InputException,
            ParsingException, ReadException;
}
