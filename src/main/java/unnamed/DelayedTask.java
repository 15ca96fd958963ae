/*
 * A runnable task ordered by an absolute fire time and kept in a DelayQueueHeap. The _heap field
 * holds either the heap that contains the task or the REMOVED marker. Once the marker is set, the
 * task can never be scheduled or attached again. scheduleOn and removeFromHeap both lock the task
 * first and then the heap, so scheduling and disposal of one task cannot interleave.
 */
package unnamed;

public abstract class DelayedTask
        implements Runnable, Comparable, Disposable {
    private volatile Object _heap;
    public long fireTime;
    public int heapIndex;

    /**
     * Returns the stored reference only when it is a HeapNode; null or the REMOVED marker gives
     * null.
     */
    public final HeapNode getHeapNode() {
        Object obj = _heap;
        if (obj instanceof HeapNode) {
            return (HeapNode) obj;
        }
        return null;
    }

    /**
     * Returns 2 when the task was already disposed, 1 when the queue state reports completion, and
     * 0 after inserting the task.
     */
    public final int scheduleOn(
            long now, DelayQueueHeap delayQueueHeap, DelayQueueState delayQueueState) {
        synchronized (this) {
            if (_heap == Assertions.REMOVED) {
                return 2;
            }
            synchronized (delayQueueHeap) {
                DelayedTask delayedTask = null;
                DelayedTask[] taskArray = delayQueueHeap.tasks;
                if (taskArray != null) {
                    delayedTask = taskArray[0];
                }
                // A completed queue takes no new tasks; the check runs while the heap lock is
                // held, so it cannot race with insertion.
                if (DelayQueueState.completedUpdater.get(delayQueueState) != 0) {
                    return 1;
                }
                // The heap's base time is now when the heap is empty. Otherwise it is the earlier
                // of now and the head's fireTime, and it never moves back. For example, head 100,
                // now 150 and base 80 give a base of 100.
                if (delayedTask == null) {
                    delayQueueHeap.timeNanos = now;
                } else {
                    long headFireTime = delayedTask.fireTime;
                    // Comparing differences with zero, rather than the values directly, keeps the
                    // ordering right when nanosecond counters wrap past the long range.
                    if (headFireTime - now < 0) {
                        now = headFireTime;
                    }
                    if (now - delayQueueHeap.timeNanos > 0) {
                        delayQueueHeap.timeNanos = now;
                    }
                }
                // A task due before the base is clamped to the base, so no fire time in the heap
                // lags behind it; for example, fireTime 90 with base 100 becomes 100.
                if (fireTime - delayQueueHeap.timeNanos < 0) {
                    fireTime = delayQueueHeap.timeNanos;
                }
                delayQueueHeap.add(this);
                return 0;
            }
        }
    }

    /**
     * Attaching to a heap is refused after disposal, so a removed task cannot re-enter a heap.
     */
    public final void setHeapNode(DelayQueueHeap delayQueueHeap) {
        if (_heap == Assertions.REMOVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        _heap = delayQueueHeap;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        DelayedTask delayedTask = (DelayedTask) obj;
        // Uses the sign of the difference, so fire times behave as wrapping values; for example,
        // Long.MAX_VALUE minus Long.MIN_VALUE overflows to -1, so MAX_VALUE sorts as earlier.
        long diff = fireTime - delayedTask.fireTime;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    @Override // unnamed.Disposable
    public final void removeFromHeap() {
        DelayQueueHeap delayQueueHeap;
        synchronized (this) {
            Object obj = _heap;
            Symbol symbol = Assertions.REMOVED;
            if (obj == symbol) {
                return;
            }
            if (obj instanceof DelayQueueHeap) {
                delayQueueHeap = (DelayQueueHeap) obj;
            } else {
                delayQueueHeap = null;
            }
            if (delayQueueHeap != null) {
                delayQueueHeap.remove(this);
            }
            _heap = symbol;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + fireTime + "]";
    }
}
