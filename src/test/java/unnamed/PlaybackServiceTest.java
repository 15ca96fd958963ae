/*
 * Robolectric tests for PlaybackForegroundService, driven through a ServiceController that has
 * already run onCreate when each test begins. Intents built by start() carry package-prefixed
 * actions and typed extras into onStartCommand; the tests then read the media session through the
 * SessionImpl held in sessionHolder.state, flatten its playback state and metadata to strings, and
 * inspect notifications and broadcasts through Robolectric shadows. Notification buttons, session
 * transport callbacks and a registered controller callback are each checked against the same
 * control codes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.session.PlaybackStateCompat;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.alrovio.newtv.PlaybackForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    static final String P = "org.alrovio.newtv.";
    /**
     * Built per test instance, so every test gets a fresh service that is created but not yet
     * started.
     */
    final ServiceController<PlaybackForegroundService> c = Robolectric.buildService(PlaybackForegroundService.class).create();
    final PlaybackForegroundService s = c.get();
    final SessionImpl impl = (SessionImpl) s.sessionHolder.state;
    final NotificationManager nm = s.getSystemService(NotificationManager.class);

    /**
     * Extras come as alternating key/value pairs, and each value's class picks the putExtra
     * overload: Boolean, Long and Integer keep their type, anything else is cast to String.
     * Position and duration must therefore be long literals such as 5000L, or they would arrive as
     * int extras.
     */
    void start(String action, Object... extras) {
        Intent i = new Intent(P + action);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Boolean) i.putExtra((String) extras[k], (boolean) v);
            else if (v instanceof Long) i.putExtra((String) extras[k], (long) v);
            else if (v instanceof Integer) i.putExtra((String) extras[k], (int) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        // Start id 1 is what the stop test later expects stopSelf to receive.
        c.withIntent(i).startCommand(0, 1);
    }

    String state() {
        PlaybackStateCompat st = impl.playbackState;
        // Formats state@position/actions from the framework state; "2@0/566" is paused at 0 with
        // the action mask 566, which stays the same while playing.
        return st.mStateFwk.getState() + "@" + st.mStateFwk.getPosition() + "/" + st.mStateFwk.getActions();
    }

    String meta(String key) {
        return impl.metadata.mMetadataFwk.getString(key);
    }

    List<Object> sent() {
        List<Object> types = new ArrayList<>();
        // Every broadcast must carry the MEDIA_CONTROL action and be limited to the app's own
        // package; the list holds each control_type, or -1 where none was set.
        for (Intent i : shadowOf(s.getApplication()).getBroadcastIntents()) {
            assertEquals(P + "MEDIA_CONTROL" + s.getPackageName(), i.getAction() + i.getPackage());
            types.add(i.getIntExtra("control_type", -1));
        }
        return types;
    }

    /**
     * Checks title|text, the action indices shown in the compact view, and the action titles
     * joined with no separator.
     */
    static void assertNotification(Notification n, String texts, int[] compact, String actions) {
        assertEquals(texts, n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertArrayEquals(compact, n.extras.getIntArray(Notification.EXTRA_COMPACT_ACTIONS));
        String got = "";
        for (Notification.Action a : n.actions) got += a.title;
        assertEquals(actions, got);
    }

    @Test
    public void createPublishesPausedSessionWithDefaults() {
        assertTrue(impl.session.isActive());
        // A new service already has an active session, paused at 0, with a default title and an
        // artist line meaning "playing in the background".
        assertEquals("2@0/566", state());
        assertEquals("NewTV", meta(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals("正在后台播放", meta(MediaMetadata.METADATA_KEY_ARTIST));
    }

    @Test
    public void startPostsForegroundNotification() {
        start("ACTION_START");
        assertNotNull(nm.getNotificationChannel("playback_media_channel"));
        assertEquals(1001, shadowOf(s).getLastForegroundNotificationId());
        Notification n = shadowOf(s).getLastForegroundNotification();
        // Before any update only the play action (播放) exists, shown compactly at index 0.
        assertNotification(n, "NewTV|正在后台播放", new int[] {0}, "播放");
        assertEquals(impl.session.getSessionToken(), n.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
    }

    @Test
    public void updateSetsMetadataStateAndNotification() {
        start("ACTION_START");
        // With invalid image data disallowed, the shadow BitmapFactory yields null for bytes that
        // are not a real image, so the two-byte array below exercises a failed decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The art travels through this static field, not the intent; has_art tells the service to
        // read it.
        PlaybackForegroundService.pendingArtBytes = png.toByteArray();
        start("ACTION_UPDATE", "title", "T", "text", "X", "is_playing", true, "has_next", true, "has_previous", true,
                "position_ms", 5000L, "duration_ms", 90000L, "has_art", true);
        MediaMetadata m = impl.metadata.mMetadataFwk;
        assertEquals("T|X|90000", meta(MediaMetadata.METADATA_KEY_TITLE) + "|" + meta(MediaMetadata.METADATA_KEY_ARTIST)
                + "|" + m.getLong(MediaMetadata.METADATA_KEY_DURATION));
        assertEquals(2, m.getBitmap(MediaMetadata.METADATA_KEY_ART).getWidth());
        PlaybackForegroundService.pendingArtBytes = new byte[] {1, 2};
        start("ACTION_UPDATE", "has_art", true);
        // A failed decode removes the earlier art instead of keeping it.
        assertNull(impl.metadata.mMetadataFwk.getBitmap(MediaMetadata.METADATA_KEY_ART));
        PlaybackForegroundService.pendingArtBytes = png.toByteArray();
        start("ACTION_UPDATE", "has_art", true);
        // Playing at 5000: is_playing and position_ms from the full update persist through later
        // updates that carry only has_art.
        assertEquals("3@5000/566", state());
        // Playing with both neighbours gives previous, pause and next, all three in the compact
        // view.
        assertNotification(shadowOf(nm).getNotification(1001), "T|X", new int[] {0, 1, 2}, "上一首暂停下一首");

        // A title of only a space and a no-break space is ignored, so "T" stays; has_art false
        // clears the art.
        start("ACTION_UPDATE", "title", " \u00a0", "has_art", false);
        assertEquals("T", meta(MediaMetadata.METADATA_KEY_TITLE));
        assertNull(impl.metadata.mMetadataFwk.getBitmap(MediaMetadata.METADATA_KEY_ART));
    }

    @Test
    public void notificationButtonsChangeStateAndBroadcast() {
        // Type 1 plays and 2 pauses; 3 and 4, which the transport test ties to skip next and
        // previous, leave the state alone, and every type is rebroadcast in order.
        start("MEDIA_CONTROL", "control_type", 1);
        assertEquals("3@0/566", state());
        start("MEDIA_CONTROL", "control_type", 3);
        start("MEDIA_CONTROL", "control_type", 4);
        assertEquals("3@0/566", state());
        start("MEDIA_CONTROL", "control_type", 2);
        assertEquals("2@0/566", state());
        assertEquals(Arrays.asList(1, 3, 4, 2), sent());
    }

    @Test
    public void transportControlsReachHandleControl() {
        // The session's mCallback holds a wrapper whose own mCallback is the callback the service
        // registered.
        MediaSession.Callback cb = ReflectionHelpers.getField(ReflectionHelpers.getField(impl.session, "mCallback"), "mCallback");
        cb.onPlay();
        assertEquals("3@0/566", state());
        cb.onSkipToNext();
        cb.onSkipToPrevious();
        assertEquals("3@0/566", state());
        cb.onPause();
        assertEquals("2@0/566", state());
        // The same broadcasts as from the notification buttons, so both routes end in the same
        // handling.
        assertEquals(Arrays.asList(1, 3, 4, 2), sent());
    }

    @Test
    public void stopEndsForegroundAndDestroyReleases() {
        start("ACTION_START");
        start("ACTION_UPDATE", "is_playing", true, "position_ms", 7000L);
        start("ACTION_STOP");
        // Stop keeps the last position, 7000, but zeroes the actions, removes notification 1001,
        // leaves the foreground and calls stopSelf with start id 1.
        assertEquals("1@7000/0", state());
        assertNull(shadowOf(nm).getNotification(1001));
        assertTrue(shadowOf(s).isForegroundStopped() && shadowOf(s).getStopSelfId() == 1);
        // Destroy releases the session: inactive, callback cleared, and the token's extraBinder
        // emptied.
        c.destroy();
        assertFalse(impl.session.isActive());
        assertNull(ReflectionHelpers.getField(impl.session, "mCallback"));
        assertNull(impl.token.extraBinder.get());
    }

    @Test
    public void controllerStubGetsStatesAndTransactions() throws Exception {
        List<Object> got = new ArrayList<>();
        CallbackHandler cbh = new CallbackHandler();
        // Records each message as what:obj, reducing a playback state to its mState so a playing
        // state reads 2:3.
        cbh.handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what + ":" + (m.obj instanceof PlaybackStateCompat ? ((PlaybackStateCompat) m.obj).mState : m.obj)));
        MediaControllerCallbackStub stub = new MediaControllerCallbackStub(cbh);
        impl.controllerCallbacks.register(stub);
        // Registered before this control, the stub receives the playing state first, logged as
        // 2:3.
        start("MEDIA_CONTROL", "control_type", 1);
        String desc = "android.support.v4.media.session.IMediaControllerCallback";
        // Each code gets a parcel after the interface token: code 1 a string then 0, code 3 a 1
        // then the current state, code 13 nothing, the rest the int 7. The log shows code 3
        // arriving as message 2 and code 11 turning 7 into true.
        for (int code : new int[] {1, 3, 9, 11, 12, 13}) {
            Parcel p = Parcel.obtain();
            p.writeInterfaceToken(desc);
            if (code == 1) p.writeString("ev");
            if (code == 3) p.writeInt(1);
            if (code == 3) impl.playbackState.writeToParcel(p, 0);
            else if (code != 13) p.writeInt(code == 1 ? 0 : 7);
            p.setDataPosition(0);
            assertTrue(stub.onTransact(code, p, null, 0));
        }
        Parcel reply = Parcel.obtain();
        // The interface transaction answers with the descriptor string.
        assertTrue(stub.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(desc, reply.readString());
        // The handler's messages only reach got once the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("2:3", "1:ev", "2:3", "9:7", "11:true", "12:7", "13:null"), got);
    }
}
