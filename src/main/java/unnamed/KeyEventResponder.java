/*
 * Declares one asynchronous call: the event is sent and the verdict comes back through the
 * callback.
 */
package unnamed;

import android.view.KeyEvent;

/** Hands a key event to the framework; the callback learns whether it was handled. */
public interface KeyEventResponder {

    void sendKeyEvent(KeyEvent event, KeyEventCallback callback);
}
