/*
 * Holds a single final File reference and nothing else.
 */
package unnamed;

import java.io.File;

/** The file a DataStore keeps its data in. */
public final class FileLocation {
    public final File path;

    public FileLocation(File path) {
        this.path = path;
    }
}
