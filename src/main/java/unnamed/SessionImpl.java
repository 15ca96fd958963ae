/*
 * Creates a framework MediaSession on construction and exposes it through a compat token;
 * playbackState and metadata are plain fields, null until set, and lock is a shared object to
 * synchronize on.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/** The media session compat layer's API 21 session: a framework MediaSession and what it last published. */
public class SessionImpl {
    public final MediaSession session;
    public final MediaSessionCompat.Token token;
    public final Object lock = new Object();
    /** Controllers in this process (ControllerCallback binders) told of each new playback state. */
    public final RemoteCallbackList controllerCallbacks = new RemoteCallbackList();
    public PlaybackStateCompat playbackState;
    public MediaMetadataCompat metadata;

    public SessionImpl(Context context) {
        session = new MediaSession(context, "SelenePlayback");
        token = new MediaSessionCompat.Token(session.getSessionToken(), this);
    }

    public void setCallback(ControlCallbacks callbacks, Handler handler) {
        // A null callbacks clears the session's callback; otherwise the framework callback it
        // holds gets its events on the handler's thread.
        session.setCallback(callbacks == null ? null : callbacks.callback, handler);
    }
}
