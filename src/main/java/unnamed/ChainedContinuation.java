package unnamed;

public final class ChainedContinuation extends w9 {
	public final SuspendRunner owner;
	public Frame frame;
	public int flags;
	public Object value;
	public Object result;

	public ChainedContinuation(SuspendRunner runner, w9 continuation) {
		super(continuation);
		owner = runner;
	}

	@Override
	public final Object l(Object result) {
		// Stored before re-entering runSuspend, which receives this object.
		this.result = result;
		// sets the resume flag and re-enters the suspend function
		this.flags |= Integer.MIN_VALUE;
		return SuspendRunner.runSuspend(owner, this);
	}
}
