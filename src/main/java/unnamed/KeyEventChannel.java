/*
 * Opens a BasicMessageChannel named flutter/keyevent on the given messenger; the name must match
 * the framework's side for messages to arrive.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** The channel key events are sent to the framework on. */
public final class KeyEventChannel {
    public final BasicMessageChannel channel;

    public KeyEventChannel(BinaryMessenger messenger) {
        channel = new BasicMessageChannel(messenger, "flutter/keyevent");
    }
}
