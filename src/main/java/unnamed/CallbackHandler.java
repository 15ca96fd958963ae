/*
 * Posts controller events as Messages to whatever Handler is currently set, each carrying an event
 * code, an object and a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/** A controller's callback: whoever registers it sets the handler its events are posted to. */
public final class CallbackHandler {
    public Handler handler;

    /** Events arriving before a handler is set are dropped. */
    public void dispatch(int what, Object obj, Bundle data) {
        // The handler is read once into a local, so a handler replaced or cleared meanwhile cannot
        // be used halfway between obtaining and sending.
        Handler h = handler;
        if (h != null) {
            Message message = h.obtainMessage(what, obj);
            message.setData(data);
            message.sendToTarget();
        }
    }
}
