/*
 * Returns one answer for the Dart message replyId to the Flutter engine through FlutterJNI.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/** Answers the engine for one message from Dart; the engine takes one answer, so later ones are dropped. */
public final class PlatformReply implements BinaryMessenger.BinaryReply {
    public final FlutterJNI flutterJNI;
    public final int replyId;
    private final AtomicBoolean done = new AtomicBoolean();

    public PlatformReply(FlutterJNI flutterJNI, int replyId) {
        this.flutterJNI = flutterJNI;
        this.replyId = replyId;
    }

    @Override
    public void reply(ByteBuffer reply) {
        // getAndSet is atomic: if two threads reply at once, only the first reaches the engine.
        if (done.getAndSet(true)) {
            return;
        }
        if (reply == null) {
            flutterJNI.invokePlatformMessageEmptyResponseCallback(replyId);
        } else {
            // The position serves as the byte count, so the answer must be written from the
            // buffer's start up to it.
            flutterJNI.invokePlatformMessageResponseCallback(replyId, reply, reply.position());
        }
    }
}
