/*
 * Wraps the Context from which an audio sink learns the device's audio capabilities; it only
 * stores it.
 */
package unnamed;

import android.content.Context;

/** Where a sink reads the device's audio capabilities: the context it is given. */
public final class AudioCapabilitiesSource {
    public final Context context;

    public AudioCapabilitiesSource(Context context) {
        this.context = context;
    }
}
