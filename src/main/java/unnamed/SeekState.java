package unnamed;

/**
 * Tracks a window index and, for ads only, a period position. lastTimeUs is -1 when no position
 * was given.
 */
public final class SeekState {
    public boolean ended;
    public MediaPeriodPosition period;
    public boolean prepared;
    public final String periodId;
    public final WindowHolder timeline;
    public long lastTimeUs;
    public int windowIndex;

    public SeekState(WindowHolder timeline, String key, int i, MediaPeriodPosition period) {
        this.timeline = timeline;
        periodId = key;
        windowIndex = i;
        long j2 = -1;
        this.lastTimeUs = period == null ? j2 : period.timeUs;
        // Only ad positions are kept, and shouldSkip uses them for its finer ordering checks.
        if (period != null && period.isAd()) {
            this.period = period;
        }
    }

    /**
     * Returns true when the info's position lies past the tracked point. Without a position, only
     * the window index is compared. With lastTimeUs unset, the answer is always false.
     */
    public final boolean shouldSkip(PeriodInfo periodInfo) {
        MediaPeriodPosition position = periodInfo.position;
        if (position == null) {
            return windowIndex != periodInfo.windowIndex;
        }
        long j = lastTimeUs;
        if (j == -1) {
            return false;
        }
        if (position.timeUs <= j) {
            MediaPeriodPosition period = this.period;
            if (period == null) {
                return false;
            }
            Timeline timeline = periodInfo.timeline;
            int indexOfPeriod = timeline.getIndexOfPeriod(position.periodId);
            Timeline timeline2 = periodInfo.timeline;
            int indexOfPeriod2 = timeline2.getIndexOfPeriod(period.periodId);
            // An earlier time or an earlier period is never past the stored ad.
            if (position.timeUs < period.timeUs || indexOfPeriod < indexOfPeriod2) {
                return false;
            }
            if (indexOfPeriod <= indexOfPeriod2) {
                // In the same period, an ad counts as past only if its group is later, or its
                // group is the same and its index is later.
                if (position.isAd()) {
                    int i = position.adGroupIndex;
                    int i2 = period.adGroupIndex;
                    if (i <= i2) {
                        if (i != i2 || position.adIndex <= period.adIndex) {
                            return false;
                        }
                    }
                } else {
                    // Content whose next ad group is at or before the stored ad's group still
                    // precedes that ad.
                    int i3 = position.nextAdGroupIndex;
                    if (i3 != -1 && i3 <= period.adGroupIndex) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Remaps windowIndex from the old timeline to the new one, using the first period of the old
     * window that still exists. When the old timeline lacks the index, the index is kept if the
     * new timeline has it.
     */
    public final boolean updateWindow(Timeline timeline, Timeline timeline2) {
        int i = windowIndex;
        int i2 = -1;
        if (i < timeline.getWindowCount()) {
            WindowHolder holder = this.timeline;
            timeline.getWindow(i, holder.window);
            WindowInfo window = holder.window;
            for (int i3 = window.firstPeriodIndex;
                    i3 <= window.lastPeriodIndex;
                    i3++) {
                int indexOfPeriod = timeline2.getIndexOfPeriod(timeline.getUidOfPeriod(i3));
                if (indexOfPeriod != -1) {
                    i2 = timeline2.getPeriod(indexOfPeriod, holder.period, false).windowIndex;
                    break;
                }
            }
        } else if (i < timeline2.getWindowCount()) {
            i2 = i;
        }
        // windowIndex is overwritten even when the result is false, with -1 if no match was found.
        windowIndex = i2;
        if (i2 == -1) {
            return false;
        }
        MediaPeriodPosition window = this.period;
        // Also fails when the stored ad period no longer exists in the new timeline.
        return window == null || timeline2.getIndexOfPeriod(window.periodId) != -1;
    }
}
