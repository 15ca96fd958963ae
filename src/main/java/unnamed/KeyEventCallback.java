/*
 * A callback interface: complete receives true when the event was handled.
 */
package unnamed;

/** Told once whether a key event was handled. */
public interface KeyEventCallback {

    void complete(boolean handled);
}
