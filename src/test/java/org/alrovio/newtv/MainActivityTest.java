package org.alrovio.newtv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void dartStartUpdateAndStopReachTheService() throws Exception {
        MethodChannel dart = new MethodChannel(((MainActivity) AppStart.launch().get()).backgroundPlaybackChannel.messenger, MainActivity.BACKGROUND_PLAYBACK_CHANNEL);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        dart.invokeMethod("start", null);
        ServiceController<PlaybackForegroundService> service = AppStart.deliver(null);
        assertNotNull(shadowOf(nm).getNotification(1001));
        dart.invokeMethod("update", Collections.singletonMap("title", "Song"));
        AppStart.deliver(service);
        assertEquals("Song", shadowOf(nm).getNotification(1001).extras.getCharSequence("android.title").toString());
        dart.invokeMethod("stop", null);
        AppStart.deliver(service);
        assertNull(shadowOf(nm).getNotification(1001));
    }

    @Test
    public void notificationButtonsReachDart() throws Exception {
        ActivityController<? extends android.app.Activity> launched = AppStart.launch();
        MainActivity activity = (MainActivity) launched.get();
        List<Object> toDart = new ArrayList<>();
        new MethodChannel(activity.backgroundPlaybackChannel.messenger, MainActivity.BACKGROUND_PLAYBACK_CHANNEL)
                .setMethodCallHandler((call, result) -> toDart.add(call.method + " " + call.arguments));
        for (int type : new int[] {1, 2, 3, 4, 9}) {
            activity.sendBroadcast(new Intent(PlaybackForegroundService.MEDIA_CONTROL_ACTION)
                    .setPackage(activity.getPackageName()).putExtra("control_type", type));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.mediaControlReceiver.onReceive(activity, null);
        assertEquals("[mediaControl {action=play}, mediaControl {action=pause}, mediaControl {action=next}, mediaControl {action=previous}]", toDart.toString());
        launched.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
