/*
 * The range is inclusive: a one-period window has first and last both 0.
 */
package unnamed;

/** A window of a timeline: the range of its periods. */
public final class WindowInfo {
    public int firstPeriodIndex;
    public int lastPeriodIndex;
}
