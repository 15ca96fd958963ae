// Stand-in for the workmanager plugin's plugin class (a published Flutter plugin no registry here
// serves), with the members the app's message handler calls. Attached to the engine, it sets the
// project's handler for each operation on its channel: workManagerWrapper schedules work,
// contextHolder holds the Context, callbackHandle the callback dispatcher handle.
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
    public WorkManagerWrapper workManagerWrapper;
    public ContextHolder contextHolder;
    // -1 until initialize sets it.
    public long callbackHandle = -1L;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        workManagerWrapper = new WorkManagerWrapper(new WorkScheduler(context));
        contextHolder = new ContextHolder(context);
        for (int k = 0; k < OPERATIONS.length; k++) {
            new BasicMessageChannel(binding.getBinaryMessenger(),
                    "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerHostApi." + OPERATIONS[k])
                    .setMessageHandler(new WorkmanagerMessageHandler(this, k));
        }
    }

    /** Enqueues each task as unique work in the scheduler workManager. */
    public static final class WorkManagerWrapper {
        public final WorkScheduler workManager;

        public WorkManagerWrapper(WorkScheduler workManager) {
            this.workManager = workManager;
        }

        public void enqueueOneOffTask(OneOffTaskSpec task) {
            workManager.enqueueUnique(task.uniqueName, task.taskName, task.tags, 0);
        }

        public void enqueuePeriodicTask(PeriodicTaskSpec task) {
            workManager.enqueueUnique(task.uniqueName, task.taskName, task.tags, task.frequency);
        }
    }
}
