/*
 * An interface with no methods; DEFAULT is an empty anonymous implementation of it.
 */
package unnamed;

public interface DefaultProvider {
    DefaultProvider DEFAULT = new DefaultProvider() {};
}
