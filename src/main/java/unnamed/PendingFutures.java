/*
 * Delegates to FutureResults.getDone, so it blocks and restores interrupts in the same way.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** FutureResults under another name. */
public final class PendingFutures {

    private PendingFutures() {}

    public static Object getDone(Future future) throws ExecutionException {
        return FutureResults.getDone(future);
    }
}
