/*
 * Caches the platform SDK level and puts language tags into a single form.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

/** What the player reads about the device it runs on. */
public final class DeviceUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceUtil() {}

    /** A language tag in one form (lower case, parts joined by '-'), so tags compare as strings. */
    public static String normalizeLanguageCode(String language) {
        // For example, "en_US" becomes "en-us"; Locale.ROOT makes the lowering the same under
        // every default locale, and null stays null.
        return language == null ? null : language.replace('_', '-').toLowerCase(Locale.ROOT);
    }
}
