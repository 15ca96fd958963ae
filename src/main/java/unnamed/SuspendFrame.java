package unnamed;

/** A Resumable that a Continuation frame hands its result to. */
public interface SuspendFrame extends Resumable {
}
