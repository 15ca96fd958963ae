// Stand-in for the Flutter engine's native interface (a host program, not rebuilt). It keeps what it
// is told, so that a run can read it: the refresh rate, the replies by message id, the message
// data cleaned up, and the UI listeners, which a run tells of the first frame as the engine does.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.UiDisplayCallback;

public class FlutterJNI {
    public float refreshRateFPS;
    /** Replies by message id; an empty reply is kept as null. */
    public final Map<Integer, ByteBuffer> replies = new HashMap<>();
    public final List<Long> cleanedUp = new ArrayList<>();
    // Copy-on-write, so that a listener may remove itself while the listeners are told.
    public final List<UiDisplayCallback> uiListeners = new CopyOnWriteArrayList<>();

    public void setRefreshRateFPS(float refreshRateFPS) {
        this.refreshRateFPS = refreshRateFPS;
    }

    /**
     * The real FlutterJNI hands these calls to native code; this stub only records them in the
     * fields above, for a run to read.
     */
    public void invokePlatformMessageEmptyResponseCallback(int responseId) {
        replies.put(responseId, null);
    }

    public void invokePlatformMessageResponseCallback(int responseId, ByteBuffer message, int position) {
        replies.put(responseId, message);
    }

    public void cleanupMessageData(long messageData) {
        cleanedUp.add(messageData);
    }

    public void addIsDisplayingFlutterUiListener(UiDisplayCallback listener) {
        uiListeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(UiDisplayCallback listener) {
        uiListeners.remove(listener);
    }

    public void onFirstFrame() {
        for (UiDisplayCallback listener : uiListeners) {
            listener.onFlutterUiDisplayed();
        }
    }
}
