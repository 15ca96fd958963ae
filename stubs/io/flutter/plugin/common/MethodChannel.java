// Stand-in for Flutter's MethodChannel (the engine is a host program, not rebuilt): the handler set
// here answers Dart's calls (see DartSide), and a call made here goes in-process to the handler that
// Dart set for the channel's name on the same messenger.
package io.flutter.plugin.common;

public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    /**
     * Takes no MethodCodec, unlike Flutter's channel, so method names and arguments pass as plain
     * Java objects.
     */
    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        Handlers.set(messenger, false, name, handler);
    }

    /** A call whose answer nobody waits for; with no handler set it is dropped. */
    public void invokeMethod(String method, Object arguments) {
        Object handler = Handlers.of(messenger, true).get(name);
        if (handler instanceof MethodCallHandler) {
            ((MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), new Result() {
                @Override
                public void success(Object result) {}

                @Override
                public void error(String code, String message, Object details) {}

                @Override
                public void notImplemented() {}
            });
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
