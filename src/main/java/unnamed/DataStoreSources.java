/*
 * create ignores both of its arguments and returns a new Serializer with no overrides on every
 * call.
 */
package unnamed;

/** Makes a DataStore's Serializer for its file; serializers is the one the app uses. */
public final class DataStoreSources {
    public static DataStoreSources serializers = new DataStoreSources();

    public Object create(FileLocation file, Object scope) {
        return new Serializer() {};
    }
}
