/*
 * Subclasses the API 21 controller implementation without overriding anything, so it behaves just
 * like its parent for the given session token.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/** The session controller for API 29 and above; it adds nothing the app uses. */
public final class MediaSessionServiceV29 extends MediaControllerCompat.MediaControllerImplApi21 {

    public MediaSessionServiceV29(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
