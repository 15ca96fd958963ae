/*
 * Collects unrelated static helpers: null-aware equality, a method channel error triple, two
 * suspension steps with explicit frames, a trace call gated by API level, the data directory
 * lookup and a caption payload splitter. The two suspension helpers share one rule: a frame whose
 * label has its top bit set is being resumed, so its stored result is returned instead of starting
 * the work again.
 */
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
        // Null equals only null; otherwise the equals method of a decides.
        return a == null ? b == null : a.equals(b);
    }

    /** A channel's error reply: the throwable's class name, its message and the details. */
    public static ArrayList errorList(Throwable t) {
        ArrayList list = new ArrayList(3);
        list.add(t.getClass().getSimpleName());
        list.add(t.getMessage());
        // The third entry packs the cause and the stack trace into one string, because a channel
        // error reply carries only a code, a message and details.
        list.add("Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
        return list;
    }

    /**
     * Runs step as a suspending call in a SuspendContinuationImpl frame. A frame with the top bit
     * of label set is a resumption: its result is the step's value.
     */
    public static Object runStep(SuspendTarget step, Resumable completion) {
        if (completion instanceof SuspendContinuationImpl
                && (((SuspendContinuationImpl) completion).label & Integer.MIN_VALUE) != 0) {
            SuspendContinuationImpl frame = (SuspendContinuationImpl) completion;
            // The bit is cleared, so the frame counts as fresh if it is passed in again.
            frame.label &= Integer.MAX_VALUE;
            return frame.result;
        }
        // step receives null as its value, together with a new frame that wraps completion.
        return step.invoke(null, new SuspendContinuationImpl(completion));
    }

    /** Hands value to target and answers what target gives back, in a ResultContinuation frame. */
    public static Object resume(SuspendTarget target, Object value, SuspendFrame completion) {
        if (completion instanceof ResultContinuation
                && (((ResultContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            ResultContinuation frame = (ResultContinuation) completion;
            frame.label &= Integer.MAX_VALUE;
            return frame.result;
        }
        return target.invoke(value, new ResultContinuation(completion));
    }

    /** Async trace sections exist from API 29; before that there is nothing to begin. */
    public static void beginAsyncSection(String name, int cookie) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.beginAsyncSection(name, cookie);
        }
    }

    /** The app's data directory (Context.getDataDir only exists from API 24). */
    public static File getDataDir(Context context) {
        // Built from ApplicationInfo.dataDir, which is available on every API level.
        return new File(context.getApplicationInfo().dataDir);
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
        // Skips em_data, which no output receives.
        buffer.position++;
        // For example, flags 0x43 has the process flag set and cc_count 3, which gives 9 bytes.
        int length = (flags & 0x1F) * 3;
        int start = buffer.position;
        for (SampleOutput output : outputs) {
            // The position is rewound for each output, so every output reads the same bytes from
            // the same start.
            buffer.position = start;
            output.sampleData(length, buffer);
            output.sampleMetadata(timeUs, 1, length, 0, null);
        }
    }
}
