/*
 * Starts a service in the foreground with the shared notification id and the media-playback
 * service type.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** startForeground on API 29+, with the media-playback type the manifest declares. */
public final class ForegroundCompat {
    /** The service's one notification id: start, notify and cancel all use it. */
    public static final int NOTIFICATION_ID = 1001;

    private ForegroundCompat() {}

    public static void startForeground(Service service, Notification notification) {
        // This three-argument overload exists only from API 29, so callers must check the level
        // before calling it.
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
