/*
 * Mutable track-selection settings, read and written through public fields with no checks.
 */
package unnamed;

/** What the user and the app ask of track selection; the defaults limit nothing. */
public final class SelectionParameters {
    public ValueList preferredLanguages = new ValueList();
    public ValueList preferredMimeTypes = new ValueList();
    /**
     * Integer.MAX_VALUE sets no cap on bitrate or channel count; the boolean flags all start
     * false.
     */
    public int maxBitrate = Integer.MAX_VALUE;
    public int maxChannelCount = Integer.MAX_VALUE;
    public boolean allowNonSeamlessAdaptation;
    public boolean allowMultipleAdaptiveSelections;
    public boolean exceedRendererCapabilities;
    public boolean exceedConstraints;
    public OffloadPreferences offloadPreferences = new OffloadPreferences(0);
}
