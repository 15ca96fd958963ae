/*
 * Wraps a DataSource as a ByteReader and tracks the absolute read position by adding each read's
 * byte count.
 */
package unnamed;

import java.io.IOException;

/** An opened data source read from a position; the position moves with every read. */
public final class ExtractorInputStream implements ByteReader {
    public final DataSource dataSource;
    public final long length;
    public long position;

    public ExtractorInputStream(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int read = dataSource.read(target, offset, length);
        // Only positive counts move the position, so an end-of-input -1 or a 0 leaves it as it
        // was; for example, position 100 with 16 bytes read becomes 116.
        if (read > 0) {
            position += read;
        }
        return read;
    }
}
