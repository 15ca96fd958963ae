/*
 * One call builds a player's whole renderer array, giving each renderer kind its own listener and
 * the shared event handler.
 */
package unnamed;

import android.os.Handler;

/** Makes a player's renderers, each reporting to its listener on the event handler. */
public interface RendererProvider {

    MediaRenderer[] createRenderers(Handler eventHandler, RendererListener videoListener, RendererListener audioListener,
            RendererListener textListener, RendererListener metadataListener);
}
