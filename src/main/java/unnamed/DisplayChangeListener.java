package unnamed;

import android.hardware.display.DisplayManager;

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
        // Display id 0 is the default display, the one the rate was read from.
        if (displayId == 0) {
            float refreshRate = displayManager.getDisplay(0).getRefreshRate();
            manager.vsyncPeriodNanos = (long) (1E9 / refreshRate);
            manager.flutterJni.setRefreshRateFPS(refreshRate);
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {}

    @Override
    public void onDisplayRemoved(int displayId) {}
}
