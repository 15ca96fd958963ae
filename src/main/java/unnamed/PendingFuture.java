package unnamed;

import java.util.concurrent.Future;

/** A Future whose result a FutureResultRunnable delivers once it is done. */
public interface PendingFuture extends Future {
}
