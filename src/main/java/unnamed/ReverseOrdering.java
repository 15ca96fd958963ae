/*
 * An ordering singleton that flips NaturalOrdering by swapping the arguments.
 */
package unnamed;

import java.io.Serializable;

/** Natural order reversed; its reverse is the natural order. */
public final class ReverseOrdering extends OrderingBase implements Serializable {
    private static final long serialVersionUID = 0;
    public static final ReverseOrdering INSTANCE = new ReverseOrdering();

    public ReverseOrdering() {
        super(0);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses the sign: compare(1, 2) becomes natural compare(2, 1),
        // which is positive, so 2 sorts first.
        return NaturalOrdering.INSTANCE.compare(obj2, obj);
    }

    @Override
    public final OrderingBase reverse() {
        // Reversing twice gives the natural ordering itself, not a wrapper around it.
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
