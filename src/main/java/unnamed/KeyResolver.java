/*
 * A strategy interface that maps a timeline and a period position to a string key.
 */
package unnamed;

/** Names the key that a position's totals are kept under. */
public interface KeyResolver {
    String resolve(Timeline timeline, MediaPeriodPosition position);
}
