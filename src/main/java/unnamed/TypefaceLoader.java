/*
 * Builds Typefaces from streams, resources or font lists, and adds two static utilities: a
 * recursive structural equality check and a version string parser. Stream and resource fonts are
 * copied into a cache file from FontFileCache and loaded with Typeface.createFromFile. The cache
 * file is deleted afterwards whatever the outcome. findBestMatch picks the font closest to a
 * requested weight and italic style, and subclasses supply the two abstract creation methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TypefaceLoader {

    public TypefaceLoader() {
        new ConcurrentHashMap<>();
    }

    /**
     * Compares arrays, lists and maps by contents, recursing into elements and values; anything
     * else goes to Equality.areEqual. That includes other primitive arrays such as float[], and
     * mixed pairs such as a list against an array.
     */
    public static boolean deepEquals(Object obj, Object obj2) {
        if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
            return Arrays.equals((byte[]) obj, (byte[]) obj2);
        }
        if ((obj instanceof int[]) && (obj2 instanceof int[])) {
            return Arrays.equals((int[]) obj, (int[]) obj2);
        }
        if ((obj instanceof long[]) && (obj2 instanceof long[])) {
            return Arrays.equals((long[]) obj, (long[]) obj2);
        }
        if ((obj instanceof double[]) && (obj2 instanceof double[])) {
            return Arrays.equals((double[]) obj, (double[]) obj2);
        }
        if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
            Object[] objArr = (Object[]) obj;
            Object[] objArr2 = (Object[]) obj2;
            if (objArr.length != objArr2.length) {
                return false;
            }
            // Indexes run from 0 to length - 1, so an empty array gives an empty range and the
            // result is true.
            IndexProgression indices = new IndexRange(0, objArr.length - 1, 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                int i;
                do {
                    if (!((IndexIterator) iterator).hasNext) {
                        return true;
                    }
                    i = ((IndexIterator) iterator).nextInt();
                } while (deepEquals(objArr[i], objArr2[i]));
                return false;
            }
        } else if ((obj instanceof List) && (obj2 instanceof List)) {
            List list = (List) obj;
            List list2 = (List) obj2;
            if (list.size() != list2.size()) {
                return false;
            }
            IndexProgression indices2 = new IndexRange(0, list.size() - 1, 1);
            if (!(indices2 instanceof Collection) || !((Collection) indices2).isEmpty()) {
                Iterator iterator = indices2.iterator();
                int i3;
                do {
                    if (!((IndexIterator) iterator).hasNext) {
                        return true;
                    }
                    i3 = ((IndexIterator) iterator).nextInt();
                } while (deepEquals(list.get(i3), list2.get(i3)));
                return false;
            }
        } else {
            if (!(obj instanceof Map) || !(obj2 instanceof Map)) {
                return Equality.areEqual(obj, obj2);
            }
            Map map = (Map) obj;
            Map map2 = (Map) obj2;
            if (map.size() != map2.size()) {
                return false;
            }
            if (!map.isEmpty()) {
                // Equal sizes, plus every key of the first map present in the second with a
                // deep-equal value, make the maps equal; containsKey tells a key mapped to null
                // apart from an absent key.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!map2.containsKey(entry.getKey())
                            || !deepEquals(entry.getValue(), map2.get(entry.getKey()))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Requires major.minor.patch with an optional "-suffix": "1.2.3-beta" gives 1, 2, 3 and
     * "beta", an absent suffix becomes "", and "1.2" or blank input gives null. A number too large
     * for int makes parseInt throw NumberFormatException.
     */
    public static Version parseVersion(String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return null;
        }
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String group = matcher.group(1);
        if (group == null) {
            return null;
        }
        int parseInt = Integer.parseInt(group);
        String group2 = matcher.group(2);
        if (group2 == null) {
            return null;
        }
        int parseInt2 = Integer.parseInt(group2);
        String group3 = matcher.group(3);
        if (group3 == null) {
            return null;
        }
        int parseInt3 = Integer.parseInt(group3);
        String group4 = matcher.group(4);
        return new Version(parseInt, parseInt2, parseInt3, group4 == null ? "" : group4);
    }

    /**
     * Returns null when no cache file is available, when writing the stream reports failure, or
     * when loading throws a RuntimeException; the cache file is deleted in every case.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File cacheFile = FontFileCache.getCacheFile(context);
        if (cacheFile == null) {
            return null;
        }
        try {
            if (FontFileCache.writeStream(cacheFile, inputStream)) {
                return Typeface.createFromFile(cacheFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            cacheFile.delete();
        }
    }

    /**
     * Follows the same flow as createFromStream, but writes the resource with the given id into
     * the cache file.
     */
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        File cacheFile = FontFileCache.getCacheFile(context);
        if (cacheFile == null) {
            return null;
        }
        try {
            if (FontFileCache.writeResource(cacheFile, resources, i)) {
                return Typeface.createFromFile(cacheFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            cacheFile.delete();
        }
    }

    public abstract Typeface createFromFontInfo(Context context, FontRequest fontRequest, Resources resources, int i);

    public abstract Typeface createFromFonts(Context context, FontInfo[] fontInfoArr, int i);

    /**
     * Bit 1 of style asks for weight 700 (otherwise 400), and bit 2 for italic. An empty array
     * yields null.
     */
    public FontInfo findBestMatch(FontInfo[] fontInfoArr, int style) {
        new SizedTable(16, false);
        int weight = 400;
        if ((style & 1) != 0) {
            weight = 700;
        }
        boolean italic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        FontInfo best = null;
        for (FontInfo font : fontInfoArr) {
            // Weight distance counts double and a style mismatch adds only 1, so weight always
            // outranks italic. For a bold upright request, a 700 italic font scores 1 while a 600
            // upright font scores 200.
            int score = (Math.abs(font.weight - weight) * 2) + (font.italic == italic ? 0 : 1);
            // The strict comparison keeps the earlier font on a tie.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public TypefaceLoader(int i) {
    }
}
