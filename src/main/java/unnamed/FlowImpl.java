package unnamed;

/** Static entry points of the flow and operation runtime. */
public final class FlowImpl {

    private FlowImpl() {}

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
