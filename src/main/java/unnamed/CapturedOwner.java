package unnamed;

/** The owner a SuspendContinuationImpl keeps across a suspension. */
public interface CapturedOwner {
}
