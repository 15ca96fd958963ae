/*
 * A MediaRenderer that stores the listener and looper it is given, passing a fixed type value up
 * to its base.
 */
package unnamed;

import android.os.Looper;

/** The text renderer: holds its listener and the looper it reports on. */
public final class SubtitleRenderer extends MediaRenderer {
    public final RendererListener listener;
    public final Looper looper;

    public SubtitleRenderer(RendererListener listener, Looper looper) {
        super(3);
        this.listener = listener;
        this.looper = looper;
    }
}
