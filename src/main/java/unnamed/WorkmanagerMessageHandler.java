/*
 * Dispatches Flutter messages for the Workmanager plugin by kind. Kind 0 stores the callback
 * dispatcher handle, and 1 and 2 enqueue one-off and periodic tasks. Kinds 4 to 6 cancel work by
 * name, by tag or all of it, and 7 reports whether named work is scheduled. Kind 3 and any other
 * kind reply with unsupported errors. Arguments arrive as the first element of a List, and every
 * branch completes a ReplyAdapter with an Outcome holding either a result or a Failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dev.fluttercommunity.workmanager.WorkmanagerPlugin;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

public final class WorkmanagerMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final WorkmanagerPlugin plugin;

    public WorkmanagerMessageHandler(WorkmanagerPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 0: {
                InitSpec request = (InitSpec) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 6);
                try {
                    long handle = request.callbackHandle;
                    // The handle is persisted in the private flutter_workmanager_plugin
                    // preferences, and apply writes it asynchronously.
                    SharedPreferences.Editor editor = plugin.contextHolder.context
                            .getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE).edit();
                    editor.putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", handle);
                    editor.apply();
                    // The handle is also cached in callbackHandle. The scheduling kinds test it
                    // against -1.
                    plugin.callbackHandle = handle;
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                } catch (Exception e) {
                    // Any exception while storing becomes a Failure reply instead of propagating.
                    callback.complete(new Outcome(new Failure(e)));
                }
                return;
            }
            case 1: {
                OneOffTaskSpec request = (OneOffTaskSpec) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 8);
                // A callbackHandle of -1 counts as uninitialized, so enqueueing is refused with a
                // Failure naming the initialize call.
                if (plugin.callbackHandle == -1L) {
                    Failure failure = new Failure(new Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!"));
                    callback.complete(new Outcome(failure));
                    return;
                }
                try {
                    // Any exception thrown by the wrapper is sent back as a Failure.
                    plugin.workManagerWrapper.enqueueOneOffTask(request);
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                    return;
                }
            }
            case 2: {
                PeriodicTaskSpec request = (PeriodicTaskSpec) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 2);
                // Applies the same initialization guard as kind 1 before the periodic enqueue.
                if (plugin.callbackHandle == -1L) {
                    Failure failure = new Failure(new Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!"));
                    callback.complete(new Outcome(failure));
                    return;
                }
                try {
                    plugin.workManagerWrapper.enqueuePeriodicTask(request);
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                    return;
                }
            }
            case 3: {
                ProcessingTaskSpec request = (ProcessingTaskSpec) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 5);
                // This kind always replies with an UnsupportedOperationException Failure.
                callback.complete(new Outcome(new Failure(new UnsupportedOperationException("Processing tasks are not supported on Android"))));
                return;
            }
            case 4: {
                String name = (String) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 7);
                try {
                    WorkScheduler scheduler = plugin.workManagerWrapper.workManager;
                    // Cancellation is launched on the serial executor under a name built from the
                    // work name; for example, sync gives CancelWorkByName_sync. The reply is sent
                    // right after launching, without waiting on the operation.
                    FlowImpl.launchOperation(scheduler.settings.tracer, "CancelWorkByName_" + name, scheduler.executors.serialExecutor, new CancelWorkTask(name, scheduler));
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                }
                return;
            }
            case 5: {
                String tag = (String) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 3);
                try {
                    WorkScheduler scheduler = plugin.workManagerWrapper.workManager;
                    // Works like cancel by name but is keyed by tag, with the scheduler passed
                    // first to CancelWorkTask.
                    FlowImpl.launchOperation(scheduler.settings.tracer, "CancelWorkByTag_" + tag, scheduler.executors.serialExecutor, new CancelWorkTask(scheduler, tag));
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                }
                return;
            }
            case 6: {
                ReplyAdapter callback = new ReplyAdapter(reply, 4);
                try {
                    WorkScheduler scheduler = plugin.workManagerWrapper.workManager;
                    // Launches a WorkTask on the serial executor under the name CancelAllWork and
                    // replies without waiting on it.
                    FlowImpl.launchOperation(scheduler.settings.tracer, "CancelAllWork", scheduler.executors.serialExecutor, new WorkTask(0, scheduler));
                    callback.complete(new Outcome(UnitValue.INSTANCE));
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                }
                return;
            }
            case 7: {
                boolean scheduled = false;
                String name = (String) ((List) message).get(0);
                ReplyAdapter callback = new ReplyAdapter(reply, 0);
                try {
                    WorkScheduler scheduler = plugin.workManagerWrapper.workManager;
                    WorkQuery query = new WorkQuery(4, name);
                    TaskQueue queue = scheduler.executors.serialExecutor;
                    QueryFunction loader = new QueryFunction(3, query, scheduler.database);
                    // Unlike the cancel kinds, this blocks on future.get until the status list is
                    // loaded. An interrupt or a failed load lands in the catch as a Failure.
                    List statuses = (List) Operations.launch(new NamedOperation(queue, "loadStatusFuture", loader)).future.get();
                    // Scheduled only when there are entries and every one is in state 1 or 2.
                    if (!statuses.isEmpty()) {
                        scheduled = true;
                        if (!statuses.isEmpty()) {
                            for (Object status : statuses) {
                                // For example, states 1 and 2 give true, states 1 and 3 give false
                                // at the 3, and an empty list gives false.
                                int state = ((WorkStatus) status).state;
                                if (state != 1 && state != 2) {
                                    scheduled = false;
                                    break;
                                }
                            }
                        }
                    }
                    callback.complete(new Outcome(Boolean.valueOf(scheduled)));
                } catch (Exception e) {
                    callback.complete(new Outcome(new Failure(e)));
                }
                return;
            }
            default: {
                // Any kind not matched above replies that printScheduledTasks is unsupported.
                ReplyAdapter callback = new ReplyAdapter(reply, 1);
                callback.complete(new Outcome(new Failure(new UnsupportedOperationException("printScheduledTasks is not supported on Android"))));
                return;
            }
        }
    }
}
