/*
 * Stores the array as given and caches its length; get throws outside 0 to count - 1.
 */
package unnamed;

/** A fixed list of values read by index. */
public final class ValueList {
    public final Object[] items;
    public final int count;

    public ValueList(Object... items) {
        this.items = items;
        count = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
