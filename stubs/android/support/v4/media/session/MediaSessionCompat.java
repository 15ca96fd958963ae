// Stand-in for the androidx media library's MediaSessionCompat (built into the app, not served by
// any registry here): only its Token, with the members the app calls.
package android.support.v4.media.session;

import android.media.session.MediaSession;

import java.util.concurrent.atomic.AtomicReference;

public final class MediaSessionCompat {

    private MediaSessionCompat() {}

    public static final class Token {
        public final MediaSession.Token inner;
        /** The session object behind the token, for controllers in this process; release clears it. */
        public final AtomicReference<Object> extraBinder;

        public Token(MediaSession.Token inner, Object extraBinder) {
            this.inner = inner;
            this.extraBinder = new AtomicReference<>(extraBinder);
        }
    }
}
