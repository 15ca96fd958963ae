/*
 * An implementer must override at least one of the two methods, because each default does nothing
 * but call the other.
 */
package unnamed;

/**
 * A handle its owner lets go of. The job has two names (DelayedTask calls it removeFromHeap), so
 * each name hands on to the other and an implementer writes the one it uses.
 */
public interface Disposable {
    default void dispose() {
        removeFromHeap();
    }

    default void removeFromHeap() {
        dispose();
    }
}
