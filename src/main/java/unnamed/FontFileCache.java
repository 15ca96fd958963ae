/*
 * Creates uniquely named empty files in the app cache directory and fills them from a stream or a
 * raw resource; getCacheFile supplies the file that the writers then fill.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Temporary font files in the cache directory, for Typeface.createFromFile. */
public final class FontFileCache {

    private FontFileCache() {}

    /** A new empty file, or null when none can be made. */
    public static File getCacheFile(Context context) {
        File cacheDir = context.getCacheDir();
        // With no cache directory there is nowhere to create the file.
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids keep concurrent callers off each other's names; pid 4000 and tid
        // 4012 give .font4000-4012-0 through -99.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile is false when the name already exists, so the loop tries the next
                // index; after 100 misses the result is null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean writeStream(File file, InputStream inputStream) {
        // false opens the file for overwrite, replacing earlier content; the input stream is not
        // closed here and stays the caller's to close.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A missing resource throws Resources.NotFoundException. */
    public static boolean writeResource(File file, Resources resources, int id) {
        // The resource stream is closed here, and a failure while closing it also returns false.
        try (InputStream in = resources.openRawResource(id)) {
            return writeStream(file, in);
        } catch (IOException e) {
            return false;
        }
    }
}
