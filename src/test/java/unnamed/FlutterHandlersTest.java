/*
 * Tests Flutter embedding pieces: a DartMessageTask that runs one handler for an incoming message
 * and replies through FlutterJNI, RefreshRateManager following the default display, and
 * UiDisplayedListener removing an overlay on first frame. It also drives the localization and
 * path_provider channels through a launched MainActivity's engine. JUnit makes a new instance per
 * test, so jni starts empty each time, and its replies and cleanedUp records show what reached the
 * engine.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.os.Environment;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.DartSide;

import java.nio.ByteBuffer;
import java.util.*;

import org.alrovio.newtv.AppStart;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterHandlersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final FlutterJNI jni = new FlutterJNI();

    /** Dart's side of a launched MainActivity's engine. */
    static DartSide dart() throws Exception {
        // Each call launches a new MainActivity, so the returned DartSide talks to that activity's
        // engine.
        return new DartSide(((FlutterActivity) AppStart.launch().get()).getFlutterEngine());
    }

    private void dart(HandlerEntry h, int id) {
        // Runs one message on a 200-character channel with a 4-byte direct buffer; its reply is
        // recorded under id and id times 10 appears in cleanedUp.
        new DartMessageTask(new DartMessengerCore(jni), "c".repeat(200), id, h, ByteBuffer.allocateDirect(4), id * 10L).run();
    }

    @Test
    public void dartMessageIsAnsweredAndCleanedUp() {
        ByteBuffer answer = ByteBuffer.wrap(new byte[] {1});
        List<Object> got = new ArrayList<>();
        // The handler sees a message of limit 0 and replies twice; only the first reply, answer,
        // is recorded for id 1.
        dart(new HandlerEntry((m, r) -> { got.add(m); r.reply(answer); r.reply(null); }), 1);
        // With no handler the message is still answered, with null.
        dart(null, 2);
        // An exception thrown by the handler is caught and answered with null.
        dart(new HandlerEntry((m, r) -> { throw new IllegalStateException(); }), 3);
        Error error = new Error();
        // An Error goes to the thread's uncaught handler instead of leaving run, and no reply is
        // recorded for id 4; finally removes the handler again.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e));
        try {
            dart(new HandlerEntry((m, r) -> { throw error; }), 4);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(0, ((ByteBuffer) got.get(0)).limit());
        assertSame(error, got.get(1));
        Map<Integer, ByteBuffer> want = new HashMap<>();
        want.put(1, answer);
        want.put(2, null);
        want.put(3, null);
        assertEquals(want, jni.replies);
        // Every message, answered or not, is cleaned up with its value, in order.
        assertEquals(Arrays.asList(10L, 20L, 30L, 40L), jni.cleanedUp);
    }

    @Test
    public void refreshRateFollowsDefaultDisplay() throws Exception {
        // Clearing the static fields makes the launch build a new manager and listener for this
        // display.
        RefreshRateManager.instance = null;
        RefreshRateManager.displayListener = null;
        Display d = ctx.getSystemService(DisplayManager.class).getDisplay(0);
        shadowOf(d).setRefreshRate(50f);
        FlutterJNI engine = ((FlutterActivity) AppStart.launch().get()).getFlutterEngine().flutterJNI;
        // At 50 Hz the vsync period is 1,000,000,000 / 50 = 20,000,000 ns, and the engine gets 50
        // fps.
        assertEquals(20_000_000L, RefreshRateManager.instance.vsyncPeriodNanos);
        assertEquals(50f, engine.refreshRateFPS, 0f);
        shadowOf(d).setRefreshRate(100f);
        // Changing display 0 and idling the main looper delivers the change event, after which 100
        // Hz gives 10,000,000 ns.
        ShadowDisplayManager.changeDisplay(0, "w400dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10_000_000L, RefreshRateManager.instance.vsyncPeriodNanos);
        assertEquals(100f, engine.refreshRateFPS, 0f);
    }

    @Test
    public void uiDisplayedDropsOverlayOnce() {
        SurfaceHostView host = new SurfaceHostView(ctx);
        ImageReader reader = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 1);
        OverlayImageView o = new OverlayImageView(ctx, reader);
        host.addView(o);
        host.imageView = o;
        host.renderSurface = new View(ctx);
        int[] runs = {0};
        // Registered on jni, so each onFirstFrame call reaches the listener.
        jni.addIsDisplayingFlutterUiListener(new UiDisplayedListener(host, new FlutterRenderer(jni), () -> runs[0]++));
        jni.onFirstFrame();
        // The second frame event does nothing: the listener removed itself after the first, so the
        // runnable ran once.
        jni.onFirstFrame();
        assertEquals(1, runs[0]);
        assertTrue(jni.uiListeners.isEmpty());
        // The overlay is detached, cleared from the host and its reader closed, so acquiring an
        // image throws.
        assertNull(host.imageView);
        assertEquals(0, host.getChildCount());
        try { reader.acquireNextImage(); fail(); } catch (IllegalStateException closed) {}
        host.addView(o);
        host.imageView = o;
        // When the render surface is the overlay itself, the listener leaves it attached and kept.
        host.renderSurface = o;
        new UiDisplayedListener(host, new FlutterRenderer(jni), () -> {}).onFlutterUiDisplayed();
        assertSame(o, host.getChildAt(0));
        assertSame(o, host.imageView);
    }

    @Test
    public void localizationAnswersStringResources() throws Exception {
        DartSide dart = dart();
        List<Object> out = new ArrayList<>();
        // JSONObject accepts these unquoted forms; app_name resolves with or without a locale, an
        // unknown key gives success with null, and no key gives an error carrying the lookup's
        // message.
        for (String a : new String[] {"{key:app_name}", "{key:app_name,locale:fr}", "{key:nope}", "{}"}) {
            out.add(dart.invokeMethod("flutter/localization", "Localization.getStringResource", new JSONObject(a)));
        }
        // Any other method on this channel is answered notImplemented.
        out.add(dart.invokeMethod("flutter/localization", "other", null));
        assertEquals("[[success, NewTV], [success, NewTV], [success, null], [error, error, No value for key, null], [notImplemented]]", out.toString());
    }

    @Test
    public void pathProviderAnswersEachOperation() throws Exception {
        DartSide dart = dart();
        List<Object> out = new ArrayList<>();
        String music = Environment.DIRECTORY_MUSIC;
        // Each operation's channel is this prefix plus its name; the request holds one PathRequest
        // naming the Music directory type.
        String api = "dev.flutter.pigeon.path_provider_android.PathProviderApi.get";
        String[] ops = {"TemporaryPath", "ApplicationSupportPath", "ApplicationDocumentsPath",
                "ApplicationCachePath", "ExternalStoragePath", "ExternalCachePaths", "ExternalStoragePaths"};
        ArrayList<Object> request = new ArrayList<>(List.of(new PathRequest(music)));
        for (String op : ops) {
            out.add(dart.send(api + op, request));
        }
        String cache = ctx.getCacheDir().getPath();
        // Each answer is a one-element list around the result; the two plural operations wrap a
        // list of paths, and the last uses Music.
        assertEquals(Arrays.asList(List.of(cache), List.of(ctx.getFilesDir().getPath()),
                List.of(ctx.getDir("flutter", 0).getPath()), List.of(cache),
                List.of(ctx.getExternalFilesDir(null).getAbsolutePath()),
                List.of(List.of(ctx.getExternalCacheDir().getAbsolutePath())),
                List.of(List.of(ctx.getExternalFilesDir(music).getAbsolutePath()))), out);
        // A null request element is answered with an error list beginning NullPointerException
        // instead of throwing.
        assertEquals("NullPointerException", ((List) dart.send(api + ops[6], new ArrayList<>(Arrays.asList((Object) null)))).get(0));
        // With external storage in an unknown state, the external path is null and the typed list
        // is empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        assertEquals("[[null], [[]]]", Arrays.asList(dart.send(api + ops[4], null), dart.send(api + ops[6], request)).toString());
    }
}
