package unnamed;

import java.util.HashMap;

/**
 * The target's type depends on the constructor: accept needs a TrackOutputHolder and
 * updateCounters a PeriodInfo. The wrong pairing throws ClassCastException.
 */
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
        // The bytes are appended to the holder's buffer, and that buffer is then handed to the
        // output as exactly data.length bytes.
        buffer.append(data.length, data);
        holder.output.sampleData(data.length, buffer);
        long j = offsetNanos;
        long j2 = sampleData.timeUs;
        // Long.MIN_VALUE + 1 marks an unset sample time. Then no time offset may be set either,
        // and offsetNanos alone becomes the timestamp.
        if (j2 == -9223372036854775807L) {
            Assertions.checkState(holder.state.timeOffsetUs == Long.MAX_VALUE);
        } else {
            long j3 = holder.state.timeOffsetUs;
            // A set time offset takes precedence over offsetNanos. For example, timeUs 1000 with
            // offset 500 gives 1500, and with the offset unset it gives 1000 + offsetNanos.
            if (j3 == Long.MAX_VALUE) {
                j = j2 + j;
            } else {
                j = j2 + j3;
            }
        }
        holder.output.sampleMetadata(j, flags, data.length, 0, null);
    }

    @Override
    public void updateCounters(Object obj) {
        ByteTracker tracker = (ByteTracker) obj;
        PeriodInfo periodInfo = (PeriodInfo) target;
        MediaPeriodPosition position = periodInfo.position;
        if (position != null) {
            Timeline timeline = periodInfo.timeline;
            String resolve = tracker.keyResolver.resolve(timeline, position);
            HashMap tracker2 = tracker.durations;
            Long l = (Long) tracker2.get(resolve);
            HashMap tracker3 = tracker.counts;
            Long l2 = (Long) tracker3.get(resolve);
            tracker2.put(resolve, Long.valueOf((l == null ? 0L : l.longValue()) + offsetNanos));
            long j = flags;
            if (l2 != null) {
                j += l2.longValue();
            }
            tracker3.put(resolve, Long.valueOf(j));
        }
    }

    public SampleWriter(TrackOutputHolder target, long offsetNanos, int flags) {
        this.target = target;
        this.offsetNanos = offsetNanos;
        this.flags = flags;
    }
}
