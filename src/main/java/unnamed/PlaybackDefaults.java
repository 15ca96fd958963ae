package unnamed;

/** Defaults of the media session compat layer. */
public final class PlaybackDefaults {
    /** The session flags: handles media buttons (1) and transport controls (2). */
    public static int defaultFlags = 3;

    private PlaybackDefaults() {}
}
