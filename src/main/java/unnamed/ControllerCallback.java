/*
 * Declares the calls a media session makes on a controller's callback when something changes:
 * extras, playback state, queue, queue title, volume info and metadata, plus the session being
 * destroyed. As an IInterface it can stand for a callback in another process, so each method may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

/** A media controller's callback interface, as a session calls it. */
public interface ControllerCallback extends IInterface {

    void onExtrasChanged(Bundle extras) throws RemoteException;

    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;

    void onQueueChanged(ArrayList queue) throws RemoteException;

    void onVolumeInfoChanged(ParcelableVolumeInfo volumeInfo) throws RemoteException;

    void onQueueTitleChanged(CharSequence title) throws RemoteException;

    void onSessionDestroyed() throws RemoteException;

    void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException;
}
