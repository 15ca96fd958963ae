package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.io.File;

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

    /** Async trace sections exist from API 29; before that there is nothing to begin. */
    public static void beginAsyncSection(String name, int cookie) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.beginAsyncSection(name, cookie);
        }
    }

    /** The app's data directory (Context.getDataDir only exists from API 24). */
    public static File getDataDir(Context context) {
        return new File(context.getApplicationInfo().dataDir);
    }
}
