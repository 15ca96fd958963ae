// Stand-in for Flutter's BasicMessageChannel (the engine is a host program, not rebuilt): the handler
// set here answers Dart's messages (see DartSide), and a message sent here goes in-process to the
// handler that Dart set for the channel's name on the same messenger.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;

    /**
     * Unlike Flutter's channel, this one takes no codec, so messages pass as plain Java objects,
     * unencoded.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMessageHandler(MessageHandler handler) {
        Handlers.set(messenger, false, name, handler);
    }

    /** With no handler set, the reply gets null, as when no one listens on the Dart side. */
    public void send(Object message, Reply callback) {
        Object handler = Handlers.of(messenger, true).get(name);
        if (handler instanceof MessageHandler) {
            ((MessageHandler) handler).onMessage(message, callback != null ? callback : reply -> {});
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
