/*
 * Adapts SuspendStep for subclasses that implement doResume. invokeStep is final and forwards the
 * result to doResume unchanged.
 */
package unnamed;

/** SuspendStep under another name, with doResume for its step. */
public abstract class Continuation extends SuspendStep {
    public Continuation(SuspendFrame completion) {
        super(completion);
    }

    public abstract Object doResume(Object result);

    @Override
    public final Object invokeStep(Object result) {
        return doResume(result);
    }
}
