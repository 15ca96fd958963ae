/*
 * Listens for display changes. For the default display only, it reads the current refresh rate,
 * turns it into the manager's vsync period and passes the rate to the engine through FlutterJNI.
 * Displays being added or removed are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

/** Reads the default display's refresh rate again when it changes, for vsync and the engine. */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final RefreshRateManager manager;
    public final DisplayManager displayManager;
    /** The role of the compiled class this listener shares; the refresh rate manager's is 1. */
    public final int kind;

    public DisplayChangeListener(RefreshRateManager manager, DisplayManager displayManager, int kind) {
        this.manager = manager;
        this.displayManager = displayManager;
        this.kind = kind;
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // The default display is the one the rate was read from.
        if (displayId == Display.DEFAULT_DISPLAY) {
            float refreshRate = displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
            // The period is 1e9 divided by the rate, truncated by the cast: 60 Hz gives 16666666
            // ns and 120 Hz gives 8333333 ns.
            manager.vsyncPeriodNanos = (long) (1E9 / refreshRate);
            manager.flutterJni.setRefreshRateFPS(refreshRate);
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {}

    @Override
    public void onDisplayRemoved(int displayId) {}
}
