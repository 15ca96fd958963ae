package unnamed;

/** A value a SuspendContinuationImpl keeps across a suspension. */
public interface CapturedValue {
}
