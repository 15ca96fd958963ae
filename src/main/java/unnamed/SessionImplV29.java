/*
 * A pass-through constructor; the session itself is built by SessionImpl's constructor.
 */
package unnamed;

import android.content.Context;

/** The session for API 29 and above; it adds nothing the app uses to SessionImplV28. */
public class SessionImplV29 extends SessionImplV28 {

    public SessionImplV29(Context context) {
        super(context);
    }
}
