/*
 * Robolectric tests for the workmanager host API, sent as pigeon messages through the DartSide
 * from FlutterHandlersTest.dart() on a channel named by the operation. Each reply is a list:
 * success is a single null, an error starts with the exception type and its message. Registration
 * needs initialize first, and isScheduledByUniqueName shows what registering and cancelling left
 * queued.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import io.flutter.plugin.common.DartSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkmanagerTest {
    /**
     * The reply to a successful call: one null element.
     */
    static final List DONE = asList((Object) null);
    static final String UNINIT = "You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!";
    /**
     * The kind passed to send indexes this array, so the order must stay: 0 initialize through 8
     * printScheduledTasks.
     */
    static final String[] OPS = {"initialize", "registerOneOffTask", "registerPeriodicTask", "registerProcessingTask",
            "cancelByUniqueName", "cancelByTag", "cancelAll", "isScheduledByUniqueName", "printScheduledTasks"};
    final DartSide dart;

    public WorkmanagerTest() throws Exception {
        dart = FlutterHandlersTest.dart();
    }

    List send(int kind, Object arg) {
        // The argument goes out as a one-element list, null included.
        return (List) dart.send("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerHostApi." + OPS[kind], asList(arg));
    }

    List oneOff(String name, String... tags) {
        return send(1, new OneOffTaskSpec(name, "task", asList(tags)));
    }

    List scheduled(String... names) {
        List out = new ArrayList();
        // Each reply's first element is the boolean answer for that unique name.
        for (String name : names) out.add(send(7, name).get(0));
        return out;
    }

    @Test
    public void registerFailsBeforeInitializeAndEnqueuesAfter() {
        PeriodicTaskSpec periodic = new PeriodicTaskSpec("p", "task", asList("t"), 900);
        // Both registrations fail with the uninitialized message, and neither gets queued.
        assertEquals(asList("Exception", UNINIT), oneOff("o").subList(0, 2));
        assertEquals(asList("Exception", UNINIT), send(2, periodic).subList(0, 2));
        assertEquals(asList(false, false), scheduled("o", "p"));
        assertEquals(DONE, send(0, new InitSpec(7)));
        // Initialize stores the callback handle, 7, in the plugin's preferences; the default -1
        // would mean it was never written.
        assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("flutter_workmanager_plugin", 0)
                .getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1));
        assertEquals(DONE, oneOff("o"));
        assertEquals(DONE, send(2, periodic));
        assertEquals(asList(true, true), scheduled("o", "p"));
    }

    @Test
    public void processingAndPrintFail() {
        assertEquals(asList("UnsupportedOperationException", "Processing tasks are not supported on Android"),
                send(3, new ProcessingTaskSpec()).subList(0, 2));
        // The message is the second element of the error reply.
        assertEquals("printScheduledTasks is not supported on Android", send(8, null).get(1));
    }

    @Test
    public void cancelByNameByTagAndAll() {
        send(0, new InitSpec(1));
        oneOff("a", "t");
        oneOff("b", "t");
        oneOff("c");
        oneOff("d", "u");
        assertEquals(DONE, send(4, "a"));
        // Cancelling by name removes only a; x was never registered.
        assertEquals(asList(false, true, true, true, false), scheduled("a", "b", "c", "d", "x"));
        assertEquals(DONE, send(5, "t"));
        // Tag t now also takes b; c has no tag and d has only u.
        assertEquals(asList(false, false, true, true), scheduled("a", "b", "c", "d"));
        assertEquals(DONE, send(6, null));
        assertEquals(asList(false, false, false, false), scheduled("a", "b", "c", "d"));
    }

    @Test
    public void uniqueWorkKeepsUnfinishedAndReplacesFinished() {
        send(0, new InitSpec(1));
        oneOff("a", "t");
        // Registering a again while it is still pending keeps the first work, so cancelling tag u
        // leaves it scheduled.
        oneOff("a", "u");
        send(5, "u");
        assertEquals(asList(true), scheduled("a"));
        send(4, "a");
        // Once a is cancelled, the name takes the new work, which carries u and not t, so
        // cancelling t leaves it.
        oneOff("a", "u");
        assertEquals(asList(true), scheduled("a"));
        send(5, "t");
        assertEquals(asList(true), scheduled("a"));
    }
}
