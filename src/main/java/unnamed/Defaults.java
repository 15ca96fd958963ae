/*
 * Gives implementers a shared constant bound to DefaultProvider's DEFAULT instance.
 */
package unnamed;

public interface Defaults {
    DefaultProvider DEFAULT = DefaultProvider.DEFAULT;
}
