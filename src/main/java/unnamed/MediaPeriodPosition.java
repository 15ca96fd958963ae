/*
 * An immutable position in a period, where -1 in adGroupIndex marks content rather than an ad.
 */
package unnamed;

/** A position in a period: in an ad (group and index set) or in content (before its next ad group). */
public final class MediaPeriodPosition {
    public final Object periodId;
    public final long timeUs;
    public final int adGroupIndex;
    public final int adIndex;
    public final int nextAdGroupIndex;

    public MediaPeriodPosition(Object periodId, long timeUs, int adGroupIndex, int adIndex, int nextAdGroupIndex) {
        this.periodId = periodId;
        this.timeUs = timeUs;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        // Only adGroupIndex decides: group 0 counts as an ad and -1 as content, whatever adIndex
        // holds.
        return adGroupIndex != -1;
    }
}
