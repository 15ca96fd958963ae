/*
 * Runnable whose run makes one cancel call on the database reached through its scheduler; kind is
 * only stored here.
 */
package unnamed;

/** A scheduler-wide task: kind 0, the one the app makes, cancels all unfinished work. */
public final class WorkTask implements Runnable {
    public final int kind;
    public final WorkScheduler scheduler;

    public WorkTask(int kind, WorkScheduler scheduler) {
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.database.cancel("");
    }
}
