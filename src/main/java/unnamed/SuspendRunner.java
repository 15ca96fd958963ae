/*
 * Either starts a suspending body in a new frame or hands back a resumed frame's stored result.
 */
package unnamed;

/** Owner of a suspending body; runSuspend runs it in a ChainedContinuation frame. */
public abstract class SuspendRunner {
    public abstract Object run(Resumable frame);

    /** A frame with the top bit of flags set is a resumption: its result is the body's value. */
    public static Object runSuspend(SuspendRunner owner, ContinuationImpl completion) {
        if (completion instanceof ChainedContinuation
                && (((ChainedContinuation) completion).flags & Integer.MIN_VALUE) != 0) {
            ChainedContinuation frame = (ChainedContinuation) completion;
            // Clearing the bit makes the frame's next entry count as a fresh call, not another
            // resumption; for example, flags 0x80000001 become 0x00000001.
            frame.flags &= Integer.MAX_VALUE;
            return frame.result;
        }
        return owner.run(new ChainedContinuation(owner, completion));
    }
}
