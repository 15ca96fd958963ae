/*
 * Holds one int flag that is changed only through the atomic operations of completedUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** The event loop's state that delayed tasks consult: its completed flag. */
public final class DelayQueueState {
    public static final AtomicIntegerFieldUpdater completedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DelayQueueState.class, "completed");

    /**
     * This field must stay a volatile int named completed, because the updater finds it by that
     * name when the class initializes.
     */
    private volatile int completed;
}
