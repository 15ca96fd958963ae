/*
 * A plain View that wraps the ImageReader supplying the renderer's frames.
 */
package unnamed;

import android.content.Context;
import android.media.ImageReader;
import android.view.View;

/** A view that shows the renderer's frames, taken from its ImageReader. */
public final class OverlayImageView extends View {
    public final ImageReader imageReader;

    public OverlayImageView(Context context, ImageReader imageReader) {
        super(context);
        this.imageReader = imageReader;
    }

    /** Stops taking the renderer's frames and hides the last one, so the surface below shows. */
    public void detachFromRenderer() {
        // A null listener stops further image callbacks, and alpha 0 hides the view while it keeps
        // its layout space.
        imageReader.setOnImageAvailableListener(null, null);
        setAlpha(0f);
    }
}
