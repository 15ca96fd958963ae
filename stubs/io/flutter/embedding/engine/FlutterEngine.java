// Stand-in for Flutter's FlutterEngine (a host program, not rebuilt). Made, it does the engine's part
// of joining: it holds the Dart executor, whose messenger the app's channels use, and a FlutterJNI;
// it answers flutter/localization and measures the display's refresh rate. Plugins added to it are
// attached with the app's Context.
package io.flutter.embedding.engine;

import android.content.Context;
import android.hardware.display.DisplayManager;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodChannel;

import unnamed.LocalizationMethodHandler;
import unnamed.LocalizationPlugin;
import unnamed.RefreshRateManager;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    public final FlutterJNI flutterJNI = new FlutterJNI();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        new MethodChannel(dartExecutor, "flutter/localization")
                .setMethodCallHandler(new LocalizationMethodHandler(new LocalizationPlugin(context)));
        RefreshRateManager.getInstance((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE), flutterJNI);
        FlutterPlugin.FlutterPluginBinding binding =
                new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
        // This registry keeps no list of plugins, so adding the same plugin twice attaches it
        // twice, while Flutter's registry skips a plugin class already added.
        plugins = plugin -> plugin.onAttachedToEngine(binding);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
