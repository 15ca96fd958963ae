package unnamed;

import org.alrovio.newtv.PlaybackForegroundService;

/**
 * Maps callbacks to control codes: start is 2, resume 1, stop 3 and release 4. The flag is true
 * for start and resume only.
 */
public final class PlaybackControlCallbacks extends ControlCallbacks {
    public final PlaybackForegroundService service;

    public PlaybackControlCallbacks(PlaybackForegroundService playbackForegroundService) {
        service = playbackForegroundService;
    }

    @Override
    public final void onStart() {
        byte[] bArr = PlaybackForegroundService.pendingArtBytes;
        service.handleControl(2, true);
    }

    @Override
    public final void onResume() {
        byte[] bArr = PlaybackForegroundService.pendingArtBytes;
        service.handleControl(1, true);
    }

    @Override
    public final void onStop() {
        byte[] bArr = PlaybackForegroundService.pendingArtBytes;
        service.handleControl(3, false);
    }

    @Override
    public final void onRelease() {
        byte[] bArr = PlaybackForegroundService.pendingArtBytes;
        service.handleControl(4, false);
    }
}
