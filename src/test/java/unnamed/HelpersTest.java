/*
 * Tests standalone helpers: TypefaceLoader's deep equality, version parsing, font matching and its
 * loading of typefaces through a cache file. It also covers orderings, cache keys, byte-string
 * utilities, the schema registry's fields and AnchorInfo's text. loader overrides only
 * createFromFontInfo and createFromFonts, both returning null, so every other method tested runs
 * as TypefaceLoader defines it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final TypefaceLoader loader = new TypefaceLoader() {
        @Override
        public Typeface createFromFontInfo(Context c, FontRequest r, android.content.res.Resources res, int i) {
            return null;
        }

        @Override
        public Typeface createFromFonts(Context c, FontInfo[] f, int i) {
            return null;
        }
    };

    @Test
    public void deepEqualsRecursesIntoArraysListsAndMaps() {
        Map<String, Object> a = new HashMap<>();
        // Lists holding int, Object and byte arrays are compared by content, so separately built
        // copies match.
        a.put("k", Arrays.asList(new int[] {1, 2}, new Object[] {"x", new byte[] {3}}));
        a.put("n", null);
        Map<String, Object> b = new HashMap<>();
        b.put("k", Arrays.asList(new int[] {1, 2}, new Object[] {"x", new byte[] {3}}));
        b.put("n", null);
        assertTrue(TypefaceLoader.deepEquals(a, b));
        b.put("k", Arrays.asList(new int[] {1, 2}, new Object[] {"x", new byte[] {4}}));
        assertFalse(TypefaceLoader.deepEquals(a, b));
        // Same key count, but n is swapped for other, both null-valued; a key held by one map only
        // must make them unequal.
        b.remove("n");
        b.put("other", null);
        b.put("k", a.get("k"));
        assertFalse(TypefaceLoader.deepEquals(a, b));
        // Arrays of different length differ, while two empty arrays are equal.
        assertFalse(TypefaceLoader.deepEquals(new Object[] {1}, new Object[] {1, 2}));
        assertTrue(TypefaceLoader.deepEquals(new Object[0], new Object[0]));
    }

    @Test
    public void parseVersionNeedsThreeParts() {
        // The text after the hyphen becomes the suffix; without one it is empty, and two parts or
        // blank input give null.
        Version v = TypefaceLoader.parseVersion("1.2.3-beta");
        assertEquals(Arrays.asList(1, 2, 3, "beta"), Arrays.asList(v.major, v.minor, v.patch, v.suffix));
        assertEquals("", TypefaceLoader.parseVersion("4.0.1").suffix);
        assertNull(TypefaceLoader.parseVersion("1.2"));
        assertNull(TypefaceLoader.parseVersion("  "));
    }

    @Test
    public void findBestMatchWeighsWeightOverItalicAndKeepsFirstTie() {
        FontInfo regular = new FontInfo(400, false);
        FontInfo boldUpright = new FontInfo(700, false);
        FontInfo italic = new FontInfo(400, true);
        // Style 3 is bold italic; no such font exists, and the upright 700 beats the italic 400,
        // so weight outweighs slant; style 2 picks the italic and style 0 the regular.
        FontInfo[] fonts = {regular, italic, boldUpright, new FontInfo(700, false)};
        // Of the two equal 700 upright fonts, the first in the array wins.
        assertSame(boldUpright, loader.findBestMatch(fonts, 3));
        assertSame(italic, loader.findBestMatch(fonts, 2));
        assertSame(regular, loader.findBestMatch(fonts, 0));
        assertNull(loader.findBestMatch(new FontInfo[0], 0));
    }

    @Test
    public void typefacesLoadThroughACacheFileThatIsDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder seen = new StringBuilder();
        // Its font streams read the cache file at their end, before the loader deletes it.
        ResourcesStub res = new ResourcesStub() {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(new byte[] {1, 2, 3}) {
                    @Override
                    public int read(byte[] b) throws IOException {
                        int n = super.read(b);
                        // listFiles()[0] relies on the copied font being the only file in the
                        // cache directory while the stream is read.
                        if (n < 0) seen.append(Arrays.toString(Files.readAllBytes(context.getCacheDir().listFiles()[0].toPath())));
                        return n;
                    }
                };
            }
        };
        assertNotNull(loader.createFromStream(context, res.openRawResource(0)));
        // createFromResource opens resource 1 through res and takes the same cache-file path.
        assertNotNull(loader.createFromResource(context, res, 1, null, 0));
        assertEquals("[1, 2, 3][1, 2, 3]", seen.toString());
        int appName = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        // An id 1000 past app_name is used as one that has no resource; the loader returns null
        // instead of throwing.
        assertNull(loader.createFromResource(context, context.getResources(), appName + 1000, null, 0));
        // Neither the loads nor the failed lookup leave a file in the cache directory.
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void orderingsAndKeys() {
        assertTrue(NaturalOrdering.INSTANCE.compare(1, 2) < 0);
        // reverse flips the order, and reversing twice returns the original singleton.
        assertTrue(NaturalOrdering.INSTANCE.reverse().compare(1, 2) > 0);
        assertSame(NaturalOrdering.INSTANCE, NaturalOrdering.INSTANCE.reverse().reverse());
        Map<String, String> params = Collections.singletonMap("a", "b");
        // CacheKey compares params by content, so a HashMap copy matches a singleton map; null
        // params hash consistently but differ from non-null ones.
        assertEquals(new CacheKey("k", params), new CacheKey("k", new HashMap<>(params)));
        assertEquals(new CacheKey("k", null).hashCode(), new CacheKey("k", null).hashCode());
        assertNotEquals(new CacheKey("k", params), new CacheKey("k", null));
        assertEquals(new StringKey("s"), new StringKey("s"));
        // StringKey hashes as its string, and one holding null is not equal to one holding s.
        assertEquals("s".hashCode(), new StringKey("s").hashCode());
        assertNotEquals(new StringKey("s"), new StringKey(null));
    }

    @Test
    public void byteStringsSchemaAndAnchor() {
        // 0x100000001 has 1 in both its high and low 32-bit halves, and the expected hash 0
        // matches an xor of the halves.
        assertEquals(0, ByteStrings.hashLong(0x100000001L));
        assertEquals(0, ByteStrings.EMPTY.length);
        try {
            // checkNotNull throws NullPointerException with the given name as its message.
            ByteStrings.checkNotNull("value", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("value", e.getMessage());
        }
        assertNotNull(SchemaRegistry.liteSchema);
        // Only the lite schema is set; the full one stays null.
        assertNull(SchemaRegistry.fullSchema);
        AnchorInfo anchor = new AnchorInfo(0);
        anchor.position = 3;
        anchor.valid = true;
        assertEquals("AnchorInfo{mPosition=3, mCoordinate=0, mLayoutFromEnd=false, mValid=true}", anchor.toString());
        // AnchorInfo(1), left unchanged, prints the default form of class name, @ and hash.
        assertTrue(new AnchorInfo(1).toString().startsWith("unnamed.AnchorInfo@"));
    }
}
