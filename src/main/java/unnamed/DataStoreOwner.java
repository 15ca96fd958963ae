/*
 * Owns a DataStore that is built lazily and updates its value through execute, a suspending call
 * with an explicit frame. A first call runs transform, which either returns SUSPENDED or returns
 * the new data. A resumption instead reads the data stored in the frame. Either way, any data that
 * is not a Failure becomes the store's value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds one file's DataStore, made on first use by the registry's rules. */
public final class DataStoreOwner {
    public final DataStoreRegistry registry;
    public final Lazy store;

    public DataStoreOwner(DataStoreRegistry registry) {
        this.registry = registry;
        // The store is not built until store.getValue() is first called.
        this.store = LazyKt.lazy(new DataStoreSupplier(this, 1)::get);
    }

    /**
     * Updates the store: transform gets the current data and answers the new data, in a
     * CbContinuation frame. A frame with the top bit of label set is a resumption: its result is
     * transform's answer. A Failure leaves the data as it was.
     */
    public static Object execute(DataStoreOwner owner, SuspendTarget transform, SuspendStep completion) {
        CbContinuation frame;
        Object data;
        if (completion instanceof CbContinuation
                && (((CbContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CbContinuation) completion;
            // Clearing the top bit means that passing the same frame in again takes the fresh
            // path, not the resumption path.
            frame.label &= Integer.MAX_VALUE;
            data = frame.result;
        } else {
            frame = new CbContinuation(owner, completion);
            data = transform.invoke(((DataStore) owner.store.getValue()).value, frame);
            // SUSPENDED goes straight up to the caller, and nothing is stored yet.
            if (data == SuspendStep.SUSPENDED) {
                return data;
            }
        }
        if (!(data instanceof Failure)) {
            ((DataStore) frame.owner.store.getValue()).value = data;
        }
        return data;
    }
}
