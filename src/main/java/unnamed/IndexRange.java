/*
 * Behaves exactly like IndexProgression; it only gives that range a separate type.
 */
package unnamed;

public final class IndexRange extends IndexProgression {

    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }
}
