/*
 * Copies the tail of a byte array into a new array.
 */
package unnamed;

import java.util.Arrays;

public final class BytesUtil {

    private BytesUtil() {}

    /** The bytes of data from offset to its end. */
    public static byte[] toBytes(byte[] data, int offset) {
        // An offset equal to data.length gives an empty array; an offset beyond it throws.
        return Arrays.copyOfRange(data, offset, data.length);
    }
}
