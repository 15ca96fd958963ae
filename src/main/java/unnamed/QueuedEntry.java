package unnamed;

/** An entry waiting in a DataStore's queue, as a CbContinuation keeps it across a suspension. */
public interface QueuedEntry {
}
