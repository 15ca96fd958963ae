/*
 * Checks the full round trip between Dart and the playback service under Robolectric. Dart starts
 * and updates the service, after which the session metadata, playback position and notification
 * reflect the update. Every notification press comes back to Dart as a mediaControl call, while a
 * broadcast with an unhandled control type and a receiver call with a null intent add none.
 * Finally stop removes the notification and destroying the activity leaves no receivers
 * registered. After every step that may start the service, AppStart.deliver moves the intents onto
 * the one controller created first.
 */
package org.alrovio.newtv;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaMetadata;
import android.os.Looper;

import io.flutter.plugin.common.DartSide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.SessionImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CHANNEL = MainActivity.BACKGROUND_PLAYBACK_CHANNEL;

    @Test
    public void dartDrivesTheServiceAndItsButtonsReachDart() throws Exception {
        ActivityController<? extends android.app.Activity> launched = AppStart.launch();
        MainActivity activity = (MainActivity) launched.get();
        DartSide dart = new DartSide(activity.getFlutterEngine());
        List<Object> toDart = new ArrayList<>();
        // Every call the app makes toward Dart is recorded as method plus arguments, and the order
        // check below compares the list as one string.
        dart.setMethodCallHandler(CHANNEL, (call, result) -> toDart.add(call.method + " " + call.arguments));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // start answers success with a null result; the service itself is only created by the
        // deliver that follows.
        assertEquals(asList("success", null), dart.invokeMethod(CHANNEL, "start", null));
        ServiceController<PlaybackForegroundService> service = AppStart.deliver(null);
        Map<String, Object> update = new HashMap<>();
        update.put("title", "Song");
        update.put("text", "Artist");
        update.put("is_playing", true);
        update.put("position_ms", 5000);
        // Position is sent as an Integer and duration as a Long, yet the checks below read both
        // back as longs, so the service must accept either number type.
        update.put("duration_ms", 90000L);
        update.put("has_next", true);
        update.put("has_previous", true);
        update.put("art", new byte[] {1, 2, 3});
        // Clearing pendingArtBytes first makes the art bitmap checked below depend on the bytes
        // sent in this update.
        PlaybackForegroundService.pendingArtBytes = null;
        dart.invokeMethod(CHANNEL, "update", update);
        AppStart.deliver(service);
        SessionImpl session = (SessionImpl) service.get().sessionHolder.state;
        MediaMetadata m = session.metadata.mMetadataFwk;
        assertEquals(90000L, m.getLong(MediaMetadata.METADATA_KEY_DURATION));
        assertNotNull(m.getBitmap(MediaMetadata.METADATA_KEY_ART));
        assertEquals(5000L, session.playbackState.mPosition);
        Notification shown = shadowOf(nm).getNotification(1001);
        assertEquals("Song", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Each button is pressed and delivered in turn; with is_playing true they produce the
        // first three entries, previous, pause and next.
        for (Notification.Action button : shown.actions) {
            button.actionIntent.send();
            AppStart.deliver(service);
        }
        // The notification is fetched again because pausing changed its middle button; pressing it
        // now yields play, the fourth entry.
        shadowOf(nm).getNotification(1001).actions[1].actionIntent.send();
        AppStart.deliver(service);
        // Control type 9 is broadcast and idled through, then the receiver is called directly with
        // a null intent; the four entries expected below show neither adds a call.
        activity.sendBroadcast(new Intent(PlaybackForegroundService.MEDIA_CONTROL_ACTION)
                .setPackage(activity.getPackageName()).putExtra("control_type", 9));
        shadowOf(Looper.getMainLooper()).idle();
        activity.mediaControlReceiver.onReceive(activity, null);
        assertEquals("[mediaControl {action=previous}, mediaControl {action=pause}, mediaControl {action=next}, mediaControl {action=play}]", toDart.toString());
        // seek has no handler on this channel, so Dart gets notImplemented.
        assertEquals(asList("notImplemented"), dart.invokeMethod(CHANNEL, "seek", null));
        dart.invokeMethod(CHANNEL, "stop", null);
        AppStart.deliver(service);
        // After stop is delivered, notification 1001 is gone.
        assertNull(shadowOf(nm).getNotification(1001));
        launched.destroy();
        // Destroying the activity must unregister every receiver it registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
