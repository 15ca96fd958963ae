/*
 * A resume frame that saves the resumed value, sets the top bit of label, and calls
 * Equality.resume again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends Continuation {
    public SuspendTarget continuation;
    public Object result;
    public int label;

    @Override
    public final Object doResume(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return Equality.resume(null, null, this);
    }

    public ResultContinuation(SuspendFrame suspendFrame) {
        super(suspendFrame);
    }
}
