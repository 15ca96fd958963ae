/*
 * A no-argument listener for the two display changes; implementations keep any state themselves.
 */
package unnamed;

/** Told when the Flutter UI is shown and when it is no longer shown. */
public interface UiDisplayCallback {

    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
