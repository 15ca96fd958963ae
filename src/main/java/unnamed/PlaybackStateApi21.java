/*
 * Static one-line forwards to the framework's PlaybackState and CustomAction builders: a caller
 * makes a builder with newBuilder, applies any setters, then calls build; custom actions are built
 * the same way and added before that build.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

/** The framework PlaybackState.Builder steps, one call each. */
public final class PlaybackStateApi21 {

    private PlaybackStateApi21() {}

    public static PlaybackState.Builder newBuilder() {
        return new PlaybackState.Builder();
    }

    /**
     * updateTime is the elapsed-realtime moment at which position was measured; readers advance
     * the position from it at the given speed.
     */
    public static void setState(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
        builder.setState(state, position, speed, updateTime);
    }

    public static void setActions(PlaybackState.Builder builder, long actions) {
        builder.setActions(actions);
    }

    public static void setErrorMessage(PlaybackState.Builder builder, CharSequence error) {
        builder.setErrorMessage(error);
    }

    public static void setActiveQueueItemId(PlaybackState.Builder builder, long id) {
        builder.setActiveQueueItemId(id);
    }

    public static void setBufferedPosition(PlaybackState.Builder builder, long position) {
        builder.setBufferedPosition(position);
    }

    /**
     * Each call appends one more action, and earlier ones stay.
     */
    public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
        builder.addCustomAction(action);
    }

    public static PlaybackState build(PlaybackState.Builder builder) {
        return builder.build();
    }

    /**
     * icon is a drawable resource id; action is the string handed back when the user picks this
     * action.
     */
    public static PlaybackState.CustomAction.Builder newCustomActionBuilder(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    public static void setCustomActionExtras(PlaybackState.CustomAction.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }
}
