/*
 * Iterates the ints of an arithmetic progression, returning next and then adding step until
 * finalElement has been returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a progression; hasNext stays public for callers that read it directly. */
public final class IndexIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // For an empty walk (first 5, last 1, step 1), hasNext starts false and next is last, so
        // nextInt matches finalElement and throws.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        // The walk ends only when next equals finalElement exactly; 1, 4, 7 with step 3 stops
        // after 7.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
