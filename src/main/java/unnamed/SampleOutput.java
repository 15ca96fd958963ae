/*
 * Receives a track's format, chunks of its sample bytes read from a ParsableByteArray, and each
 * sample's metadata.
 */
package unnamed;

/** Where a track's format, sample bytes and sample metadata are written. */
public interface SampleOutput {

    void setFormat(TrackFormat format);

    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
