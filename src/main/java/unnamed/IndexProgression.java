/*
 * Holds first, last and step, and each iterator call makes a fresh IndexIterator, so separate
 * iterations don't affect each other.
 */
package unnamed;

import java.util.Iterator;

/** The ints from first to last by step. */
public class IndexProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last, step);
    }
}
