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

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.f;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.nio.ByteBuffer;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class FlutterHandlersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final FlutterJNI jni = new FlutterJNI();

    private void dart(HandlerEntry h, int id) {
        new DartMessageTask(new DartMessengerCore(jni), "c".repeat(200), id, h, ByteBuffer.allocateDirect(4), id * 10L).run();
    }

    @Test
    public void dartMessageIsAnsweredAndCleanedUp() {
        ByteBuffer answer = ByteBuffer.wrap(new byte[] {1});
        List<ByteBuffer> got = new ArrayList<>();
        dart(new HandlerEntry((m, r) -> { got.add(m); r.reply(answer); r.reply(null); }), 1);
        dart(null, 2);
        dart(new HandlerEntry((m, r) -> { throw new IllegalStateException(); }), 3);
        assertEquals(0, got.get(0).limit());
        Map<Integer, ByteBuffer> want = new HashMap<>();
        want.put(1, answer);
        want.put(2, null);
        want.put(3, null);
        assertEquals(want, jni.replies);
        assertEquals(Arrays.asList(10L, 20L, 30L), jni.cleanedUp);
    }

    @Test
    public void refreshRateFollowsDefaultDisplay() {
        DisplayManager dm = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
        Display d = dm.getDisplay(0);
        shadowOf(d).setRefreshRate(50f);
        RefreshRateManager m = RefreshRateManager.getInstance(dm, jni);
        assertEquals(20_000_000L, m.vsyncPeriodNanos);
        assertEquals(50f, jni.refreshRateFPS, 0f);
        shadowOf(d).setRefreshRate(100f);
        ShadowDisplayManager.changeDisplay(0, "w400dp");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10_000_000L, m.vsyncPeriodNanos);
        assertEquals(100f, jni.refreshRateFPS, 0f);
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
        UiDisplayedListener l = new UiDisplayedListener(host, new f(jni), () -> runs[0]++);
        jni.addIsDisplayingFlutterUiListener(l);
        l.onFlutterUiDisplayed();
        assertEquals(1, runs[0]);
        assertTrue(jni.uiListeners.isEmpty());
        assertNull(host.imageView);
        assertEquals(0, host.getChildCount());
        try { reader.acquireNextImage(); fail(); } catch (IllegalStateException closed) {}
        host.addView(o);
        host.imageView = o;
        host.renderSurface = o;
        new UiDisplayedListener(host, new f(jni), () -> {}).onFlutterUiDisplayed();
        assertSame(o, host.getChildAt(0));
        assertSame(o, host.imageView);
    }

    @Test
    public void localizationAnswersStringResources() throws Exception {
        LocalizationMethodHandler h = new LocalizationMethodHandler(new LocalizationPlugin(ctx));
        List<Object> out = new ArrayList<>();
        MethodChannel.Result r = new MethodChannel.Result() {
            public void success(Object o) { out.add(o); }
            public void error(String c, String m, Object d) { out.add(c); }
            public void notImplemented() { out.add("none"); }
        };
        for (String a : new String[] {"{key:app_name}", "{key:app_name,locale:fr}", "{key:nope}", "{}"}) {
            h.onMethodCall(new MethodCall("Localization.getStringResource", new JSONObject(a)), r);
        }
        h.onMethodCall(new MethodCall("other", null), r);
        assertEquals(Arrays.asList("NewTV", "NouvelleTV", null, "error", "none"), out);
    }

    @Test
    public void pathProviderAnswersEachOperation() {
        PathProviderPlugin p = new PathProviderPlugin(ctx);
        List<Object> out = new ArrayList<>();
        String music = Environment.DIRECTORY_MUSIC;
        for (int op = 0; op <= 6; op++) {
            new PathProviderHandler(p, op).onMessage(new ArrayList<>(List.of(new PathRequest(music))), out::add);
        }
        String cache = ctx.getCacheDir().getPath();
        assertEquals(Arrays.asList(List.of(cache), List.of(ctx.getFilesDir().getPath()),
                List.of(ctx.getDir("flutter", 0).getPath()), List.of(cache),
                List.of(ctx.getExternalFilesDir(null).getAbsolutePath()),
                List.of(List.of(ctx.getExternalCacheDir().getAbsolutePath())),
                List.of(List.of(ctx.getExternalFilesDir(music).getAbsolutePath()))), out);
    }
}
