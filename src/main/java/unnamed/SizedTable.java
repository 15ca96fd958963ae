/*
 * With accessOrder true, each get moves its entry to the end; the load factor is fixed at 0.75.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A hash table made with an initial size, in insertion or access order. */
public final class SizedTable extends LinkedHashMap {
    static final long serialVersionUID = 1L;

    public SizedTable(int capacity, boolean accessOrder) {
        super(capacity, 0.75f, accessOrder);
    }
}
