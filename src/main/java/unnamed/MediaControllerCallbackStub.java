/*
 * Binder stub that receives IMediaControllerCallback transactions and passes them to a
 * CallbackHandler. onTransact checks the interface token on call codes, answers descriptor
 * queries, then reads each code's arguments from the parcel and routes them. Events for codes 1,
 * 3, 9, 11, 12 and 13 reach the handler as dispatch(what, arg, extra) calls, looked up through a
 * weak reference each time. Once the handler is gone, those events are read and dropped.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MediaControllerCallbackStub extends Binder implements ControllerCallback {
    /**
     * Held weakly so this stub does not keep the handler reachable; once it is collected, get()
     * returns null and each event is discarded.
     */
    public final WeakReference callbackRef;

	public MediaControllerCallbackStub(CallbackHandler cb) {
        // Registering under the descriptor lets queryLocalInterface with the same name return this
        // object directly when caller and stub share a process.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        callbackRef = new WeakReference(cb);
    }

    @Override
    public final void onExtrasChanged(android.os.Bundle extras) {
    	throw new AssertionError();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        // Transaction code 3 arrives here and is dispatched as 2, so the handler's codes are not
        // the same as the wire codes.
        CallbackHandler ref = (CallbackHandler) callbackRef.get();
        if (ref != null) {
	        ref.dispatch(2, state, null);
        }
    }

    @Override
    public final void onQueueChanged(ArrayList queue) {
    	throw new AssertionError();
    }

    @Override
    public final void onVolumeInfoChanged(ParcelableVolumeInfo volumeInfo) {
    	throw new AssertionError();
    }

    @Override
    public final IBinder asBinder() {
        // The stub is itself the Binder, so the object handed out for remote calls is this
        // instance.
        return this;
    }

    @Override
    public final void onQueueTitleChanged(CharSequence title) {
    	throw new AssertionError();
    }

    @Override
    public final void onSessionDestroyed() {
    	throw new AssertionError();
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat metadata) {
    	throw new AssertionError();
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION lies outside the range of user call codes, so a descriptor query
        // skips the token check.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }

        // The descriptor string written here is the same one enforced above and attached in the
        // constructor, so all three must stay identical.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }

        // Each case must read its arguments in the order and types the sender wrote them; a
        // skipped or extra read shifts every later value in the parcel.
        switch (code) {
            case 1: {
                String event = data.readString();
                Bundle extra = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                CallbackHandler ref = (CallbackHandler) callbackRef.get();
                if (ref != null)
	                ref.dispatch(1, event, extra);
                break;
            }

            case 2:
                onSessionDestroyed();
                break;

            case 3:
                onPlaybackStateChanged((PlaybackStateCompat) ParcelUtils.readParcelable(data, PlaybackStateCompat.CREATOR));
                break;

            case 4:
                onMetadataChanged((MediaMetadataCompat) ParcelUtils.readParcelable(data, MediaMetadataCompat.CREATOR));
                break;

            case 5:
                onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                break;

            case 6:
                onQueueTitleChanged((CharSequence) ParcelUtils.readParcelable(data, TextUtils.CHAR_SEQUENCE_CREATOR));
                break;

            case 7:
                onExtrasChanged((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;

            case 8:
                onVolumeInfoChanged((ParcelableVolumeInfo) ParcelUtils.readParcelable(data, ParcelableVolumeInfo.CREATOR));
                break;

            case 9: {
                int value = data.readInt();
                CallbackHandler ref = (CallbackHandler) callbackRef.get();
                if (ref != null)
	                ref.dispatch(9, value, null);
                break;
            }

            case 10:
                // the value is read and ignored
                data.readInt();
                break;

            case 11: {
                // Any nonzero int reads as true, so 1 or 5 gives true and only 0 gives false.
                boolean v = data.readInt() != 0;
                CallbackHandler ref = (CallbackHandler) callbackRef.get();
                if (ref != null)
	                ref.dispatch(11, v, null);
                break;
            }

            case 12: {
                int value = data.readInt();
                CallbackHandler ref = (CallbackHandler) callbackRef.get();
                if (ref != null)
	                ref.dispatch(12, value, null);
                break;
            }

            case 13: {
                // Code 13 carries no payload, so both dispatch arguments are null.
                CallbackHandler ref = (CallbackHandler) callbackRef.get();
                if (ref != null)
	                ref.dispatch(13, null, null);
                break;
            }

            // Unrecognised codes go to Binder.onTransact, which handles its own system codes and
            // returns false for the rest.
            default:
                return super.onTransact(code, data, reply, flags);
        }

        // Handled codes return true to report the transaction as consumed.
        return true;
    }
}
