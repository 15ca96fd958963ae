/*
 * Compares two things by several criteria in turn. Start from START and call one compare method
 * per criterion. Once a step differs, the chain holds LESS or GREATER and ignores every later
 * step; result gives -1, 0 or 1.
 */
package unnamed;

import java.util.Comparator;

/** A comparison of several criteria in turn: the first one that differs decides. */
public final class ChainedComparison {
    public static final ChainedComparison START = new ChainedComparison(0);
    private static final ChainedComparison LESS = new ChainedComparison(-1);
    private static final ChainedComparison GREATER = new ChainedComparison(1);

    private final int result;

    private ChainedComparison(int result) {
        this.result = result;
    }

    private ChainedComparison then(int comparison) {
        // Collapses any comparator value to one of three shared instances, so -5 and -1 both
        // become LESS; an equal step returns this unchanged.
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : this;
    }

    /** false orders before true. */
    public ChainedComparison compareFalseFirst(boolean left, boolean right) {
        // For example, START.compareFalseFirst(false, true) gives LESS, and a later compareInts(9,
        // 1) still answers LESS.
        return result != 0 ? this : then(Boolean.compare(left, right));
    }

    public ChainedComparison compareInts(int left, int right) {
        return result != 0 ? this : then(Integer.compare(left, right));
    }

    public ChainedComparison compareWith(Object left, Object right, Comparator comparator) {
        return result != 0 ? this : then(comparator.compare(left, right));
    }

    public int result() {
        return result;
    }
}
