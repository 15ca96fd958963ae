// Stand-in for the Flutter renderer, under its compiled name (the engine is a host program, not
// rebuilt): a holds its FlutterJNI.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public final class f {
    public final FlutterJNI a;

    public f(FlutterJNI a) {
        this.a = a;
    }
}
