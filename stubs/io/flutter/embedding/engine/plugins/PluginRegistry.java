// Stand-in for Flutter's PluginRegistry (the engine is a host program, not rebuilt): adding a plugin
// attaches it to the engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {

    void add(FlutterPlugin plugin);
}
