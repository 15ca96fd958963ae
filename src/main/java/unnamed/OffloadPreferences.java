/*
 * Wraps a single int mode code that is fixed at construction.
 */
package unnamed;

/** How audio offload is used; mode 2 plays only tracks that can be offloaded. */
public final class OffloadPreferences {
    public final int mode;

    public OffloadPreferences(int mode) {
        this.mode = mode;
    }
}
