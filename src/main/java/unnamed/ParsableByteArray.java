/*
 * A growable byte buffer that is appended at the back and read from the front.
 */
package unnamed;

import java.util.Arrays;

/** Bytes read in order from a position up to a limit; appending reuses the array once all is read. */
public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void append(int length, byte[] bytes) {
        // Once everything has been read, writing restarts at 0 so the array is reused instead of
        // growing.
        if (position == limit) {
            position = limit = 0;
        }
        if (limit + length > data.length) {
            // Grows to exactly limit plus length; unread bytes keep their indexes.
            data = Arrays.copyOf(data, limit + length);
        }
        System.arraycopy(bytes, 0, data, limit, length);
        limit += length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Big-endian: bytes 00 00 01 02 give 258, and a top-bit first byte gives a negative int.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16)
                | (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
