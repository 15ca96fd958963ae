/*
 * One class with two roles chosen by the constructor used. As a SampleConsumer it writes a
 * sample's bytes and metadata to a TrackOutputHolder's output. As a ConsumerCallback it adds a
 * duration and a count to per-key totals in a ByteTracker for a PeriodInfo. offsetNanos is a time
 * offset in the first role and an amount to add in the second; flags is the sample flags or a
 * count increment. Calling the method that does not match the target's type throws
 * ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public final class SampleWriter implements SampleConsumer, ConsumerCallback {
    public final Object target;
    public final int flags;
    public final long offsetNanos;

    public SampleWriter(PeriodInfo target, int flags, long offsetNanos, long extra) {
        this.target = target;
        this.flags = flags;
        this.offsetNanos = offsetNanos;
    }

    @Override
    public void accept(Object obj) {
        SampleData sampleData = (SampleData) obj;
        TrackOutputHolder holder = (TrackOutputHolder) target;
        Assertions.checkNotNull(holder.state);
        byte[] data = BytesUtil.toBytes(sampleData.data, sampleData.offset);
        ParsableByteArray buffer = holder.buffer;
        // The bytes go into the holder's shared buffer first, and sampleData then reads
        // data.length bytes from that buffer.
        buffer.append(data.length, data);
        holder.output.sampleData(data.length, buffer);
        long timeUs = offsetNanos;
        long sampleTimeUs = sampleData.timeUs;
        // An unset sample time is allowed only while the holder has no offset, meaning
        // timeOffsetUs is still Long.MAX_VALUE; the constructor offset alone then becomes the
        // time.
        if (sampleTimeUs == -9223372036854775807L) {
            Assertions.checkState(holder.state.timeOffsetUs == Long.MAX_VALUE);
        } else {
            long timeOffsetUs = holder.state.timeOffsetUs;
            // Long.MAX_VALUE means the holder has no offset, so the constructor offset applies: a
            // sample at 2000 with offset 500 gives 2500, while a holder offset of 100 would give
            // 2100.
            if (timeOffsetUs == Long.MAX_VALUE) {
                timeUs = sampleTimeUs + timeUs;
            } else {
                timeUs = sampleTimeUs + timeOffsetUs;
            }
        }
        holder.output.sampleMetadata(timeUs, flags, data.length, 0, null);
    }

    @Override
    public void updateCounters(Object obj) {
        ByteTracker tracker = (ByteTracker) obj;
        PeriodInfo periodInfo = (PeriodInfo) target;
        MediaPeriodPosition position = periodInfo.position;
        // A period without a position changes no totals.
        if (position != null) {
            Timeline timeline = periodInfo.timeline;
            String key = tracker.keyResolver.resolve(timeline, position);
            HashMap durations = tracker.durations;
            Long duration = (Long) durations.get(key);
            HashMap counts = tracker.counts;
            Long count = (Long) counts.get(key);
            // A missing key starts from 0; for example, a stored 300 plus offsetNanos 200 becomes
            // 500.
            durations.put(key, Long.valueOf((duration == null ? 0L : duration.longValue()) + offsetNanos));
            // The count grows by flags; for example, a stored 4 with flags 1 becomes 5.
            long newCount = flags;
            if (count != null) {
                newCount += count.longValue();
            }
            counts.put(key, Long.valueOf(newCount));
        }
    }

    public SampleWriter(TrackOutputHolder target, long offsetNanos, int flags) {
        this.target = target;
        this.offsetNanos = offsetNanos;
        this.flags = flags;
    }
}
