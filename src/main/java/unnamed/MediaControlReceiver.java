/*
 * Forwards media-control broadcasts to the Flutter side. For intents with the MEDIA_CONTROL
 * action, control_type 1–4 becomes play, pause, next or previous, and that name is sent as
 * {"action": name} through the activity's background playback channel as "mediaControl". Other
 * codes do nothing, including -1 when the extra is missing, and so does a missing channel;
 * exceptions from invokeMethod are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;

import org.alrovio.newtv.MainActivity;

public final class MediaControlReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MediaControlReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is compared as a null action, so it is ignored.
        if (Equality.areEqual(intent != null ? intent.getAction() : null, "org.alrovio.newtv.MEDIA_CONTROL")) {
            int controlType = intent.getIntExtra("control_type", -1);
            String method = null;
            switch (controlType) {
                case 1:
                    method = "play";
                    break;
                case 2:
                    method = "pause";
                    break;
                case 3:
                    method = "next";
                    break;
                case 4:
                    method = "previous";
                    break;
            }
            if (method != null && activity.backgroundPlaybackChannel != null) {
                try {
                    MethodChannel channel = activity.backgroundPlaybackChannel;
                    if (channel == null) {
                        return;
                    }
                    channel.invokeMethod("mediaControl", Collections.singletonMap("action", method));
                } catch (Exception ignored) {
                }
            }
        }
    }
}
