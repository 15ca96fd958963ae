// Stand-in for the androidx media library's MediaControllerCompat (built into the app, not served by
// any registry here): only its controller for API 21-28, a framework MediaController for the token.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;

public final class MediaControllerCompat {

    private MediaControllerCompat() {}

    public static class MediaControllerImplApi21 {
        public final MediaController controller;

        public MediaControllerImplApi21(Context context, MediaSessionCompat.Token token) {
            // Only wraps the framework controller; the library's constructor also asks the session
            // for its extra binder when the token has none.
            controller = new MediaController(context, token.inner);
        }
    }
}
