/*
 * Wraps a single int state code, fixed at construction and never changed.
 */
package unnamed;

/** A work's state: 1 enqueued, 2 running, 3 succeeded, 4 failed, 5 blocked, 6 cancelled. */
public final class WorkStatus {
    public final int state;

    public WorkStatus(int state) {
        this.state = state;
    }
}
