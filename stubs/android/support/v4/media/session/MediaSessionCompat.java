// Stand-in for the androidx media library's MediaSessionCompat (built into the app, not served by
// any registry here): only its Token and QueueItem, with the members the app calls.
package android.support.v4.media.session;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicReference;

public final class MediaSessionCompat {

    private MediaSessionCompat() {}

    public static final class Token {
        public final MediaSession.Token inner;
        /** The session object behind the token, for controllers in this process; release clears it. */
        public final AtomicReference<Object> extraBinder;

        public Token(MediaSession.Token inner, Object extraBinder) {
            this.inner = inner;
            this.extraBinder = new AtomicReference<>(extraBinder);
        }
    }

    /** A queue entry, as a controller callback reads it from a parcel. */
    public static final class QueueItem implements Parcelable {
        public final MediaDescription description;
        public final long id;

        public QueueItem(MediaDescription description, long id) {
            // Takes the framework MediaDescription where the library takes MediaDescriptionCompat,
            // and, unlike the library, accepts a null description or UNKNOWN_ID without throwing
            // IllegalArgumentException.
            this.description = description;
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            description.writeToParcel(dest, flags);
            dest.writeLong(id);
        }

        public static final Creator<QueueItem> CREATOR = new Creator<QueueItem>() {
            @Override
            public QueueItem createFromParcel(Parcel in) {
                return new QueueItem(MediaDescription.CREATOR.createFromParcel(in), in.readLong());
            }

            @Override
            public QueueItem[] newArray(int size) {
                return new QueueItem[size];
            }
        };
    }
}
