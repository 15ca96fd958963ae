// Stand-in for the androidx media library's ParcelableVolumeInfo (built into the app, not served by
// any registry here): a session's volume as a controller callback reads it from a parcel.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVolumeInfo implements Parcelable {
    public final int volumeType;
    public final int controlType;
    public final int maxVolume;
    public final int currentVolume;
    public final int audioStream;

    /**
     * Parameters follow parcel order here, while the library's constructor takes the audio stream
     * second, right after the volume type.
     */
    public ParcelableVolumeInfo(int volumeType, int controlType, int maxVolume, int currentVolume, int audioStream) {
        this.volumeType = volumeType;
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.audioStream = audioStream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(volumeType);
        dest.writeInt(controlType);
        dest.writeInt(maxVolume);
        dest.writeInt(currentVolume);
        dest.writeInt(audioStream);
    }

    public static final Creator<ParcelableVolumeInfo> CREATOR = new Creator<ParcelableVolumeInfo>() {
        @Override
        public ParcelableVolumeInfo createFromParcel(Parcel in) {
            return new ParcelableVolumeInfo(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ParcelableVolumeInfo[] newArray(int size) {
            return new ParcelableVolumeInfo[size];
        }
    };
}
