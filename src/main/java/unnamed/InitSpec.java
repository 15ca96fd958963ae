/*
 * Holds the one long handle passed with the initialize call, fixed at construction.
 */
package unnamed;

/** The initialize call's argument: the handle of the Dart callback dispatcher. */
public final class InitSpec {
    public final long callbackHandle;

    public InitSpec(long callbackHandle) {
        this.callbackHandle = callbackHandle;
    }
}
