/*
 * A MediaRenderer that keeps its context, codec selector, event handler and listener in final
 * fields for later use.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/** The video renderer: holds what it is given. */
public final class VideoCodecRenderer extends MediaRenderer {
    public final Context context;
    public final CodecSelector codecSelector;
    public final Handler eventHandler;
    public final RendererListener listener;

    public VideoCodecRenderer(Context context, CodecSelector codecSelector, Handler eventHandler, RendererListener listener) {
        // A fixed value for this class, distinct from the one SubtitleRenderer passes.
        super(2);
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.listener = listener;
    }
}
