package unnamed;

/**
 * Shared no-op handle: dispose does nothing, childCancelled always returns false, and it has no parent.
 */
public final class NonDisposableHandle implements Disposable, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {}
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }
    @Override
    public final Job getParent() {
    	return null;
    }
    @Override
    public final String toString() {
    	return "NonDisposableHandle";
    }
}
