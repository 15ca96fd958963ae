/*
 * Leaves the foreground and removes the notification in one call, using the int-flag form of
 * stopForeground.
 */
package unnamed;

import android.app.Service;

/** stopForeground on API 24+: the notification is removed with it. */
public final class StopForegroundHelper {

    private StopForegroundHelper() {}

    public static void stopForeground(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
