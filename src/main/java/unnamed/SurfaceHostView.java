/*
 * A FrameLayout whose constructor adds no children; both view fields stay null until assigned from
 * outside.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the surface Flutter renders to, and the image overlay shown over it until Flutter's UI is up. */
public final class SurfaceHostView extends FrameLayout {
    public View renderSurface;
    public OverlayImageView imageView;

    public SurfaceHostView(Context context) {
        super(context);
    }
}
