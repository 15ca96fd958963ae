/*
 * Static helpers that score a format's language against a wanted one and read its offload support.
 */
package unnamed;

/** How well a track fits the selection parameters. */
public final class TrackScoring {
    // Channel counts, sample rates and bitrates compare as ints; unknown (-1) is lowest.
    public static final OrderingBase SCORE_ORDERING = NaturalOrdering.INSTANCE;

    private TrackScoring() {}

    /** The normalized language; "und" (undetermined) counts as none. */
    public static String normalizeLanguage(String language) {
        String code = DeviceUtil.normalizeLanguageCode(language);
        // Mapping "und" to null makes an undetermined language score like a missing one.
        return "und".equals(code) ? null : code;
    }

    /** 4 when the format has the language's tag, 2 when only the base language matches, else 0. */
    public static int languageMatchScore(TrackFormat format, String language, boolean isCaptionTrack) {
        String own = normalizeLanguage(format.language);
        String wanted = normalizeLanguage(language);
        // If either side has no language the score is 0, so such tracks earn no language score.
        if (own == null || wanted == null) {
            return 0;
        }
        if (own.equals(wanted)) {
            return 4;
        }
        // Example: "en-GB" against "en-US" compares "en" with "en" and scores 2; "fr" against "en"
        // scores 0.
        return own.split("-")[0].equals(wanted.split("-")[0]) ? 2 : 0;
    }

    /** Whether the renderer can play the format offloaded: bit 0x200 of its support flags. */
    public static boolean isOffloadSupported(SelectionParameters parameters, int formatSupport, TrackFormat format) {
        return (formatSupport & 0x200) != 0;
    }
}
