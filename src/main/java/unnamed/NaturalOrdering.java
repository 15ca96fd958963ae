/*
 * Orders objects by their own compareTo as a serializable singleton; its reverse is the
 * ReverseOrdering singleton.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
    private static final long serialVersionUID = 0;
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final OrderingBase reverse() {
        return ReverseOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments must implement Comparable, or the cast throws ClassCastException.
        Comparable comparable = (Comparable) obj;
        return comparable.compareTo((Comparable) obj2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
