package unnamed;

/** Makes a DataStore's Serializer for its file; the app sets the one in use as serializers. */
public abstract class DataStoreSources {
    public static DataStoreSources serializers;

    public abstract Object create(FileLocation file, Object scope);
}
