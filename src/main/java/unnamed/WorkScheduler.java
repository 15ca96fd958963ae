/*
 * Owns the work store and one serial queue; each operation is handed to FlowImpl.launchOperation
 * with a tracer and a label naming it.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import java.util.List;

/** The work scheduler: its settings, its executors and its work store. */
public final class WorkScheduler {
    public final Settings settings = new Settings();
    public final TaskExecutors executors = new TaskExecutors();
    public final WorkDatabase database;

    public WorkScheduler(Context context) {
        // Constructing the helper does not open the file; that waits for the first query.
        database = new WorkDatabase(context);
    }

    /** Enqueues on the serial queue, so the work is stored before later operations run. */
    public void enqueueUnique(String name, String task, List<String> tags, long period) {
        // The label includes the name, for example "EnqueueUnique_sync" for "sync", so each work
        // shows apart in traces.
        FlowImpl.launchOperation(settings.tracer, "EnqueueUnique_" + name, executors.serialExecutor,
                () -> database.enqueueUnique(name, task, tags, period));
    }

    public static final class Settings {
        public final Tracer tracer = new Tracer();
    }

    public static final class TaskExecutors {
        // One queue, so the scheduler's operations run in the order they were launched.
        public final TaskQueue serialExecutor = new TaskQueue();
    }

    /** Marks an operation as a section of the system trace, on the thread that runs it. */
    public static final class Tracer {
        /**
         * Trace sections are per thread, so begin and end must run on the same thread, with end
         * after begin.
         */
        public void begin(String label) {
            // A work name can make the label longer than a trace section name may be.
            TraceHelper.beginSection(label);
        }

        public void end() {
            Trace.endSection();
        }
    }
}
