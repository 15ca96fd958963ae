/*
 * Static helpers for MIME type strings.
 */
package unnamed;

import java.util.Locale;

public final class MimeTypeUtil {

    private MimeTypeUtil() {}

    /** Lower case. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        // Locale.ROOT avoids locale-specific case rules such as the Turkish dotted I.
        return mimeType.toLowerCase(Locale.ROOT);
    }
}
