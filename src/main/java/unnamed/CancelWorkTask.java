/*
 * A Runnable that cancels work through the scheduler's database; whether it was built with a name
 * or a tag decides the SQL condition it uses.
 */
package unnamed;

/** Cancels the unfinished unique work of a name, or the unfinished work with a tag. */
public final class CancelWorkTask implements Runnable {
    public final String value;
    public final boolean byTag;
    public final WorkScheduler scheduler;

    public CancelWorkTask(String name, WorkScheduler scheduler) {
        this(scheduler, name, false);
    }

    public CancelWorkTask(WorkScheduler scheduler, String tag) {
        this(scheduler, tag, true);
    }

    /**
     * The two public constructors differ only in argument order, and that order picks name or tag.
     */
    private CancelWorkTask(WorkScheduler scheduler, String value, boolean byTag) {
        this.value = value;
        this.byTag = byTag;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        // The value is bound as a query parameter and never joined into the SQL text.
        scheduler.database.cancel(byTag ? " AND id IN (SELECT work_id FROM work_tag WHERE tag = ?)" : " AND name = ?", value);
    }
}
