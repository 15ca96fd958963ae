/*
 * Wraps one BinaryMessageHandler so the messenger can store it per channel; the handler is fixed
 * once set.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

/** The handler set for a channel, as the messenger keeps it. */
public final class HandlerEntry {
    public final BinaryMessenger.BinaryMessageHandler messageHandler;

    public HandlerEntry(BinaryMessenger.BinaryMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
