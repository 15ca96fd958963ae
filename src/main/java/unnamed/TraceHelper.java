/*
 * Starts system trace sections, first cutting names down to what Trace accepts.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {
    private TraceHelper() {}

    /** Trace section names hold at most 127 characters; longer ones make Trace throw. */
    public static String cropName(String name) {
        // A 200-character name keeps only its first 127.
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static void beginSection(String name) {
        Trace.beginSection(cropName(name));
    }
}
