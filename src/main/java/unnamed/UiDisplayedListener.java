/*
 * Reacts to the first Flutter UI frame. It unregisters itself from the renderer's FlutterJNI and
 * runs the displayed action. Then, unless the container still renders to an OverlayImageView, it
 * detaches, closes and removes the container's image view.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class UiDisplayedListener implements UiDisplayCallback {

  public final SurfaceHostView container;

  public final FlutterRenderer renderer;

  public final DisplayedAction onDisplayed;

  public UiDisplayedListener(
      SurfaceHostView container,
      FlutterRenderer renderer,
      DisplayedAction onDisplayed) {
    this.container = container;
    this.renderer = renderer;
    this.onDisplayed = onDisplayed;
  }

  @Override
  public final void onFlutterUiDisplayed() {
    // The listener is removed before the action runs, so this object does not stay registered.
    renderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
    onDisplayed.run();
    if (!(container.renderSurface instanceof OverlayImageView)) {
      // Drop the image overlay view once Flutter UI is displayed.
      OverlayImageView imageView = container.imageView;
      if (imageView != null) {
        imageView.detachFromRenderer();
        // The field is read again after detaching, and closing and removal happen only if it is
        // still set.
        OverlayImageView current = container.imageView;
        if (current != null) {
          current.imageReader.close();
          container.removeView(container.imageView);
          container.imageView = null;
        }
      }
    }
  }

  @Override
  public final void onFlutterUiNoLongerDisplayed() {
    // no-op
  }
}
