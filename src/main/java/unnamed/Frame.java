package unnamed;

/** A frame a ChainedContinuation keeps across a suspension. */
public interface Frame {
}
