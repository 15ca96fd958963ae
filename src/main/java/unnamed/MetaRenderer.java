/*
 * A renderer with track type 5 that stores its listener and its reporting looper, both fixed at
 * construction.
 */
package unnamed;

import android.os.Looper;

/** The metadata renderer: holds its listener and the looper it reports on. */
public final class MetaRenderer extends MediaRenderer {
    public final RendererListener listener;
    public final Looper looper;

    public MetaRenderer(RendererListener listener, Looper looper) {
        super(5);
        this.listener = listener;
        this.looper = looper;
    }
}
