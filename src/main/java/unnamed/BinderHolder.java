/*
 * Exposes a settable IBinder field through asBinder, which returns null until the field is set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderWrapper {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
