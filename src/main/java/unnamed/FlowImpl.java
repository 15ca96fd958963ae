/*
 * Provides two runtime helpers: doCollect hands a flow's value to a collector or returns a resumed
 * frame's stored result, and launchOperation wraps a task in tracing and schedules it through
 * Operations.launch.
 */
package unnamed;

/** Static entry points of the flow and operation runtime. */
public final class FlowImpl {

    private FlowImpl() {}

    /** Hands the flow's value to collector, in an OperationContinuation frame. */
    public static Object doCollect(ValueSupplier flow, SuspendTarget collector, SuspendFrame completion) {
        // A set sign bit in the label marks a resumed frame: the bit is cleared (0x80000002
        // becomes 2) and the stored result is returned without calling collector again.
        if (completion instanceof OperationContinuation
                && (((OperationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            OperationContinuation frame = (OperationContinuation) completion;
            frame.label &= Integer.MAX_VALUE;
            return frame.result;
        }
        return collector.invoke(flow.get(), new OperationContinuation(completion));
    }

    /** Runs task on the queue as a traced section named label; the future ends when it has run. */
    public static java.util.concurrent.Future launchOperation(WorkScheduler.Tracer tracer, String label, TaskQueue queue, Runnable task) {
        return Operations.launch(new NamedOperation(queue, label, () -> {
            tracer.begin(label);
            try {
                task.run();
            } finally {
                tracer.end();
            }
            return null;
        })).future;
    }
}
