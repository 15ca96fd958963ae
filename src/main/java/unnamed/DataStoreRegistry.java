/*
 * Resolves a named store's file lazily, at datastore/<name> under the app's files directory, and
 * carries the scope its store uses. The static set of active files, guarded by LOCK, is shared by
 * every registry in the process.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Where a named DataStore keeps its file, and the files that have an active DataStore. */
public final class DataStoreRegistry {
    /** Guards ACTIVE_FILES. */
    public static final Object LOCK = new Object();
    /** Absolute paths of the files that have a DataStore. */
    public static final Set ACTIVE_FILES = new HashSet();

    public final Lazy fileLocation;
    public final Object scope;

    public DataStoreRegistry(Context context, String name, Object scope) {
        this.fileLocation =
                LazyKt.lazy(() -> new FileLocation(new File(context.getFilesDir(), "datastore/" + name)));
        this.scope = scope;
    }
}
