// Stand-in for the androidx media library's session controller for API 21-28 (compiled name b; built
// into the app, not served by any registry here): a framework MediaController for the token.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;

public class b {
    public final MediaController controller;

    public b(Context context, MediaSessionCompat.Token token) {
        controller = new MediaController(context, token.inner);
    }
}
