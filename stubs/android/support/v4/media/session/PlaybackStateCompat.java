// Stand-in for the androidx media library's PlaybackStateCompat (built into the app, not served by
// any registry here): only the members the app calls.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateCompat implements Parcelable {
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public final int mState;
    public final long mPosition;
    public final long mActions;
    public final float mSpeed;
    public final CharSequence mErrorMessage;
    public final int mErrorCode;
    public final long mActiveItemId;
    public final long mUpdateTime;
    public final List<CustomAction> mCustomActions;
    public final long mBufferedPosition;
    public final Bundle mExtras;
    /** The framework state built from this one, cached once made. */
    public PlaybackState mStateFwk;

    /**
     * Public here, whereas the library hides this constructor and builds states through
     * PlaybackStateCompat.Builder; nothing here fills mStateFwk, which the library builds lazily
     * in getPlaybackState.
     */
    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions,
            int errorCode, CharSequence errorMessage, long updateTime, List<CustomAction> customActions,
            long activeQueueItemId, Bundle extras) {
        mState = state;
        mPosition = position;
        mBufferedPosition = bufferedPosition;
        mSpeed = speed;
        mActions = actions;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mUpdateTime = updateTime;
        mCustomActions = new ArrayList<>(customActions);
        mActiveItemId = activeQueueItemId;
        mExtras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mState);
        dest.writeLong(mPosition);
        dest.writeFloat(mSpeed);
        dest.writeLong(mUpdateTime);
        dest.writeLong(mBufferedPosition);
        dest.writeLong(mActions);
        TextUtils.writeToParcel(mErrorMessage, dest, flags);
        dest.writeTypedList(mCustomActions);
        dest.writeLong(mActiveItemId);
        dest.writeBundle(mExtras);
        dest.writeInt(mErrorCode);
    }

    public static final Creator<PlaybackStateCompat> CREATOR = new Creator<PlaybackStateCompat>() {
        @Override
        public PlaybackStateCompat createFromParcel(Parcel in) {
            int state = in.readInt();
            long position = in.readLong();
            float speed = in.readFloat();
            long updateTime = in.readLong();
            long buffered = in.readLong();
            long actions = in.readLong();
            CharSequence error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            ArrayList<CustomAction> custom = in.createTypedArrayList(CustomAction.CREATOR);
            long queueId = in.readLong();
            Bundle extras = in.readBundle(PlaybackStateCompat.class.getClassLoader());
            return new PlaybackStateCompat(state, position, buffered, speed, actions, in.readInt(), error,
                    updateTime, custom, queueId, extras);
        }

        @Override
        public PlaybackStateCompat[] newArray(int size) {
            return new PlaybackStateCompat[size];
        }
    };

    public static final class CustomAction implements Parcelable {
        public final String mAction;
        public final CharSequence mName;
        public final int mIcon;
        public final Bundle mExtras;
        /** Its framework action, once made. */
        public PlaybackState.CustomAction mCustomActionFwk;

        /**
         * Public here; the library hides it and builds actions through CustomAction.Builder.
         */
        public CustomAction(String action, CharSequence name, int icon, Bundle extras) {
            mAction = action;
            mName = name;
            mIcon = icon;
            mExtras = extras;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAction);
            TextUtils.writeToParcel(mName, dest, flags);
            dest.writeInt(mIcon);
            dest.writeBundle(mExtras);
        }

        public static final Creator<CustomAction> CREATOR = new Creator<CustomAction>() {
            @Override
            public CustomAction createFromParcel(Parcel in) {
                return new CustomAction(in.readString(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in),
                        in.readInt(), in.readBundle(CustomAction.class.getClassLoader()));
            }

            @Override
            public CustomAction[] newArray(int size) {
                return new CustomAction[size];
            }
        };
    }
}
