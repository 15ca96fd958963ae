/*
 * Lookups write into a scratch object the caller passes and return that same object, so one
 * WindowInfo or TimelinePeriod can serve many calls.
 */
package unnamed;

/** The windows and periods of what is played; windows group consecutive periods. */
public abstract class Timeline {

    /**
     * A PlaceholderTimeline always answers 1.
     */
    public abstract int getWindowCount();

    /** Fills the window's period range into the given scratch object and returns it. */
    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window);

    /** The index of the period with this uid, or -1 when the timeline has none. */
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /** Fills the period into the given scratch object (its uid only with setIds) and returns it. */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);
}
