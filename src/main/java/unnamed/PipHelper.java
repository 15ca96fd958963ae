/*
 * Builds and configures the notification channel used for playback notifications.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The playback notification's channel (API 26+). */
public final class PipHelper {

    private PipHelper() {}

    /** Low importance: playback updates are shown without sound. */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("playback_media_channel", "后台播放", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureChannel(NotificationChannel channel) {
        // These calls change only this object; they reach the system once the channel is passed to
        // NotificationManager.createNotificationChannel.
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
