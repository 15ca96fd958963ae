/*
 * Keeps one process-wide manager that knows the display's vsync period and passes the refresh rate
 * to Flutter's engine. getInstance lazily builds the singleton and registers a display listener
 * once. It measures the default display only while the period is unset, so later calls reuse the
 * stored values.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import io.flutter.embedding.engine.FlutterJNI;

public final class RefreshRateManager {
    public static RefreshRateManager instance = null;
    public static DisplayChangeListener displayListener = null;
    public final FlutterJNI flutterJni;
    /**
     * -1 means the period has not been measured yet.
     */
    public long vsyncPeriodNanos = -1;
    public FrameRefresher frameCallback = new FrameRefresher(this, 0L);
    public final MetadataBuilder frameTask = new MetadataBuilder(25, this);

    public RefreshRateManager(FlutterJNI jni) {
        flutterJni = jni;
    }

    public static RefreshRateManager getInstance(
            DisplayManager displayManager, FlutterJNI flutterJni) {
        // The first call's FlutterJNI is kept in the instance, but the refresh rate below is
        // reported to the FlutterJNI passed in the current call.
        if (instance == null) {
            instance = new RefreshRateManager(flutterJni);
        }
        if (displayListener == null) {
            DisplayChangeListener listener =
                    new DisplayChangeListener(instance, displayManager, 1);
            displayListener = listener;
            displayManager.registerDisplayListener(listener, null);
        }
        if (instance.vsyncPeriodNanos == -1) {
            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            float refreshRate = display.getRefreshRate();
            // Nanoseconds per frame, truncated; for example, 60 Hz gives 1E9 / 60, which truncates
            // to 16666666.
            instance.vsyncPeriodNanos = (long) (1E9 / refreshRate);
            flutterJni.setRefreshRateFPS(refreshRate);
        }
        return instance;
    }
}
