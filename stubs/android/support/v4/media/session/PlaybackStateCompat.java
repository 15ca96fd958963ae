// Stand-in for the androidx media library's PlaybackStateCompat (built into the app, not served by
// any registry here): only the members the app calls, under their compiled field names.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateCompat implements Parcelable {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public final int n;          // state
    public final long o;         // position
    public final long p;         // actions
    public final float q;        // speed
    public final CharSequence r; // error message
    public final int s;          // error code
    public final long t;         // active queue item id
    public final long u;         // update time
    public final List<CustomAction> v;
    public final long w;         // buffered position
    public final Bundle x;       // extras
    /** The framework state built from this one, cached once made. */
    public PlaybackState y;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions,
            int errorCode, CharSequence errorMessage, long updateTime, List<CustomAction> customActions,
            long activeQueueItemId, Bundle extras) {
        n = state;
        o = position;
        w = bufferedPosition;
        q = speed;
        p = actions;
        s = errorCode;
        r = errorMessage;
        u = updateTime;
        v = new ArrayList<>(customActions);
        t = activeQueueItemId;
        x = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(n);
        dest.writeLong(o);
        dest.writeFloat(q);
        dest.writeLong(u);
        dest.writeLong(w);
        dest.writeLong(p);
        TextUtils.writeToParcel(r, dest, flags);
        dest.writeTypedList(v);
        dest.writeLong(t);
        dest.writeBundle(x);
        dest.writeInt(s);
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
        public final String n;          // name
        public final CharSequence o;    // label
        public final int p;             // icon
        public final Bundle q;          // extras
        /** Its framework action, once made. */
        public PlaybackState.CustomAction r;

        public CustomAction(String name, CharSequence label, int icon, Bundle extras) {
            n = name;
            o = label;
            p = icon;
            q = extras;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(n);
            TextUtils.writeToParcel(o, dest, flags);
            dest.writeInt(p);
            dest.writeBundle(q);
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
