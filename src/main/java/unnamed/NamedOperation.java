/*
 * Bundles a queue, a name and a FutureTask built from loader, which Operations.launch later runs
 * on the queue.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** An operation to run on a queue; future gets the loader's result once it has run. */
public final class NamedOperation {
    public final TaskQueue queue;
    public final String name;
    public final FutureTask future;

    public NamedOperation(TaskQueue queue, String name, Callable loader) {
        this.queue = queue;
        this.name = name;
        // Building the FutureTask does not start loader; it runs only once executed.
        this.future = new FutureTask(loader);
    }
}
