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
}
