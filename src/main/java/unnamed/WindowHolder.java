/*
 * Both objects are made once per holder, so each lookup overwrites what the last one left.
 */
package unnamed;

/** Scratch objects that timelines fill in, kept to avoid allocating on every lookup. */
public final class WindowHolder {
    public final WindowInfo window = new WindowInfo();
    public final TimelinePeriod period = new TimelinePeriod();
}
