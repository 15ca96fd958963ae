/*
 * Boots the launcher activity under Robolectric and moves started services by hand, because
 * Robolectric records started-service intents rather than running them. launch finds the main
 * activity class from the package's launch intent and sets it up fully. deliver drains the queued
 * service intents into one PlaybackForegroundService controller, which callers pass back in so
 * later intents reach the same instance. The notification and session can only be read after a
 * deliver, since they appear once onStartCommand has run.
 */
package org.alrovio.newtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.DartSide;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.SessionImpl;

/**
 * The app's start in its host, Robolectric: MainActivity from the manifest's launcher intent. It
 * plays the Dart side's part through the Flutter stand-in's DartSide (start, then one update with
 * -Dtitle and -Dtext, then the notification's first button) and Android's part for started
 * services, then prints what the app shows and what reaches Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Hands each service intent the app started to the service, creating it once. */
    public static ServiceController<PlaybackForegroundService> deliver(ServiceController<PlaybackForegroundService> service) {
        Intent intent;
        // Each getNextStartedService call removes the intent it returns, so the loop ends once
        // every pending start is handed over; with none pending, the given controller, possibly
        // null, comes back unchanged.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // The service is created on the first intent only, so create runs once per controller
            // and later calls reuse it.
            if (service == null) {
                service = Robolectric.buildService(PlaybackForegroundService.class).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        return service;
    }

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null for a package without a launcher activity, and
        // the next line would then throw; otherwise its component names the class, loaded
        // reflectively.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // Flutter engine exists when the caller asks for it.
        return Robolectric.buildActivity(main, launch).setup();
    }

    @Test
    public void start() throws Exception {
        // The DartSide lets the test act as Dart: calls it sends reach the app's handlers, and
        // calls the app makes arrive at handlers set on it.
        DartSide dart = new DartSide(((MainActivity) launch().get()).getFlutterEngine());
        String channel = MainActivity.BACKGROUND_PLAYBACK_CHANNEL;
        // Set before start so any call the app makes back on this channel during the run is
        // printed.
        dart.setMethodCallHandler(channel, (call, result) -> System.out.println("Dart got: " + call.method + " " + call.arguments));
        dart.invokeMethod(channel, "start", null);
        Map<String, Object> update = new HashMap<>();
        // System properties let a run choose the title and text, with NewTV and an empty text when
        // unset.
        update.put("title", System.getProperty("title", "NewTV"));
        update.put("text", System.getProperty("text", ""));
        update.put("is_playing", true);
        dart.invokeMethod(channel, "update", update);
        // The Dart calls leave their service starts queued; one deliver creates the service and
        // runs them in order before anything is read from it.
        ServiceController<PlaybackForegroundService> service = deliver(null);
        NotificationManager nm = service.get().getSystemService(NotificationManager.class);
        // getNotification returns null when nothing was posted under id 1001, and the print below
        // would then throw.
        Notification shown = shadowOf(nm).getNotification(1001);
        System.out.println("Notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        for (Notification.Action action : shown.actions) {
            System.out.println("  button: " + action.title);
        }
        // sessionHolder.state is cast to SessionImpl so its raw playback state fields can be
        // printed.
        SessionImpl session = (SessionImpl) service.get().sessionHolder.state;
        System.out.println("Session: state " + session.playbackState.mState + " at " + session.playbackState.mPosition + " ms");
        // Pressing the first button sends its PendingIntent; deliver then passes any service start
        // it caused to the same controller.
        shown.actions[0].actionIntent.send();
        deliver(service);
        // Idling the main looper runs what is still posted there, so a call the button causes
        // toward Dart is printed before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
