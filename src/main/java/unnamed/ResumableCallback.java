/*
 * Adds a cancel path beside resume; cause explains why the wait ended.
 */
package unnamed;

/** A completion that can also be cancelled, as when the future it waits on is cancelled. */
public interface ResumableCallback extends Resumable {
    void cancel(Throwable cause);
}
