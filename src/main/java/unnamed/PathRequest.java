/*
 * An immutable wrapper for the requested directory type, which may be null.
 */
package unnamed;

/**
 * The kind of external storage directory the Dart side asks for: an Environment.DIRECTORY_* name,
 * or null for the root of the app's external files.
 */
public final class PathRequest {
    public final String type;

    public PathRequest(String type) {
        this.type = type;
    }
}
