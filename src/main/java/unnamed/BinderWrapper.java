/*
 * A subtype of IInterface that declares no members of its own.
 */
package unnamed;

import android.os.IInterface;

public interface BinderWrapper extends IInterface {
}
