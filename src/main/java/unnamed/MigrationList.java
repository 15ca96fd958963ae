/*
 * Pairs a registry with the kind code that selects the migration set.
 */
package unnamed;

/** The migrations a DataStore gets from its registry; kind picks the set. */
public final class MigrationList {
    public final DataStoreRegistry registry;
    public final int kind;

    public MigrationList(DataStoreRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }
}
