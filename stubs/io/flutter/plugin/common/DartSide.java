// Stand-in for the Dart side of a Flutter app (Dart code runs in the engine, a host program not
// rebuilt): the one entry point through which a run or a test plays Dart. It calls and messages the
// handlers the app set on the engine's messenger, and sets Dart's own handlers for the app's calls
// and messages.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DartSide {
    public final BinaryMessenger messenger;

    public DartSide(FlutterEngine engine) {
        messenger = engine.getDartExecutor().getBinaryMessenger();
    }

    /**
     * The app's Result: [success, value], [error, code, message, details] or [notImplemented], the
     * last also with no handler set; empty while the handler has not answered.
     */
    public List<Object> invokeMethod(String channel, String method, Object arguments) {
        List<Object> answer = new ArrayList<>();
        Object handler = Handlers.of(messenger, false).get(channel);
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                answer.addAll(Arrays.asList("success", value));
            }

            @Override
            public void error(String code, String message, Object details) {
                answer.addAll(Arrays.asList("error", code, message, details));
            }

            @Override
            public void notImplemented() {
                answer.add("notImplemented");
            }
        };
        if (handler instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), result);
        } else {
            result.notImplemented();
        }
        // Returned at once, so an answer the handler gives later still lands in this list, whereas
        // Dart's invokeMethod gives a Future to await.
        return answer;
    }

    /** The app's reply; null with no handler set, as Flutter's empty reply. */
    public Object send(String channel, Object message) {
        Object[] reply = new Object[1];
        Object handler = Handlers.of(messenger, false).get(channel);
        if (handler instanceof BasicMessageChannel.MessageHandler) {
            ((BasicMessageChannel.MessageHandler) handler).onMessage(message, r -> reply[0] = r);
        }
        return reply[0];
    }

    /** Dart's handler for the app's calls on channel; null removes it. */
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        Handlers.set(messenger, true, channel, handler);
    }

    /** Dart's handler for the app's messages on channel; null removes it. */
    public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler) {
        Handlers.set(messenger, true, channel, handler);
    }
}
