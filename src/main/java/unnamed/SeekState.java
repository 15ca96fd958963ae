/*
 * Tracks one playback session tied to a window and, optionally, an ad period. It decides whether
 * new period positions lie past that session and follows its window across timeline changes.
 * lastTimeUs holds the time of the period given at creation, or -1 when there was none. shouldSkip
 * compares an incoming position with that time and the stored ad. updateWindow remaps windowIndex
 * into a new timeline and reports whether the session still exists there.
 */
package unnamed;

public final class SeekState {
    public boolean ended;
    public MediaPeriodPosition period;
    public boolean prepared;
    public final String periodId;
    public final WindowHolder windowHolder;
    public long lastTimeUs;
    public int windowIndex;

    public SeekState(WindowHolder windowHolder, String key, int windowIndex, MediaPeriodPosition period) {
        this.windowHolder = windowHolder;
        periodId = key;
        this.windowIndex = windowIndex;
        this.lastTimeUs = period == null ? -1 : period.timeUs;
        // Only ad periods are kept, so a content period leaves period null, and later checks then
        // rely on lastTimeUs alone.
        if (period != null && period.isAd()) {
            this.period = period;
        }
    }

    public final boolean shouldSkip(PeriodInfo periodInfo) {
        MediaPeriodPosition position = periodInfo.position;
        // Without a position, only a different window index returns true.
        if (position == null) {
            return windowIndex != periodInfo.windowIndex;
        }
        // With no start time, nothing counts as past the session.
        if (lastTimeUs == -1) {
            return false;
        }
        // A later time returns true at once; an equal or earlier time needs the ad comparisons
        // below.
        if (position.timeUs <= lastTimeUs) {
            MediaPeriodPosition period = this.period;
            if (period == null) {
                return false;
            }
            int positionPeriodIndex = periodInfo.timeline.getIndexOfPeriod(position.periodId);
            int adPeriodIndex = periodInfo.timeline.getIndexOfPeriod(period.periodId);
            // A position earlier than the ad's time, or in an earlier period, returns false; a
            // position in a later period skips the block below and returns true.
            if (position.timeUs < period.timeUs || positionPeriodIndex < adPeriodIndex) {
                return false;
            }
            // In the same period, an ad position must be in a later group, or in the same group
            // with a higher ad index; for example, stored group 1 index 0 against position group 1
            // index 2 returns true.
            if (positionPeriodIndex <= adPeriodIndex) {
                if (position.isAd()) {
                    if (position.adGroupIndex <= period.adGroupIndex) {
                        if (position.adGroupIndex != period.adGroupIndex || position.adIndex <= period.adIndex) {
                            return false;
                        }
                    }
                } else {
                    // A content position returns false when its next ad group is at or before the
                    // stored ad's group; -1 means it has no next group.
                    int nextAdGroupIndex = position.nextAdGroupIndex;
                    if (nextAdGroupIndex != -1 && nextAdGroupIndex <= period.adGroupIndex) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public final boolean updateWindow(Timeline oldTimeline, Timeline newTimeline) {
        int newWindowIndex = -1;
        // If the old window still exists, its periods are looked up by uid in the new timeline,
        // and the first one found gives the new window index.
        if (windowIndex < oldTimeline.getWindowCount()) {
            oldTimeline.getWindow(windowIndex, windowHolder.window);
            WindowInfo window = windowHolder.window;
            for (int periodIndex = window.firstPeriodIndex;
                    periodIndex <= window.lastPeriodIndex;
                    periodIndex++) {
                int indexOfPeriod = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                if (indexOfPeriod != -1) {
                    newWindowIndex = newTimeline.getPeriod(indexOfPeriod, windowHolder.period, false).windowIndex;
                    break;
                }
            }
        } else if (windowIndex < newTimeline.getWindowCount()) {
            newWindowIndex = windowIndex;
        }
        windowIndex = newWindowIndex;
        if (newWindowIndex == -1) {
            return false;
        }
        // Valid only if the window was found and any stored ad period still exists in the new
        // timeline.
        return period == null || newTimeline.getIndexOfPeriod(period.periodId) != -1;
    }
}
