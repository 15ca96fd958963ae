/*
 * Holds a kind code and a target for several roles; in role 0 it collects metadata into a Bundle
 * and rejects values whose key the library registers with another type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

/**
 * One class for several small roles; kind picks the role, and target is what that role works on.
 */
public final class MetadataBuilder {
    public final int kind;
    public final Object target;

    public MetadataBuilder(int kind) {
        this(kind, null);
    }

    public MetadataBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Role 0, the metadata builder: the values put so far, each checked against its key's type. */
    public final Bundle bundle = new Bundle();

    public void putText(String key, CharSequence value) {
        checkType(key, 1, "a CharSequence");
        bundle.putCharSequence(key, value);
    }

    public void putBitmap(String key, Bitmap value) {
        checkType(key, 2, "a Bitmap");
        bundle.putParcelable(key, value);
    }

    private static void checkType(String key, int type, String what) {
        // Keys missing from the map are accepted unchecked; a key mapped to another type code,
        // such as a bitmap key passed to putText, throws.
        Integer known = MediaMetadataCompat.METADATA_KEYS_TYPE.get(key);
        if (known != null && known != type) {
            throw new IllegalArgumentException("The " + key + " key cannot be used to put " + what);
        }
    }
}
