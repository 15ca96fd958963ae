/*
 * Adapts a framework MediaSession.Callback to four hooks that a subclass overrides before callback
 * is handed to the session. The hook names do not describe the transport action each one receives,
 * so follow the forwarding in callback rather than the names.
 */
package unnamed;

import android.media.session.MediaSession;

/**
 * The session callback base: each method does nothing unless overridden. Its framework callback
 * forwards play to onResume, pause to onStart, skip to next to onStop and skip to previous to
 * onRelease.
 */
public class ControlCallbacks {
    /**
     * Created per instance, so each subclass object carries its own framework callback bound to
     * its own hooks.
     */
    public final MediaSession.Callback callback = new MediaSession.Callback() {
        @Override
        public void onPlay() {
            onResume();
        }

        @Override
        public void onPause() {
            onStart();
        }

        @Override
        public void onSkipToNext() {
            // Qualified: the framework callback has an onStop of its own.
            ControlCallbacks.this.onStop();
        }

        @Override
        public void onSkipToPrevious() {
            onRelease();
        }
    };

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onRelease() {
    }
}
