/*
 * The identity for joining contexts: it holds nothing, so get finds nothing, minusKey changes
 * nothing, fold returns its start value and plus returns the added context. ContextOps compares
 * against INSTANCE by reference, so this must remain the only instance used.
 */
package unnamed;

/** The context with no elements. */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    @Override
    public final ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public final Object fold(Object initial, ContextFolder operation) {
        return initial;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return context;
    }
}
