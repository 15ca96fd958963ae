/*
 * Stores the Context given at construction in a final field that is never replaced.
 */
package unnamed;

import android.content.Context;

/** Holds the Context a plugin was attached with. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
