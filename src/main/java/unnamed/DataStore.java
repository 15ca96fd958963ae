/*
 * Holds one file's store. The scope, file location, serializer and migrations are fixed at
 * construction; value is the current data, starts as null and is replaced by
 * DataStoreOwner.execute.
 */
package unnamed;

/** A store of one file's data; value is the current data. */
public final class DataStore {
    public final Object scope;
    public final FileLocation file;
    public final Serializer serializer;
    public final MigrationList migrations;
    public Object value;

    public DataStore(Object scope, FileLocation file, Serializer serializer, MigrationList migrations) {
        this.scope = scope;
        this.file = file;
        this.serializer = serializer;
        this.migrations = migrations;
    }
}
