/*
 * Groups a track's output with a buffer of its own, made per holder; state is not final and may be
 * replaced.
 */
package unnamed;

/** A track's output with the buffer its sample bytes pass through and its timing state. */
public final class TrackOutputHolder {
    public final SampleOutput output;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public OutputState state;

    public TrackOutputHolder(SampleOutput output, OutputState state) {
        this.output = output;
        this.state = state;
    }
}
