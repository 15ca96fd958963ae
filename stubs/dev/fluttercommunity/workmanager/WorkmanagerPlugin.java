// Stand-in for the workmanager plugin's plugin class (a published Flutter plugin no registry here
// serves), with the members the app's message handler calls. Attached to the engine, it sets the
// project's handler for each operation on its channel: n schedules work, o holds the Context, p the
// callback dispatcher handle.
package dev.fluttercommunity.workmanager;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;

import unnamed.ContextHolder;
import unnamed.OneOffTaskSpec;
import unnamed.PeriodicTaskSpec;
import unnamed.WorkScheduler;
import unnamed.WorkmanagerMessageHandler;

public final class WorkmanagerPlugin implements FlutterPlugin {
    // In the order of WorkmanagerMessageHandler's kinds.
    private static final String[] OPERATIONS = {"initialize", "registerOneOffTask", "registerPeriodicTask",
            "registerProcessingTask", "cancelByUniqueName", "cancelByTag", "cancelAll",
            "isScheduledByUniqueName", "printScheduledTasks"};
    public Scheduling n;
    public ContextHolder o;
    // -1 until initialize sets it.
    public long p = -1L;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        n = new Scheduling(new WorkScheduler(context));
        o = new ContextHolder(context);
        for (int k = 0; k < OPERATIONS.length; k++) {
            new BasicMessageChannel(binding.getBinaryMessenger(),
                    "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerHostApi." + OPERATIONS[k])
                    .setMessageHandler(new WorkmanagerMessageHandler(this, k));
        }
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
