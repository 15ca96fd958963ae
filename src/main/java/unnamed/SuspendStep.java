/*
 * Each resume runs the step once and forwards its outcome, so results move frame by frame toward
 * the outermost completion.
 */
package unnamed;

/**
 * The resumable frame of one suspended call. Continuation and ContinuationImpl are this class under
 * other names, with doResume and invokeSuspend for invokeStep. Resuming runs the step, which
 * re-enters the suspended function; a result that is not SUSPENDED goes on to the completion.
 */
public abstract class SuspendStep implements SuspendFrame {
    /** Answered by a call that will resume its frame later instead of returning a value. */
    public static final Symbol SUSPENDED = new Symbol("SUSPENDED");

    public final Resumable completion;

    public SuspendStep(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeStep(Object result);

    @Override
    public final void resume(Object result) {
        Object outcome;
        // Catching every Throwable means the completion still hears, as a Failure, when the step
        // throws.
        try {
            outcome = invokeStep(result);
        } catch (Throwable t) {
            outcome = new Failure(t);
        }
        // SUSPENDED, compared by identity, means this frame resumes later; forwarding it now would
        // end the caller too soon.
        if (outcome != SUSPENDED) {
            completion.resume(outcome);
        }
    }
}
