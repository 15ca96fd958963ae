// Stand-in for the Flutter engine's BinaryMessenger (a host program, not rebuilt). Channels made on
// a messenger pass their messages in-process, with no codec: see Handlers.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Declares no send or setMessageHandler, unlike Flutter's interface.
 */
public interface BinaryMessenger {

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
