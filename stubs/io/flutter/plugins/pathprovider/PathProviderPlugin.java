// Stand-in for the published path_provider plugin's PathProviderPlugin (not served here): n is the
// app's Context, and a(PathRequest) answers the external storage directories of a kind.
package io.flutter.plugins.pathprovider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PathRequest;

public final class PathProviderPlugin {
    public final Context n;

    public PathProviderPlugin(Context n) {
        this.n = n;
    }

    /** Absolute paths, one per storage volume; unavailable volumes (null entries) are left out. */
    public List<String> a(PathRequest request) {
        List<String> paths = new ArrayList<>();
        for (File dir : n.getExternalFilesDirs(request.type)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
