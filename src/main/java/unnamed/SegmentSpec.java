/*
 * An immutable description of one byte range to load; segmentAt makes a shifted copy.
 */
package unnamed;

import android.net.Uri;

/** What a load reads: a URI from a byte position, for a length (-1 up to its end). */
public final class SegmentSpec {
    public final Uri uri;
    public final long startPosition;
    public final long length;

    public SegmentSpec(Uri uri, long startPosition, long length) {
        this.uri = uri;
        this.startPosition = startPosition;
        this.length = length;
    }

    /** The same spec from offset bytes further on. */
    public SegmentSpec segmentAt(long offset) {
        // Example: start 100, length 50 and offset 20 give start 120, length 30; a length of -1
        // stays -1, and offset 0 returns this.
        return offset == 0 ? this : new SegmentSpec(uri, startPosition + offset, length == -1 ? -1 : length - offset);
    }
}
