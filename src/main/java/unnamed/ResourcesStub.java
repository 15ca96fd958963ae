/*
 * An abstract Resources subclass whose constructor passes a single null argument to the Resources
 * constructor; DEFAULT_ID is 0.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ResourcesStub extends Resources {
    public static final int DEFAULT_ID = 0;

    protected ResourcesStub() {
        super(null);
    }
}
