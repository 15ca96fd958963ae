/*
 * A serializable holder that carries a throwable as the result of a failed operation; toString
 * shows that throwable.
 */
package unnamed;

import java.io.Serializable;

/** The failed outcome of an operation: it holds the throwable in place of a value. */
public final class Failure implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay compatible while the class shape is unchanged.
     */
    static final long serialVersionUID = 1L;
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
