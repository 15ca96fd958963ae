package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** The event loop's state that delayed tasks consult: its completed flag and its task queue. */
public final class DelayQueueState {
    public static final AtomicIntegerFieldUpdater completedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DelayQueueState.class, "completed");
    public static final AtomicReferenceFieldUpdater queueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DelayQueueState.class, Object.class, "queue");

    private volatile int completed;
    private volatile Object queue;
}
