package unnamed;

/** SuspendStep under another name, with l for its step. */
public abstract class w9 extends SuspendStep {
    public w9(Resumable completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    public final Object invokeStep(Object result) {
        return l(result);
    }
}
