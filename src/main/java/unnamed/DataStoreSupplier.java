/*
 * Supplies a DataStore-related value on demand, chosen by the kind code. Kind 0 reads the value of
 * the owner's existing store, and any other kind builds a new DataStore for the registry's file.
 * Before building, the supplier claims the file's absolute path in a shared set of active files
 * under a static lock. A second creation for the same path therefore fails with
 * IllegalStateException instead of opening two stores on one file.
 */
package unnamed;

import java.util.Set;

public final class DataStoreSupplier extends CallableSupplier implements ValueSupplier {
    public final int kind;
    public final DataStoreOwner owner;

    public DataStoreSupplier(DataStoreOwner dataStoreOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = dataStoreOwner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((DataStore) owner.store.getValue()).value;
            default:
                DataStoreRegistry registry = owner.registry;
                String absolutePath =
                        ((FileLocation) registry.fileLocation.getValue())
                                .path
                                .getAbsolutePath();
                // The membership check and the add happen under the same lock; if they were
                // separate, two threads could both see the path as absent and both go on to create
                // a store.
                Object obj = DataStoreRegistry.LOCK;
                synchronized (obj) {
                    Set activeFiles = DataStoreRegistry.ACTIVE_FILES;
                    if (activeFiles.contains(absolutePath)) {
                        throw new IllegalStateException(
                                ("There are multiple DataStores active for the same file: "
                                                + absolutePath
                                                + ". You should either maintain your"
                                                + " DataStore as a singleton or confirm that"
                                                + " there is no two DataStore's active on the"
                                                + " same file (by confirming that the scope"
                                                + " is cancelled).")
                                        .toString());
                    }
                    activeFiles.add(absolutePath);
                }
                // The new store gets the registry's scope, the file location, a serializer created
                // for that location and scope, and a MigrationList bound to the registry with code
                // 1.
                return new DataStore(
                        registry.scope,
                        (FileLocation) registry.fileLocation.getValue(),
                        (Serializer)
                                DataStoreSources.serializers.create(
                                        (FileLocation) registry.fileLocation.getValue(),
                                        registry.scope),
                        new MigrationList(registry, 1));
        }
    }
}
