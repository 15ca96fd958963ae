/*
 * init has an empty body, so calling it has no effect.
 */
package unnamed;

/**
 * The gate the service passes before it touches the API 26 channel classes; those classes need no
 * preparing here, so it holds no state.
 */
public final class ChannelSetup {

    private ChannelSetup() {}

    public static void init() {
    }
}
