/*
 * An abstract comparator base; its constructor ignores the int argument.
 */
package unnamed;

import java.util.Comparator;

/** A Comparator that knows its reverse. */
public abstract class OrderingBase implements Comparator {

    public OrderingBase(int i) {
    }

    public abstract OrderingBase reverse();
}
