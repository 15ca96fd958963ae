package unnamed;

import java.io.IOException;

/** Bytes read in order. */
public interface ByteReader {

    /** Reads up to length bytes; returns how many, or -1 at the end of input. */
    int read(byte[] target, int offset, int length) throws IOException;
}
