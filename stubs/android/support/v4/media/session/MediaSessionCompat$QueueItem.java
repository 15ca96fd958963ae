// Stand-in for the androidx media library's MediaSessionCompat.QueueItem (built into the app, not
// served by any registry here), under its compiled top-level name: a queue entry as a controller
// callback reads it from a parcel.
package android.support.v4.media.session;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionCompat$QueueItem implements Parcelable {
    public final MediaDescription description;
    public final long id;

    public MediaSessionCompat$QueueItem(MediaDescription description, long id) {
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

    public static final Creator<MediaSessionCompat$QueueItem> CREATOR = new Creator<MediaSessionCompat$QueueItem>() {
        @Override
        public MediaSessionCompat$QueueItem createFromParcel(Parcel in) {
            return new MediaSessionCompat$QueueItem(MediaDescription.CREATOR.createFromParcel(in), in.readLong());
        }

        @Override
        public MediaSessionCompat$QueueItem[] newArray(int size) {
            return new MediaSessionCompat$QueueItem[size];
        }
    };
}
