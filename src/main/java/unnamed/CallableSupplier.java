/*
 * Abstract base that records only how many arguments its subclasses take.
 */
package unnamed;

/** Base of the app's function objects; arity is the number of arguments they take. */
public abstract class CallableSupplier {
    public final int arity;

    public CallableSupplier(int arity) {
        this.arity = arity;
    }
}
