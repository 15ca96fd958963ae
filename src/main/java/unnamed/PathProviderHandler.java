/*
 * Serves path-provider channel messages, with one handler instance per operation code chosen at
 * construction. Each branch asks the plugin's Android Context for a directory, puts the answer at
 * index 0 of a fresh list and replies once. A Throwable thrown inside a branch's try replaces that
 * list with the error list from Equality.errorList. Only the default branch reads the incoming
 * message.
 */
package unnamed;

import android.content.Context;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.io.File;
import java.util.ArrayList;

public final class PathProviderHandler implements BasicMessageChannel.MessageHandler {
    public final int operation;
    public final PathProviderPlugin plugin;

    public PathProviderHandler(PathProviderPlugin plugin, int operation) {
        this.operation = operation;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (operation) {
            // Operation 0 replies with the cache directory path.
            case 0:
                ArrayList arrayList = new ArrayList();
                try {
                    arrayList.add(
                            0, plugin.context.getCacheDir().getPath());
                } catch (Throwable th) {
                    arrayList = Equality.errorList(th);
                }
                reply.reply(arrayList);
                return;
            // Operation 1 replies with the files directory, falling back to a "files" folder under
            // the data directory when getFilesDir returns null.
            case 1:
                ArrayList arrayList2 = new ArrayList();
                try {
                    Context context = plugin.context;
                    File filesDir = context.getFilesDir();
                    arrayList2.add(
                            0,
                            (filesDir == null
                                            ? new File(Equality.getDataDir(context), "files")
                                            : filesDir)
                                    .getPath());
                } catch (Throwable th2) {
                    arrayList2 = Equality.errorList(th2);
                }
                reply.reply(arrayList2);
                return;
            // Operation 2 replies with the app's private "flutter" directory, which getDir creates
            // if it is absent.
            case 2:
                ArrayList arrayList3 = new ArrayList();
                try {
                    Context context2 = plugin.context;
                    // The fallback "app_flutter" matches the name Android gives a directory requested
                    // as "flutter".
                    File dir = context2.getDir("flutter", Context.MODE_PRIVATE);
                    arrayList3.add(
                            0,
                            (dir == null
                                            ? new File(Equality.getDataDir(context2), "app_flutter")
                                            : dir)
                                    .getPath());
                } catch (Throwable th3) {
                    arrayList3 = Equality.errorList(th3);
                }
                reply.reply(arrayList3);
                return;
            // Operation 3 runs the same cache directory lookup as operation 0, so both reply with
            // the same path.
            case 3:
                ArrayList arrayList4 = new ArrayList();
                try {
                    arrayList4.add(
                            0, plugin.context.getCacheDir().getPath());
                } catch (Throwable th4) {
                    arrayList4 = Equality.errorList(th4);
                }
                reply.reply(arrayList4);
                return;
            // When no external storage is available, getExternalFilesDir gives null, and a null
            // entry is sent as a normal reply rather than as an error.
            case 4:
                ArrayList arrayList5 = new ArrayList();
                try {
                    File externalFilesDir = plugin.context.getExternalFilesDir(null);
                    arrayList5.add(
                            0, externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
                } catch (Throwable th5) {
                    arrayList5 = Equality.errorList(th5);
                }
                reply.reply(arrayList5);
                return;
            // Null entries from getExternalCacheDirs, such as those for unavailable volumes, are
            // dropped, so the list may be empty; the whole list becomes the single element of the
            // reply.
            case 5:
                ArrayList arrayList6 = new ArrayList();
                try {
                    ArrayList paths = new ArrayList();
                    for (File file : plugin.context.getExternalCacheDirs()) {
                        if (file != null) {
                            paths.add(file.getAbsolutePath());
                        }
                    }
                    arrayList6.add(0, paths);
                } catch (Throwable th6) {
                    arrayList6 = Equality.errorList(th6);
                }
                reply.reply(arrayList6);
                return;
            // Precondition: the message must be a list whose first element is a PathRequest. That
            // cast runs before the try, so errorList does not cover it.
            default:
                ArrayList arrayList8 = new ArrayList();
                PathRequest pathRequest = (PathRequest) ((ArrayList) obj).get(0);
                try {
                    // The plugin's result for the requested storage type is placed whole at index
                    // 0.
                    arrayList8.add(0, plugin.getExternalStoragePaths(pathRequest));
                } catch (Throwable th7) {
                    arrayList8 = Equality.errorList(th7);
                }
                reply.reply(arrayList8);
                return;
        }
    }
}
