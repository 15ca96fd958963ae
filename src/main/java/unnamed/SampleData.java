/*
 * Holds a sample's bytes and time in final fields; the array is stored as given, so later writes
 * to it show through.
 */
package unnamed;

/** A sample's bytes, from offset on, and its time; Long.MIN_VALUE + 1 when its time is not set. */
public final class SampleData {
    public final byte[] data;
    public final int offset;
    public final long timeUs;

    public SampleData(byte[] data, int offset, long timeUs) {
        this.data = data;
        this.offset = offset;
        this.timeUs = timeUs;
    }
}
