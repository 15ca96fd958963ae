/*
 * Answers every query as a one-window, one-period timeline, whatever index is asked; the period's
 * uid is the shared PERIOD_UID object, so lookups match it by identity.
 */
package unnamed;

/** The timeline of something not yet prepared: one window holding one period. */
public final class PlaceholderTimeline extends Timeline {
    public static final Object PERIOD_UID = new Object();

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public WindowInfo getWindow(int windowIndex, WindowInfo window) {
        window.firstPeriodIndex = 0;
        window.lastPeriodIndex = 0;
        return window;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Identity, not equals: only the PERIOD_UID object itself maps to 0, and any other uid
        // gives -1.
        return uid == PERIOD_UID ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return PERIOD_UID;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        period.uid = setIds ? PERIOD_UID : null;
        period.windowIndex = 0;
        return period;
    }
}
