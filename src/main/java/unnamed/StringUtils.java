/*
 * A static text helper with no instances.
 */
package unnamed;

public final class StringUtils {

    private StringUtils() {}

    /** True for an empty string or one of white space only, counting space characters such as U+00A0. */
    public static boolean isBlank(CharSequence text) {
        // An empty string never enters the loop, so it counts as blank; a null text throws.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i)) && !Character.isSpaceChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
