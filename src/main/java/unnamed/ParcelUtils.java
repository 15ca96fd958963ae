/*
 * Static helpers for reading nullable parcelables and for closing resources during cleanup.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

    private ParcelUtils() {}

    /** A parcelable written after its null flag: 0 for null, else the value follows. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // The flag int is always consumed, so the parcel stays aligned for the next read even when
        // null is returned.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /** Closes, ignoring a failure: for cleanup that must not hide the error being thrown. */
    public static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (java.io.IOException e) {
            // Nothing more can be done with it.
        }
    }
}
