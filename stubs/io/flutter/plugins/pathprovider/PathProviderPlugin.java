// Stand-in for the published path_provider plugin's PathProviderPlugin (not served here): attached
// to the engine, it sets the project's handler for each operation on its channel; context is the
// app's Context, and getExternalStoragePaths(PathRequest) answers the external storage directories
// of a kind.
package io.flutter.plugins.pathprovider;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PathProviderHandler;
import unnamed.PathRequest;

public final class PathProviderPlugin implements FlutterPlugin {
    // In PathProviderHandler's order of operations.
    private static final String[] OPERATIONS = {"getTemporaryPath", "getApplicationSupportPath",
            "getApplicationDocumentsPath", "getApplicationCachePath", "getExternalStoragePath",
            "getExternalCachePaths", "getExternalStoragePaths"};
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        for (int i = 0; i < OPERATIONS.length; i++) {
            new BasicMessageChannel(binding.getBinaryMessenger(),
                    "dev.flutter.pigeon.path_provider_android.PathProviderApi." + OPERATIONS[i])
                    .setMessageHandler(new PathProviderHandler(this, i));
        }
    }

    /** Absolute paths, one per storage volume; unavailable volumes (null entries) are left out. */
    public List<String> getExternalStoragePaths(PathRequest request) {
        List<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(request.type)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
