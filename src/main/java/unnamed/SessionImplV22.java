/*
 * Only passes the context up to SessionImpl; every behavior is inherited.
 */
package unnamed;

import android.content.Context;

/** The session for API 22 and above; it adds nothing the app uses to SessionImpl. */
public class SessionImplV22 extends SessionImpl {

    public SessionImplV22(Context context) {
        super(context);
    }
}
