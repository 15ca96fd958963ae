/*
 * Delivers a finished future's outcome to a ResumableCallback. Cancellation becomes cancel(null),
 * a value is passed to resume, and an ExecutionException is unwrapped so resume gets a Failure
 * holding its cause. The kind only chooses which helper reads the finished value.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResultRunnable implements Runnable {
    public final int kind;
    public final PendingFuture future;
    public final ResumableCallback callback;

    public FutureResultRunnable(PendingFuture future, ResumableCallback callback, int kind) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Future future = this.future;
        ResumableCallback callback = this.callback;
        switch (kind) {
            // Any kind other than 0 reads the value through PendingFutures.getDone.
            default: {
                boolean cancelled = future.isCancelled();
                if (cancelled) {
                    // Cancellation is checked first, so a cancelled future never reaches the value
                    // read.
                    callback.cancel(null);
                } else {
                    try {
                        callback.resume(PendingFutures.getDone(future));
                    } catch (ExecutionException e) {
                        // Only the cause is kept; the ExecutionException wrapper is dropped before
                        // resuming.
                        Throwable cause = e.getCause();
                        callback.resume(new Failure(cause));
                    }
                }
                return;
            }
            // Kind 0 follows the same steps but reads the value through FutureResults.getDone.
            case 0: {
                boolean cancelled = future.isCancelled();
                if (cancelled) {
                    callback.cancel(null);
                } else {
                    try {
                        callback.resume(FutureResults.getDone(future));
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        callback.resume(new Failure(cause));
                    }
                }
                return;
            }
        }
    }
}
