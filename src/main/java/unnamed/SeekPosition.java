/*
 * A mutable holder that the extractor writes its requested byte position into.
 */
package unnamed;

/** Where an extractor asks to go on reading when its read returns 1. */
public final class SeekPosition {
    public long position;
}
