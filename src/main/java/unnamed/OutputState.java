/*
 * A mutable holder of one offset, where Long.MAX_VALUE marks it as unset.
 */
package unnamed;

/** A track output's timing; Long.MAX_VALUE while no time offset is set. */
public final class OutputState {
    public long timeOffsetUs = Long.MAX_VALUE;
}
