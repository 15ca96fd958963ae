package unnamed;

/** The type of MediaSessionPlayer.sharedState; the app reads no member of it. */
public final class SharedState {
}
