// Stand-in for the workmanager plugin's plugin class (a published Flutter plugin no registry here
// serves), with the members the app's message handler calls: n schedules work, o holds the
// Context, p the callback dispatcher handle.
package dev.fluttercommunity.workmanager;

import android.content.Context;

import unnamed.ContextHolder;
import unnamed.OneOffTaskSpec;
import unnamed.PeriodicTaskSpec;
import unnamed.WorkScheduler;

public final class WorkmanagerPlugin {
    public final Scheduling n;
    public final ContextHolder o;
    // -1 until initialize sets it.
    public long p = -1L;

    public WorkmanagerPlugin(Context context) {
        n = new Scheduling(new WorkScheduler(context));
        o = new ContextHolder(context);
    }

    /** Enqueues each task as unique work in the scheduler a. */
    public static final class Scheduling {
        public final WorkScheduler a;

        public Scheduling(WorkScheduler a) {
            this.a = a;
        }

        public void b(OneOffTaskSpec task) {
            a.enqueueUnique(task.uniqueName, task.taskName, task.tags, 0);
        }

        public void c(PeriodicTaskSpec task) {
            a.enqueueUnique(task.uniqueName, task.taskName, task.tags, task.frequency);
        }
    }
}
