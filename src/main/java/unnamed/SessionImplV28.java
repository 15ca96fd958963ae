/*
 * Passes the context up the constructor chain and inherits everything else unchanged.
 */
package unnamed;

import android.content.Context;

/** The session for API 28 and above; it adds nothing the app uses to SessionImplV22. */
public class SessionImplV28 extends SessionImplV22 {

    public SessionImplV28(Context context) {
        super(context);
    }
}
