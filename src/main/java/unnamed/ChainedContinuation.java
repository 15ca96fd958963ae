/*
 * Continuation that stores each resumed result, marks itself as resuming and re-enters
 * SuspendRunner.runSuspend with itself; frame, flags, value and result keep the suspended call's
 * state between entries.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationImpl {
	public final SuspendRunner owner;
	public Frame frame;
	public int flags;
	public Object value;
	public Object result;

	public ChainedContinuation(SuspendRunner runner, ContinuationImpl continuation) {
		super(continuation);
		owner = runner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sets the resume flag and re-enters the suspend function
		this.flags |= Integer.MIN_VALUE;
		return SuspendRunner.runSuspend(owner, this);
	}
}
