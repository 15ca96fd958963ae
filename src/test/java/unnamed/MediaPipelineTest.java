/*
 * Tests media selection and loading pieces: how audio track candidates rank, dedupe and get a
 * selection level from SelectionParameters, and how SeekState picks periods to skip and follows a
 * changed timeline. It also covers how SampleWriter writes timed samples and counts per key, how
 * ProgressiveLoadTask resumes and closes its source, and a placeholder timeline with track
 * timestamp flags. p is shared by every candidate built in a test, so changing its fields changes
 * later comparisons and levels. tl builds a small timeline from two strings so period layouts can
 * be written inline.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPipelineTest {
    private final SelectionParameters p = new SelectionParameters();
    private static final String A = "audio/aac";

    /**
     * Builds one 48 kHz audio candidate from the given support, language, mime, channels, bitrate
     * and flags; its filter accepts every format.
     */
    private RendererTrackCandidate c(int support, String lang, String mime, int ch, int br, int sel) {
        FormatBuilder b = new FormatBuilder();
        b.language = lang;
        b.sampleMimeType = mime;
        b.channelCount = ch;
        b.sampleRate = 48000;
        b.bitrate = br;
        b.selectionFlags = sel;
        return new RendererTrackCandidate(0, new TrackGroupRef(new TrackFormat(b)), 0, p, support, false, f -> true, 0);
    }

    /**
     * Level of an Italian stereo AAC candidate at bitrate 1, varying only the support value.
     */
    private int level(int support) {
        return c(support, "it", A, 2, 1, 0).getSelectionLevel();
    }

    /**
     * Checks both directions so the pair is ordered consistently either way.
     */
    private static void better(RendererTrackCandidate a, RendererTrackCandidate b) {
        assertTrue(a.compareTo(b) > 0);
        assertTrue(b.compareTo(a) < 0);
    }

    private static MediaPeriodPosition at(String id, long t, int group, int index, int next) {
        return new MediaPeriodPosition(id, t, group, index, next);
    }

    // One-letter period uids; wins holds each period's window.
    private static Timeline tl(String uids, String wins) {
        return new Timeline() {
            // w reads one digit of wins as a period's window, so tl("abc", "011") puts a in window
            // 0 and b and c in window 1.
            int w(int i) { return wins.charAt(i) - '0'; }
            // The count is the last period's window plus one, so the last digit must be the
            // highest.
            public int getWindowCount() { return w(wins.length() - 1) + 1; }
            public WindowInfo getWindow(int i, WindowInfo x) {
                // A window's periods run from the first to the last position of its digit in wins.
                x.firstPeriodIndex = wins.indexOf('0' + i);
                x.lastPeriodIndex = wins.lastIndexOf('0' + i);
                return x;
            }
            public int getIndexOfPeriod(Object u) { return uids.indexOf((String) u); }
            public Object getUidOfPeriod(int i) { return uids.substring(i, i + 1); }
            public TimelinePeriod getPeriod(int i, TimelinePeriod x, boolean s) { x.windowIndex = w(i); return x; }
        };
    }

    private static void skips(SeekState s, Timeline t, boolean expected, MediaPeriodPosition... positions) {
        for (MediaPeriodPosition m : positions) {
            assertEquals(expected, s.shouldSkip(new PeriodInfo(t, 0, m)));
        }
    }

    @Test
    public void audioCandidatesOrderDedupeAndLevel() {
        p.preferredLanguages = new ValueList("de", "pt-BR");
        p.preferredMimeTypes = new ValueList("audio/opus");
        // Support 4 beats 3 even against a preferred language; at equal support, de, listed first,
        // beats pt-BR.
        better(c(4, "it", A, 2, 1, 0), c(3, "de", A, 2, 1, 0));
        better(c(4, "de", A, 2, 1, 0), c(4, "pt-BR", A, 2, 1, 0));
        // pt_BR, written with an underscore, still matches the preferred pt-BR and so beats pt-PT.
        better(c(4, "pt_BR", A, 2, 1, 0), c(4, "pt-PT", A, 2, 1, 0));
        // A set selection flag outranks none.
        better(c(4, "it", A, 2, 1, 1), c(4, "it", A, 2, 1, 0));
        better(c(4, "en", A, 2, 1, 0), c(4, "it", A, 2, 1, 0));
        // The preferred mime type outranks AAC.
        better(c(4, "it", "audio/opus", 2, 1, 0), c(4, "it", A, 2, 1, 0));
        // At support 4 six channels beat two even at higher bitrate; at support 3 the order flips
        // and two channels win.
        better(c(4, "it", A, 6, 1, 0), c(4, "it", A, 2, 9, 0));
        better(c(3, "it", A, 2, 1, 0), c(3, "it", A, 6, 1, 0));
        // Otherwise equal, the higher bitrate wins.
        better(c(4, "it", A, 2, 9, 0), c(4, "it", A, 2, 1, 0));
        // Differing only in a non-preferred language and bitrate, the pair compares equal.
        assertEquals(0, c(4, "it", A, 2, 9, 0).compareTo(c(4, "es", A, 2, 1, 0)));

        // Language, support, bitrate and flags don't block a duplicate, but a different mime does,
        // and a channel count of -1 on both is not a match.
        assertTrue(c(4, "it", A, 2, 1, 0).isDuplicateOf(c(3, "de", A, 2, 9, 1)));
        assertFalse(c(4, "it", A, 2, 1, 0).isDuplicateOf(c(4, "it", "audio/opus", 2, 1, 0)));
        assertFalse(c(4, "it", A, -1, 1, 0).isDuplicateOf(c(4, "it", A, -1, 1, 0)));

        // Support 20 gives level 2, even at bitrate -1, and 4 gives 1; 19 gives 0 until
        // exceedRendererCapabilities is set.
        assertEquals(2, level(20));
        assertEquals(1, level(4));
        assertEquals(1, c(20, "it", A, 2, -1, 0).getSelectionLevel());
        assertEquals(0, level(19));
        p.exceedRendererCapabilities = true;
        assertEquals(1, level(19));
        // maxBitrate 0 puts bitrate 1 over the limit, dropping the level to 0 until
        // exceedConstraints lifts it to 1.
        p.maxBitrate = 0;
        assertEquals(0, level(20));
        p.exceedConstraints = true;
        assertEquals(1, level(20));
        p.maxBitrate = 1;
        // With OffloadPreferences(2), support 20 drops to 0, while the same support with 0x200 set
        // reaches 1.
        p.offloadPreferences = new OffloadPreferences(2);
        assertEquals(0, level(20));
        assertEquals(1, level(20 | 0x200));
    }

    @Test
    public void seekStateSkipsPastItsPointAndFollowsTimelines() {
        Timeline t = tl("abc", "011");
        // With no seek position, a PeriodInfo built with 0 is skipped and one built with 1 is not,
        // yet a position in period c, window 1, isn't skipped though built with 0.
        SeekState none = new SeekState(new WindowHolder(), "k", 1, null);
        assertFalse(none.shouldSkip(new PeriodInfo(t, 1, null)));
        assertTrue(none.shouldSkip(new PeriodInfo(t, 0, null)));
        skips(none, t, false, at("c", 9, -1, -1, -1));
        // content's point is b at 5: c at 5 in ad group 0 is kept, while a at 6 is skipped.
        SeekState content = new SeekState(new WindowHolder(), "k", 1, at("b", 5, -1, -1, -1));
        skips(content, t, false, at("c", 5, 0, 0, -1));
        skips(content, t, true, at("a", 6, -1, -1, -1));
        // Against the ad point, group 1 index 0 in b at 5, the first list is kept; the second,
        // later by period at the same time, ad index, ad group or next group, is skipped.
        SeekState ad = new SeekState(new WindowHolder(), "k", 1, at("b", 5, 1, 0, -1));
        skips(ad, t, false, at("a", 5, -1, -1, -1), at("c", 4, -1, -1, -1), at("b", 5, 0, 3, -1),
                at("b", 5, 1, 0, -1), at("b", 5, -1, -1, 1));
        skips(ad, t, true, at("c", 5, -1, -1, -1), at("b", 5, 1, 1, -1), at("b", 5, 2, 0, -1),
                at("b", 5, -1, -1, 2), at("b", 5, -1, -1, -1));

        // Window 1's first period is gone; its second now lies in window 0.
        assertTrue(content.updateWindow(t, tl("cy", "01")));
        assertEquals(0, content.windowIndex);
        // ad also ends at window 0 but returns false, so the result is more than whether a window
        // was found.
        assertFalse(ad.updateWindow(t, tl("cy", "01")));
        assertEquals(0, ad.windowIndex);
        // With no position and only window 0 in the new timeline, none ends at -1.
        assertFalse(none.updateWindow(t, tl("x", "0")));
        assertEquals(-1, none.windowIndex);
        // A state with no position whose window 3 exists in the new timeline keeps index 3 and
        // returns true.
        SeekState late = new SeekState(new WindowHolder(), "k", 3, null);
        assertTrue(late.updateWindow(t, tl("abcd", "0123")));
        assertEquals(3, late.windowIndex);
    }

    @Test
    public void sampleWriterWritesTimedSamplesAndCountsPerKey() {
        StringBuilder log = new StringBuilder();
        SampleOutput out = new SampleOutput() {
            public void setFormat(TrackFormat f) {}
            public void sampleData(int n, ParsableByteArray d) {
                // Consumes n bytes from the buffer's position, advancing it, and logs them.
                log.append(Arrays.toString(Arrays.copyOfRange(d.data, d.position, d.position += n))).append(':');
            }
            public void sampleMetadata(long t, int f, int n, int o, Object c) { log.append(t).append('/').append(f).append(' '); }
        };
        OutputState st = new OutputState();
        TrackOutputHolder h = new TrackOutputHolder(out, st);
        // The first byte is skipped and the sample is stamped 1000 + 500 = 1500 with flags 1.
        new SampleWriter(h, 500, 1).accept(new SampleData(new byte[] {1, 2, 3}, 1, 1000));
        // Time Long.MIN_VALUE + 1 gives just the base 500.
        new SampleWriter(h, 500, 2).accept(new SampleData(new byte[] {4}, 0, Long.MIN_VALUE + 1));
        st.timeOffsetUs = 200;
        // With timeOffsetUs 200 the offset replaces 500, so 1000 becomes 1200.
        new SampleWriter(h, 500, 1).accept(new SampleData(new byte[] {5}, 0, 1000));
        // The same special time with the offset set throws, after the empty data is written, as
        // the trailing []: in the log shows.
        assertThrows(IllegalStateException.class,
                () -> new SampleWriter(h, 500, 1).accept(new SampleData(new byte[0], 0, Long.MIN_VALUE + 1)));
        assertEquals("[2, 3]:1500/1 [4]:500/2 [5]:1200/1 []:", log.toString());
        assertEquals(2, h.buffer.data.length); // read bytes are not kept

        ByteTracker tracker = new ByteTracker((timeline, pos) -> "k" + pos.periodId);
        Timeline t = tl("a", "0");
        // Two updates for period a add up to count 5 and duration 150 under key ka.
        new SampleWriter(new PeriodInfo(t, 0, at("a", 0, -1, -1, -1)), 2, 100, 0).updateCounters(tracker);
        new SampleWriter(new PeriodInfo(t, 0, at("a", 0, -1, -1, -1)), 3, 50, 0).updateCounters(tracker);
        // A PeriodInfo with no position adds no key.
        new SampleWriter(new PeriodInfo(t, 0, null), 3, 50, 0).updateCounters(tracker);
        assertEquals(150L, tracker.durations.get("ka"));
        assertEquals(5L, tracker.counts.get("ka"));
        assertEquals(1, tracker.counts.size());
    }

    @Test
    public void progressiveLoadKeepsProgressAndClosesItsSource() throws IOException {
        int[] st = new int[3]; // source position, closes, inits
        DataSource src = new DataSource() {
            // open starts at the spec's position and reports the bytes left before 10.
            public long open(SegmentSpec s) { st[0] = (int) s.startPosition; return 10 - st[0]; }
            public int read(byte[] b, int o, int n) {
                if (st[0] >= 10) return -1;
                b[o] = (byte) st[0];
                // Each read claims the full count but writes only the current position as the
                // first byte, so the extractor sees 0, 2, 4, 6, 8.
                st[0] += n;
                return n;
            }
            public void close() { st[1]++; }
        };
        StringBuilder log = new StringBuilder();
        ProgressiveLoadTask[] task = {null};
        Extractor ex = new Extractor() {
            public void init(ChunkOutput o) { st[2]++; }
            public int read(ExtractorInputStream in, SeekPosition s) throws IOException {
                byte[] b = new byte[2];
                if (in.read(b, 0, 2) < 0) return -1;
                log.append(b[0]);
                // Throws at position 2 only while the source has never been closed, so just the
                // first load fails there.
                if (b[0] == 2 && st[1] == 0) throw new IOException();
                // Cancelling after reading position 6 ends the second load at 8.
                if (b[0] == 6) task[0].cancel();
                return 0;
            }
        };
        task[0] = new ProgressiveLoadTask(src, new SegmentSpec(Uri.EMPTY, 0, 10), null, 0, null, new ExtractorHolder(ex));
        // The failed load still keeps its progress, position 4, and closes the source.
        assertThrows(IOException.class, task[0]::load);
        assertEquals(4, task[0].position);
        task[0].load();
        assertEquals(8, task[0].position);
        // Clearing canceled lets a third load resume at 8 and finish at 10.
        task[0].canceled = false;
        task[0].load();
        assertEquals(10, task[0].position);
        assertEquals("02468", log.toString());
        // Each of the three loads closed the source, but the extractor was initialised once; 2 is
        // logged once because later loads resume past it.
        assertArrayEquals(new int[] {10, 3, 1}, st);
    }

    @Test
    public void placeholderTimelineAndTrackTimestamps() {
        ResourceSlot slot = new ResourceSlot(new SessionToken() {}, false);
        Timeline t = slot.getTimeline();
        WindowInfo w = t.getWindow(0, new WindowInfo());
        // The placeholder timeline has one window holding the single period 0.
        assertEquals("1 0 0", t.getWindowCount() + " " + w.firstPeriodIndex + " " + w.lastPeriodIndex);
        TimelinePeriod period = t.getPeriod(0, new TimelinePeriod(), true);
        // Asking for the period with its uid returns the object getUidOfPeriod(0) gives; any other
        // object maps to -1.
        assertSame(t.getUidOfPeriod(0), period.uid);
        assertEquals("0 0", period.windowIndex + " " + t.getIndexOfPeriod(period.uid));
        assertEquals(-1, t.getIndexOfPeriod(new Object()));

        // Only a TimedTrackSource built with true gives a timestamped holder; a plain TrackSource
        // gives none.
        assertTrue(new TrackHolder(new TimedTrackSource(true) {}, 0, 0).hasTimestamp);
        assertFalse(new TrackHolder(new TimedTrackSource(false) {}, 0, 0).hasTimestamp);
        assertFalse(new TrackHolder(new TrackSource() {}, 0, 0).hasTimestamp);
    }
}
