/*
 * Static precondition checks that throw on failure. checkArgument throws IllegalArgumentException
 * with the given message; checkState throws IllegalStateException and checkNotNull throws
 * NullPointerException, both without a message.
 */
package unnamed;

/** Precondition checks shared by the player's parts. */
public final class Assertions {

    private Assertions() {}

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the reference itself, so the check can sit inside an expression; the caller casts
     * the result back.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The heap mark of a DelayedTask that was disposed: removal is final. */
    public static final Symbol REMOVED = new Symbol("REMOVED_TASK");
}
