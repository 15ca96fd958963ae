/*
 * Holds an audio renderer's context, codec selector, event handler, listener and sink. All are
 * fixed at construction, and the class adds no behaviour to MediaRenderer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/** The audio renderer: holds what it is given, with the sink it plays into. */
public final class AudioCodecRenderer extends MediaRenderer {
    public final Context context;
    public final CodecSelector codecSelector;
    public final Handler eventHandler;
    public final RendererListener listener;
    public final DefaultSink sink;

    public AudioCodecRenderer(Context context, CodecSelector codecSelector, Handler eventHandler, RendererListener listener,
            DefaultSink sink) {
        super(1);
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.listener = listener;
        this.sink = sink;
    }
}
