/*
 * An immutable value holding one notification button's icon resource, title and the PendingIntent
 * it fires.
 */
package unnamed;

import android.app.PendingIntent;

/** A notification button: its icon, title and the intent it sends. */
public final class ControlAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public ControlAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
