/*
 * Adapts SuspendStep for subclasses that implement invokeSuspend. invokeStep is final and forwards
 * the result unchanged; unlike Continuation, the completion is a Resumable.
 */
package unnamed;

/** SuspendStep under another name, with invokeSuspend for its step. */
public abstract class ContinuationImpl extends SuspendStep {
    public ContinuationImpl(Resumable completion) {
        super(completion);
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final Object invokeStep(Object result) {
        return invokeSuspend(result);
    }
}
