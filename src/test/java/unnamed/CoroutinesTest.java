/*
 * Exercises the scheduling and continuation helpers with small local types: T is a delayed task
 * with a fixed fire time, K a context element bound to a given key, and F a FutureTask that is
 * also a PendingFuture. The tests check the delay heap's order, base time and return codes, and
 * how contexts merge and drop keys. They also check how suspending steps pass results and failures
 * on to continuations, that an owner makes one data store per file, and how future outcomes reach
 * a callback.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.SuspendStep.SUSPENDED;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
    static class T extends DelayedTask {
        /**
         * fireTime is set before scheduling; scheduleOn may raise it to the heap's base time.
         */
        T(long t) { fireTime = t; }
        public void run() {}
    }

    static class K implements ContextElement {
        final ContextKey key;
        K(ContextKey k) { key = k; }
        public ContextKey getKey() { return key; }
        public ContextElement get(ContextKey k) { return k == key ? this : null; }
        public ExecutionContext minusKey(ContextKey k) { return k == key ? EmptyExecutionContext.INSTANCE : this; }
        public Object fold(Object i, ContextFolder o) { return o.invoke(i, this); }
        public ExecutionContext plus(ExecutionContext c) { return ContextOps.plus(this, c); }
    }

    static class F extends FutureTask implements PendingFuture {
        F(Callable c) { super(c); }
    }

    static DataStoreOwner owner(String name) {
        return new DataStoreOwner(new DataStoreRegistry(RuntimeEnvironment.getApplication(), name, "scope"));
    }

    @Test
    public void delayedTasksKeepOrderAndBaseTime() {
        DelayQueueHeap h = new DelayQueueHeap();
        DelayQueueState s = new DelayQueueState();
        T a = new T(100), b = new T(300), c = new T(5), d = new T(200);
        // scheduleOn returns 0 when it schedules; the first task scheduled sets the heap's base
        // time to its now argument, 80.
        assertEquals(0, a.scheduleOn(80, h, s));
        assertEquals(80, h.timeNanos);
        // Scheduling b at now 150 moves the base to 100, a's fire time, rather than to 150.
        assertEquals(0, b.scheduleOn(150, h, s));
        assertEquals(100, h.timeNanos);
        // c's fire time 5 lies before the base 100, so scheduling raises it to 100 and the base
        // stays at 100, as does scheduling d at 0.
        assertEquals(0, c.scheduleOn(20, h, s));
        assertEquals(100, h.timeNanos);
        assertEquals(100, c.fireTime);
        assertEquals(0, d.scheduleOn(0, h, s));
        a.removeFromHeap();
        // A task that has been removed from the heap returns 2 when scheduled again.
        assertEquals(2, a.scheduleOn(0, h, s));
        // With a gone, c at 100 is the root; disposing c promotes d at 200, and b still points at
        // its heap.
        assertSame(c, h.tasks[0]);
        ((Disposable) c).dispose();
        assertSame(d, h.tasks[0]);
        assertSame(h, b.getHeapNode());
        // Task 3 replaces disposed task 5 below 4, so it must move up.
        DelayQueueHeap g = new DelayQueueHeap();
        T[] ts = new T[8];
        // ts is indexed by fire time so each task can be found by its number.
        for (int t : new int[] {1, 4, 2, 5, 6, 7, 3}) g.add(ts[t] = new T(t));
        ts[5].dispose();
        String order = "";
        // Each turn records the root's fire time and then disposes it, draining the heap in
        // fire-time order without the already disposed 5.
        for (; g.size > 0; g.tasks[0].dispose()) order += g.tasks[0].fireTime;
        assertEquals("123467", order);
        // Once the state's completed field is 1, scheduling returns 1.
        DelayQueueState.completedUpdater.set(s, 1);
        assertEquals(1, new T(1).scheduleOn(0, h, s));
    }

    @Test
    public void handlesAndContexts() {
        NonDisposableHandle n = NonDisposableHandle.INSTANCE;
        // Disposing the shared handle doesn't throw; afterwards it still declines child
        // cancellation and has no parent.
        n.dispose();
        assertFalse(n.childCancelled(null));
        assertNull(n.getParent());
        ExecutionContext none = EmptyExecutionContext.INSTANCE;
        IdentityContextElement e = IdentityContextElement.INSTANCE;
        ContextKey x = new ContextKey() {};
        K k1 = new K(x), k2 = new K(x);
        // Adding the empty context changes nothing, and adding the identity element to a context
        // that holds it keeps one copy.
        assertSame(e, none.plus(e).plus(none).plus(e));
        assertSame(none, e.minusKey(e));
        // k1 and k2 share key x, so k2 replaces k1; the fold below counts just two elements, e and
        // k2.
        ExecutionContext c = e.plus(k1).plus(k2);
        assertSame(k2, c.get(x));
        assertSame(e, c.get(e));
        // Removing e's key leaves k2 returned as itself, not wrapped in a combined context.
        assertSame(k2, c.minusKey(e));
        // The wrapper answers get, minusKey and fold as c does, and adding the empty context
        // returns c rather than the wrapper.
        ExceptionContextWrapper w = new ExceptionContextWrapper(c, new Error());
        assertSame(k2, w.get(x));
        assertSame(e, w.minusKey(x));
        assertEquals(2, w.fold(0, (i, el) -> (int) i + 1));
        assertSame(c, w.plus(none));
    }

    @Test
    public void resumedFramesHandResultsOn() {
        List<Object> got = new ArrayList<>(), args = new ArrayList<>();
        Resumable[] saved = new Resumable[1];
        // later records its argument, saves the frame it was given and suspends, so each call
        // finishes only when saved[0] is resumed.
        SuspendTarget later = (a, f) -> {
            args.add(a);
            saved[0] = f;
            return SUSPENDED;
        };
        // Each helper hands SUSPENDED back as later did, and the value later resumed reaches got
        // through the callback.
        assertSame(SUSPENDED, Equality.runStep(later, got::add));
        saved[0].resume("a");
        assertSame(SUSPENDED, Equality.resume(later, 1, got::add));
        saved[0].resume("b");
        // doCollect passes the supplier's 2 to later as its argument.
        assertSame(SUSPENDED, FlowImpl.doCollect(() -> 2, later, got::add));
        saved[0].resume("c");
        SuspendRunner r = new SuspendRunner() {
            public Object run(Resumable f) { return later.invoke(null, f); }
        };
        // Its invokeSuspend throws, so resuming with d puts a Failure holding that
        // IllegalStateException into got instead of d.
        assertSame(SUSPENDED, SuspendRunner.runSuspend(r, new ContinuationImpl(got::add) {
            public Object invokeSuspend(Object v) { throw new IllegalStateException(); }
        }));
        saved[0].resume("d");
        DataStoreOwner o = owner("c");
        assertSame(SUSPENDED, DataStoreOwner.execute(o, later, new SuspendContinuationImpl(got::add)));
        saved[0].resume("e");
        // Resuming the saved frame with that Failure delivers it unchanged as the last entry.
        saved[0].resume(got.get(3));
        // The second execute on o hands its step e, the value the first execute's frame was
        // resumed with, and returns ef directly.
        assertEquals("ef", DataStoreOwner.execute(o, (v, f) -> v + "f", null));
        Failure fail = (Failure) got.get(3);
        assertTrue(fail.exception instanceof IllegalStateException);
        assertEquals(List.of("a", "b", "c", fail, "e", fail), got);
        assertEquals(Arrays.asList(null, 1, 2, null, null), args);
    }

    @Test
    public void dataStoreSupplierMakesOneStorePerFile() {
        DataStoreOwner o = owner("d");
        // The store is made lazily; getValue builds it with its file at datastore/ plus the
        // owner's name under the files directory.
        assertFalse(o.store.isInitialized());
        DataStore d = (DataStore) o.store.getValue();
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "datastore/d");
        assertEquals(f, d.file.path);
        assertNotNull(d.serializer);
        d.value = "v";
        // A DataStoreSupplier over the same owner returns the store's current value.
        assertEquals("v", new DataStoreSupplier(o, 0).get());
        try {
            // A second owner with the same name targets the same file while the first store is
            // active, so its getValue throws IllegalStateException with the message below.
            owner("d").store.getValue();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("There are multiple DataStores active for the same file: " + f + ". You should either maintain"
                    + " your DataStore as a singleton or confirm that there is no two DataStore's active on the same file"
                    + " (by confirming that the scope is cancelled).", e.getMessage());
        }
    }

    @Test
    public void futureResultsReachTheCallback() {
        Exception boom = new Exception();
        // Both kind values are run and must give the same results.
        for (int kind = 0; kind < 2; kind++) {
            List<Object> got = new ArrayList<>();
            ResumableCallback cb = new ResumableCallback() {
                public void resume(Object r) { got.add(r); }
                public void cancel(Throwable t) { got.add(t); }
            };
            // ok and bad are already finished, off is cancelled, and late finishes only after a
            // 100 ms sleep on another thread.
            F ok = new F(() -> "v"), bad = new F(() -> { throw boom; }), off = new F(() -> 1);
            F late = new F(() -> { Thread.sleep(100); return "w"; });
            ok.run();
            bad.run();
            off.cancel(false);
            new Thread(late).start();
            // An interrupted thread still waits for late and keeps its interrupt.
            Thread.currentThread().interrupt();
            // late comes first so the runnable has to wait for it; results then follow in loop
            // order: w, v, a Failure holding boom, and null for the cancelled future.
            for (F f : new F[] {late, ok, bad, off}) {
                new FutureResultRunnable(f, cb, kind).run();
            }
            // Thread.interrupted also clears the flag, so the next kind starts uninterrupted.
            assertTrue(Thread.interrupted());
            assertEquals("w", got.get(0));
            assertEquals("v", got.get(1));
            assertSame(boom, ((Failure) got.get(2)).exception);
            assertNull(got.get(3));
        }
    }
}
