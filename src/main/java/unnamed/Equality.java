package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * Small static helpers shared across the app's parts.
 */
public final class Equality {

    private Equality() {}

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A channel's error reply: the throwable's class name, its message and the details. */
    public static ArrayList errorList(Throwable t) {
        ArrayList list = new ArrayList(3);
        list.add(t.getClass().getSimpleName());
        list.add(t.getMessage());
        list.add("Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
        return list;
    }

    /**
     * Hands a GA94 cc_data payload to every caption output with its time: a flags byte
     * (process_cc_data_flag 0x40, cc_count in the low 5 bits), an em_data byte, then cc_count
     * 3-byte entries. Without the process flag the payload is not used.
     */
    public static void consumeCaptions(long timeUs, ParsableByteArray buffer, SampleOutput[] outputs) {
        int flags = buffer.readUnsignedByte();
        if ((flags & 0x40) == 0) {
            return;
        }
        buffer.position++;
        int length = (flags & 0x1F) * 3;
        int start = buffer.position;
        for (SampleOutput output : outputs) {
            buffer.position = start;
            output.sampleData(length, buffer);
            output.sampleMetadata(timeUs, 1, length, 0, null);
        }
    }
}
