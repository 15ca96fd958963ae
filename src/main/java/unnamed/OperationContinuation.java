/*
 * A resume frame that stores the resumed value, sets the top bit of label, and re-enters
 * FlowImpl.doCollect with itself as the continuation.
 */
package unnamed;

public final class OperationContinuation extends Continuation {
    public ValueSupplier flow;
    public Object result;
    public int label;

    @Override
    public final Object doResume(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return FlowImpl.doCollect(null, null, this);
    }

    public OperationContinuation(SuspendFrame suspendFrame) {
        super(suspendFrame);
    }
}
