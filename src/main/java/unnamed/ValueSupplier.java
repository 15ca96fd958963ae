/*
 * A single-method interface, so a lambda can implement it; results are untyped.
 */
package unnamed;

/** Gives a value when called. */
public interface ValueSupplier {
    Object get();
}
