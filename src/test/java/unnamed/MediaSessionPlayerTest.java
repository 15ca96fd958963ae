/*
 * Robolectric tests for MediaSessionPlayer, which takes its collaborators from the untyped state
 * and extra fields that each test fills first: an AudioManager, a key-event channel with a
 * CharacterComposer, or a Context with a CodecSelector. Fakes and handlers append short strings to
 * the shared log, so one list comparison checks both the calls and their order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.DartSide;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionPlayerTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final MediaSessionPlayer p = new MediaSessionPlayer();
    final List<String> log = new ArrayList<>();

    /**
     * Each event is logged with the track id: a format as id, MIME type and language run together,
     * data as the bytes read, metadata as id@timeUs.
     */
    SampleOutput output(int id) {
        return new SampleOutput() {
            public void setFormat(TrackFormat f) {
                log.add(id + ":" + f.id + f.sampleMimeType + f.language);
            }

            public void sampleData(int length, ParsableByteArray data) {
                // The += both bounds the copy and consumes the bytes; since both caption tracks
                // must log 1, 2, 3, each output has to be handed the data from the same start.
                log.add(id + ":" + Arrays.toString(Arrays.copyOfRange(data.data, data.position, data.position += length)));
            }

            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
                log.add(id + "@" + timeUs);
            }
        };
    }

    static TrackFormat format(String mime) {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = mime;
        b.language = "en";
        return new TrackFormat(b);
    }

    @Test
    public void setVolumeClampsAndRounds() {
        p.state = new AudioManager(ctx) {
            public void setStreamVolume(int s, int v, int f) { log.add(s + ":" + v + "/" + f); }
        };
        p.extra = "muted";
        // Below zero clamps to 0: stream 3, volume 0, flags 0, and extra keeps "muted".
        p.setVolume(-2, false);
        assertEquals("muted", p.extra);
        p.setVolume(0.3, true); // rint(4.5) = 4
        // The showUi call logs flags 1 and clears extra.
        assertNull(p.extra);
        // Above 1 caps at 15, the same step count that turns 0.3 into 0.3 × 15 = 4.5, rounded to
        // 4.
        p.setVolume(3, false);
        assertEquals(Arrays.asList("3:0/0", "3:4/1", "3:15/0"), log);
    }

    @Test
    public void captionTracksGetFormatsAndCcData() {
        // TrackIdAllocator(4, 2) hands out 4 then 6, in the order the formats are listed.
        MediaSessionPlayer cc = new MediaSessionPlayer(Arrays.asList(format("application/cea-608"), format("application/cea-708")));
        cc.createCaptionTracks((id, type) -> output(id), new TrackIdAllocator(4, 2));
        assertEquals(Arrays.asList("4:4application/cea-608en", "6:6application/cea-708en"), log);
        log.clear();
        ParsableByteArray buf = new ParsableByteArray();
        byte[] sei = {0, 0, 1, (byte) 0xB2, 'G', 'A', '9', '4', 3, 0x41, (byte) 0xFF, 1, 2, 3};
        buf.append(sei.length, sei);
        // Each caption track logs the same three bytes, then one sample at time 90, in track
        // order.
        cc.consumeCaptionData(90, buf);
        assertEquals(Arrays.asList("4:[1, 2, 3]", "4@90", "6:[1, 2, 3]", "6@90"), log);
        // With the character at index 4 changed, the buffer is dropped and no output is called at
        // all.
        sei[4] = 'X';
        buf.append(sei.length, sei);
        cc.consumeCaptionData(91, buf);
        assertEquals(4, log.size());

        // A MIME type outside the two caption types is refused when the tracks are created.
        MediaSessionPlayer bad = new MediaSessionPlayer(Collections.singletonList(format("text/vtt")));
        assertThrows(IllegalArgumentException.class, () -> bad.createCaptionTracks((id, type) -> output(id), new TrackIdAllocator(1, 1)));
    }

    @Test
    public void sendKeyEventAnswersThroughTheChannel() {
        FlutterEngine engine = new FlutterEngine(ctx);
        // Plays the Dart side: logs type, key code and character, and answers handled only for
        // keydown.
        new DartSide(engine).setMessageHandler("flutter/keyevent", (msg, reply) -> {
            Map<?, ?> map = (Map<?, ?>) msg;
            log.add(map.get("type") + " " + map.get("keyCode") + " " + map.get("character"));
            reply.reply(Collections.singletonMap("handled", "keydown".equals(map.get("type"))));
        });
        p.state = new KeyEventChannel(engine.getDartExecutor());
        p.extra = new CharacterComposer();
        // KEYCODE_A is 29; each callback logs the handled flag from the reply before the next
        // event goes out.
        p.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), h -> log.add("" + h));
        p.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), h -> log.add("" + h));
        // ACTION_MULTIPLE sends no message, yet its callback still gets false.
        p.sendKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), h -> log.add("" + h));
        assertEquals(Arrays.asList("keydown 29 a", "true", "keyup 29 a", "false", "false"), log);
    }

    @Test
    public void createRenderersMakesSixInOrder() {
        p.state = ctx;
        CodecSelector cs = new CodecSelector() {};
        p.extra = cs;
        RendererListener[] l = new RendererListener[4];
        for (int i = 0; i < 4; i++) l[i] = new RendererListener() {};
        MediaRenderer[] r = p.createRenderers(new Handler(Looper.getMainLooper()), l[0], l[1], l[2], l[3]);
        int[] types = new int[r.length];
        for (int i = 0; i < r.length; i++) types[i] = r[i].trackType;
        // Track types come in a fixed order; the casts below need video first and audio second.
        assertArrayEquals(new int[] {2, 1, 3, 5, 6, 4}, types);
        VideoCodecRenderer v = (VideoCodecRenderer) r[0];
        AudioCodecRenderer a = (AudioCodecRenderer) r[1];
        assertSame(ctx, a.sink.capabilities.context);
        // The one selector goes to both codec renderers, and the four listeners are handed out by
        // position: video, audio, subtitle, metadata.
        assertEquals(Arrays.asList(cs, l[0], cs, l[1], l[2], l[3]), Arrays.asList(v.codecSelector, v.listener,
                a.codecSelector, a.listener, ((SubtitleRenderer) r[2]).listener, ((MetaRenderer) r[3]).listener));
    }
}
