/*
 * Reads the value of a completed future without letting interrupts end the wait.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResults {

    private FutureResults() {}

    /**
     * The value of a future that is done; its failure comes as ExecutionException. An interrupt
     * does not stop the wait: it is kept for the thread once the value is in.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Each interrupt is noted and get is called again, so a future that is not done keeps
            // this thread blocked until it is.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // finally restores the interrupt even when get throws ExecutionException or
            // CancellationException, so the caller can still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
