/*
 * A single-method callback that takes nothing and returns nothing.
 */
package unnamed;

/** What to do once the Flutter UI is first displayed. */
public interface DisplayedAction {
    void run();
}
