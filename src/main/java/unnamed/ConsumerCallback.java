/*
 * Takes the tracker as an untyped Object, so each implementer casts it.
 */
package unnamed;

/** Adds what it stands for to a tracker's totals. */
public interface ConsumerCallback {
    void updateCounters(Object tracker);
}
