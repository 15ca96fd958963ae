/*
 * Submits an operation's FutureTask to its queue and returns the same operation, whose future
 * gives the result.
 */
package unnamed;

/** Starts operations on their queues. */
public final class Operations {

    private Operations() {}

    public static NamedOperation launch(NamedOperation operation) {
        operation.queue.execute(operation.future);
        return operation;
    }
}
