/*
 * An immutable format copied field by field from a FormatBuilder, so later changes to the
 * builder's scalar fields do not reach it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A media format; -1 marks a value that is not known. */
public final class TrackFormat {
    public final String id;
    public final String language;
    public final String sampleMimeType;
    public final int roleFlags;
    public final int selectionFlags;
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final int accessibilityChannel;
    /**
     * Codec setup data, one byte array per entry.
     */
    public final List<byte[]> initializationData;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        language = builder.language;
        sampleMimeType = builder.sampleMimeType;
        roleFlags = builder.roleFlags;
        selectionFlags = builder.selectionFlags;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        bitrate = builder.bitrate;
        accessibilityChannel = builder.accessibilityChannel;
        // A null list becomes an empty immutable one, so readers never check for null; a list that
        // is given is shared, not copied.
        initializationData = builder.initializationData == null
                ? Collections.<byte[]>emptyList() : builder.initializationData;
    }
}
