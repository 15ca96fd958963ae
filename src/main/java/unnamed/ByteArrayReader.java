/*
 * Tracks a read position over a slice of a byte array, from offset to end, plus a limit that
 * setLimit narrows to a byte count past the position.
 */
package unnamed;

/** Reads a byte array from an offset, up to a limit that can be narrowed. */
public final class ByteArrayReader {
    public final byte[] buffer;
    public final boolean immutable;
    public final int end;
    public int position;
    /**
     * There is no limit until setLimit is first called.
     */
    public int limit = Integer.MAX_VALUE;

    public ByteArrayReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.immutable = immutable;
        this.position = offset;
        this.end = offset + length;
    }

    /** Limits reading to byteLimit bytes from here; answers the previous limit. */
    public int setLimit(int byteLimit) throws InvalidDataException {
        if (byteLimit < 0) {
            throw new InvalidDataException("Negative size: " + byteLimit);
        }
        // For example, position 10 with byteLimit 5 gives 15, and with end 12 that throws; a
        // byteLimit of 0 is accepted.
        int newLimit = position + byteLimit;
        if (newLimit > end) {
            throw new InvalidDataException("Truncated input: limit " + byteLimit + " past its end");
        }
        // The old limit is returned so the caller can restore it once the limited part has been
        // read.
        int old = limit;
        limit = newLimit;
        return old;
    }
}
