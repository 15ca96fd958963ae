/*
 * A mutable set of format fields filled in before a TrackFormat is made; the four counting fields
 * start at -1, and the others start at null or 0.
 */
package unnamed;

import java.util.List;

/** The values of a TrackFormat before it is built; -1 is unknown. */
public final class FormatBuilder {
    public String id;
    public String language;
    public String sampleMimeType;
    public int roleFlags;
    public int selectionFlags;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
