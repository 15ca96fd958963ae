package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Where media bytes come from. */
public interface DataSource extends Closeable {

    /** Opens the spec's range; returns its length, -1 when not known. */
    long open(SegmentSpec spec) throws IOException;

    /** Reads up to length bytes; returns how many, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
