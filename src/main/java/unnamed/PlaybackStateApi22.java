/*
 * Forwards an extras Bundle to the framework playback-state builder; on older devices the method
 * is missing, so callers check the level first.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

/** The PlaybackState.Builder step that API 22 added. */
public final class PlaybackStateApi22 {

    private PlaybackStateApi22() {}

    public static void setExtras(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
