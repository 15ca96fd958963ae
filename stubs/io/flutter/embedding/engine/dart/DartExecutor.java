// Stand-in for Flutter's DartExecutor (the engine is a host program, not rebuilt): the messenger
// between the app and the Dart side; channels made on it pass messages in-process.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        // Returns the executor itself, where Flutter's DartExecutor returns a separate wrapping
        // messenger.
        return this;
    }
}
