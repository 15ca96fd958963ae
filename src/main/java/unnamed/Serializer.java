package unnamed;

/** The format a DataStore's data takes in its file; made by DataStoreSources.serializers. */
public interface Serializer {
}
