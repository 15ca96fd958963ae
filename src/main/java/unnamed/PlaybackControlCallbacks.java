/*
 * Forwards media control events to the playback foreground service as numeric codes with a flag:
 * start sends 2 and resume sends 1, both with true; stop sends 3 and release sends 4, both with
 * false.
 */
package unnamed;

import org.alrovio.newtv.PlaybackForegroundService;

public final class PlaybackControlCallbacks extends ControlCallbacks {
    public final PlaybackForegroundService service;

    public PlaybackControlCallbacks(PlaybackForegroundService playbackForegroundService) {
        service = playbackForegroundService;
    }

    @Override
    public final void onStart() {
        service.handleControl(2, true);
    }

    @Override
    public final void onResume() {
        service.handleControl(1, true);
    }

    @Override
    public final void onStop() {
        service.handleControl(3, false);
    }

    @Override
    public final void onRelease() {
        service.handleControl(4, false);
    }
}
