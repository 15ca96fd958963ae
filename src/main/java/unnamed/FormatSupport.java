/*
 * Decodes a renderer's support flags into a yes or no answer.
 */
package unnamed;

/** Reads a renderer's support flags for a format. */
public final class FormatSupport {

    private FormatSupport() {}

    /** The low three bits: 4 handled, 3 handled only beyond the renderer's capabilities. */
    public static boolean isSupported(int support, boolean allowExceedsCapabilities) {
        // The mask keeps the low three bits: support 0x1C gives 4, which is supported, while 3
        // passes only when exceeding capabilities is allowed.
        int level = support & 7;
        return level == 4 || (allowExceedsCapabilities && level == 3);
    }
}
