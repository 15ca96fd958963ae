/*
 * Declares time-based seeking in microseconds and a read into an ExtractorInputStream that returns
 * a boolean.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface SeekableReader {

    void seekToTimeUs(long timeUs);

    void seekToTimeUs(long timeUs, int seekPointSize);

    boolean readToInput(ExtractorInputStream input, long timeUs)
            throws EOFException, InvalidDataException, IOException;
}
