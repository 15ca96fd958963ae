/*
 * Holds one value, which is either the result or a Failure.
 */
package unnamed;

/** An operation's result: its value, or a Failure in its place. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
