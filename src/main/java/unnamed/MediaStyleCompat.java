/*
 * A mutable holder that NotificationBuilder.build reads; a null sessionToken leaves the style
 * unattached to any session.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

/** The media notification style: the session it belongs to and the actions of its compact view. */
public final class MediaStyleCompat {
    public MediaSessionCompat.Token sessionToken;
    public int[] compactViewActions;
}
