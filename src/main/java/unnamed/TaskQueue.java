/*
 * An Executor over one single-thread ExecutorService; tasks may be handed in from any thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs its tasks one at a time, in the order given, on a background thread of its own. */
public final class TaskQueue implements Executor {
    /**
     * If a task throws, its thread ends and the executor makes a new one, also named TaskQueue,
     * for later tasks.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "TaskQueue");
        // The queue never keeps the process alive.
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
