/*
 * Holds the FlutterJNI given at construction and has no other state.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/** The Dart messenger's side of the engine: the FlutterJNI its messages are answered through. */
public final class DartMessengerCore {
    public final FlutterJNI flutterJNI;

    public DartMessengerCore(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
