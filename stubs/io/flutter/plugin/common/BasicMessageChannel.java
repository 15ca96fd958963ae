// Stand-in for Flutter's BasicMessageChannel (the engine is a host program, not rebuilt): a message
// goes in-process to the handler set for the channel's name on the same messenger.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMessageHandler(MessageHandler handler) {
        Handlers.set(messenger, name, handler);
    }

    /** With no handler set, the reply gets null, as when no one listens on the Dart side. */
    public void send(Object message, Reply callback) {
        Object handler = Handlers.of(messenger).get(name);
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
