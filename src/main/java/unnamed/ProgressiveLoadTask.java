/*
 * Loads one media chunk by feeding a data source through an extractor, and can pick up again after
 * an interruption. The position field counts bytes already consumed relative to the segment start.
 * load opens the segment at that offset and reads until the extractor stops or the task is
 * canceled, then records how far it got. cancel only sets a volatile flag, which the read loop
 * checks between reads.
 */
package unnamed;

import java.io.IOException;

public final class ProgressiveLoadTask extends LoadTask {
    public ChunkOutput chunkOutput;
    public long position;
    public volatile boolean canceled;
    public final ExtractorHolder extractorHolder;

    public ProgressiveLoadTask(
            DataSource dataSource,
            SegmentSpec segmentSpec,
            TrackFormat trackFormat,
            int chunkIndex,
            Object trackSelectionData,
            ExtractorHolder extractor) {
        super(
                dataSource,
                segmentSpec,
                2,
                trackFormat,
                chunkIndex,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        extractorHolder = extractor;
    }

    @Override
    public final void load() throws IOException {
        // The extractor is initialised only when nothing has been consumed yet; a later call keeps
        // the extractor's state and continues from the stored offset.
        if (position == 0) {
            extractorHolder.init(chunkOutput, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            SegmentSpec segment =
                    segmentSpec.segmentAt(position);
            ExtractorInputStream input =
                    new ExtractorInputStream(
                            dataSource,
                            segment.startPosition,
                            dataSource.open(segment));
            try {
                while (!canceled) {
                    int result = extractorHolder.extractor.read(input, ExtractorHolder.SEEK_POSITION);
                    // A read result of 1 fails the state check; 0 continues reading, and any other
                    // value stops the loop.
                    Assertions.checkState(result != 1);
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // This runs in finally, so progress is kept even when a read throws; for example,
                // input at 5000 with a segment start of 1000 stores 4000 for the next call.
                position = input.position - segmentSpec.startPosition;
            }
        } finally {
            // The data source is closed on every exit, including a failed open, an extractor error
            // or cancellation.
            ParcelUtils.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancel() {
        canceled = true;
    }
}
