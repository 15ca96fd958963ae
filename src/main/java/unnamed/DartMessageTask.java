/*
 * Runs one platform message from Dart on the Java side. It passes the message and a PlatformReply
 * bound to messageId to the registered handler, or sends an empty response when no handler is set.
 * An async trace section keyed by messageId and a sync section wrap the work. The native message
 * data is released in the finally block on every exit path.
 */
package unnamed;

import android.os.Trace;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DartMessageTask implements Runnable {
    public final DartMessengerCore messenger;
    public final String channelName;
    public final int messageId;
    public final HandlerEntry handler;
    public final ByteBuffer message;
    public final long messageData;

    public DartMessageTask(
            DartMessengerCore messenger,
            String channelName,
            int messageId,
            HandlerEntry handler,
            ByteBuffer message,
            long messageData) {
        this.messenger = messenger;
        this.channelName = channelName;
        this.messageId = messageId;
        this.handler = handler;
        this.message = message;
        this.messageData = messageData;
    }

    @Override
    public final void run() {
        FlutterJNI flutterJNI = this.messenger.flutterJNI;
        String sectionName = TraceHelper.cropName("PlatformChannel ScheduleHandler on " + channelName);
        Equality.beginAsyncSection(sectionName, messageId);
        try {
            TraceHelper.beginSection("DartMessenger#handleMessageFromDart on " + channelName);
            try {
                if (handler != null) {
                    try {
                        // The reply object carries messageId, so the handler can answer this exact
                        // message later.
                        handler.messageHandler.onMessage(message, new PlatformReply(flutterJNI, messageId));
                    } catch (Exception e) {
                        // A handler that throws an Exception still causes an empty response for
                        // this message id, so the message is answered either way.
                        flutterJNI.invokePlatformMessageEmptyResponseCallback(messageId);
                    } catch (Error e) {
                        // Errors go to the current thread's uncaught handler if one is installed;
                        // with none, they are rethrown out of run.
                        Thread thread = Thread.currentThread();
                        if (thread.getUncaughtExceptionHandler() == null) {
                            throw e;
                        }
                        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                    }
                } else {
                    // With no handler, the message gets an empty response right away.
                    flutterJNI.invokePlatformMessageEmptyResponseCallback(messageId);
                }

                if (message != null && message.isDirect()) {
                    // Empty the direct buffer once the handler has returned.
                    ((Buffer) message).limit(0);
                }
            } catch (Throwable t) {
                // If ending the trace section also fails while unwinding, that failure is attached
                // as suppressed so the original throwable is the one that propagates.
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
            Trace.endSection();
        } finally {
            // Runs after the trace section is closed or the throwable is rethrown, so messageData
            // is released whether the handler returns or throws.
            flutterJNI.cleanupMessageData(messageData);
        }
    }
}
