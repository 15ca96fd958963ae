/*
 * Groups several player helpers around two untyped fields, state and extra, whose runtime types
 * depend on the method. These are an AudioManager for volume, a key channel and character composer
 * for key events, a session for release and playback state, a Context and codec selector for
 * renderers, and a format list with a matching SampleOutput array for captions. Each method casts
 * the fields, so callers must fill them to match. For captions, the list constructor sizes the
 * array, createCaptionTracks fills it and consumeCaptionData writes into it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MediaSessionPlayer implements RendererProvider, KeyEventResponder {
    public static SharedState sharedState;
    public static int instanceCount;
    public Object state;
    public Object extra;

    public void setVolume(double volume, boolean showSystemUI) {
        // Clamped to [0, 1] and scaled by the music stream's maximum; for example, 0.5 with a
        // maximum of 15 gives rint(7.5) = 8.
        if (volume < 0.0) {
            volume = 0.0;
        } else if (volume > 1.0) {
            volume = 1.0;
        }
        AudioManager audioManager = (AudioManager) this.state;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int rounded = (int) Math.rint(volume * max);
        // Any non-zero volume clears extra; a volume of zero leaves it untouched.
        if (volume != 0.0) {
            this.extra = null;
        }
        // With showSystemUI set, the system volume panel is shown for the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, rounded, showSystemUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public void consumeCaptionData(long pts, ParsableByteArray buffer) {
        // Nine bytes cover the two 4-byte ints and one byte read next; with fewer, the buffer is
        // left untouched.
        if (buffer.bytesLeft() >= 9) {
            int header1 = buffer.readInt();
            int header2 = buffer.readInt();
            int kind = buffer.readUnsignedByte();
            // The nine header bytes are consumed even when they do not match, and then nothing is
            // forwarded.
            if (header1 == 434 && header2 == 1195456820 && kind == 3) {
                Equality.consumeCaptions(pts, buffer, (SampleOutput[]) this.extra);
            }
        }
    }

    /**
     * Sends the key event as a message map over the key event channel; actions other than
     * down and up are reported as unhandled.
     */
    @Override
    public void sendKeyEvent(KeyEvent event, KeyEventCallback callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.complete(false);
            return;
        }

        // Here extra must be a CharacterComposer; its result for the key's Unicode value must be
        // non-null, since toString is called on it below.
        CharacterComposer keyCodeMapper = (CharacterComposer) this.extra;
        Character character = keyCodeMapper.compose(event.getUnicodeChar());
        // Only ACTION_UP reaches this point as a non-down action, so it becomes a keyup message.
        boolean isKeyUp = action != KeyEvent.ACTION_DOWN;
        TaggedCallback completion = new TaggedCallback(19, callback);
        KeyEventChannel sender = (KeyEventChannel) this.state;

        HashMap<String, Object> keyEventMap = new HashMap<>();
        keyEventMap.put("type", isKeyUp ? "keyup" : "keydown");
        keyEventMap.put("keymap", "android");
        keyEventMap.put("flags", event.getFlags());
        // plainCodePoint is the character with meta state 0, while codePoint uses the event's own
        // meta state.
        keyEventMap.put("plainCodePoint", event.getUnicodeChar(0));
        keyEventMap.put("codePoint", event.getUnicodeChar());
        keyEventMap.put("keyCode", event.getKeyCode());
        keyEventMap.put("scanCode", event.getScanCode());
        keyEventMap.put("metaState", event.getMetaState());
        keyEventMap.put("character", character.toString());
        keyEventMap.put("source", event.getSource());
        keyEventMap.put("deviceId", event.getDeviceId());
        keyEventMap.put("repeatCount", event.getRepeatCount());

        // The channel's reply goes to onMessageResponse, which wraps completion, which in turn
        // wraps the caller's callback.
        TaggedCallback onMessageResponse = new TaggedCallback(20, completion);
        sender.channel.send(keyEventMap, onMessageResponse);
    }

    /**
     * Sets this class's loader on non-null extras so the app's Parcelable classes in them can be
     * unmarshalled; null is ignored.
     */
    public static void ensureBundleClassLoader(Bundle extras) {
        if (extras != null) {
            ClassLoader classLoader = MediaSessionPlayer.class.getClassLoader();
            extras.setClassLoader(classLoader);
        }
    }

    public MediaSessionPlayer(List<TrackFormat> formats) {
        // Keeps the formats in state and creates one empty SampleOutput slot per format for
        // createCaptionTracks.
        this.state = formats;
        this.extra = new SampleOutput[formats.size()];
    }

    public MediaSessionPlayer() {
    }

    public void createCaptionTracks(OutputProvider extractor, TrackIdAllocator probe) {
        // One caption track per format, in list order, so slot i matches format i.
        for (int index = 0; index < ((SampleOutput[]) this.extra).length; index++) {
            probe.nextId();
            probe.checkInitialized();
            SampleOutput track = extractor.track(probe.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) this.state).get(index);
            String sampleMime = format.sampleMimeType;
            boolean isValidMime = "application/cea-608".equals(sampleMime) || "application/cea-708".equals(sampleMime);
            // Any format whose sample MIME type is not CEA-608 or CEA-708, a null type included,
            // fails this check.
            Assertions.checkArgument("Invalid closed caption MIME type provided: " + sampleMime, isValidMime);
            FormatBuilder builder = new FormatBuilder();
            probe.checkInitialized();
            // The new format takes its id from the probe and copies selection flags, language,
            // accessibility channel and initialization data from the input format.
            builder.id = (String) probe.formatId;
            builder.sampleMimeType = MimeTypeUtil.normalize(sampleMime);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.setFormat(new TrackFormat(builder));
            ((SampleOutput[]) this.extra)[index] = track;
        }
    }

    public void releaseSession() {
        SessionImpl session = (SessionImpl) this.state;
        // Controller callbacks are shut down first, so no controller is notified during release.
        session.controllerCallbacks.kill();
        // On API 27 only, pending messages on the session's private mCallback handler are dropped
        // through reflection; any reflection failure is ignored and release continues.
        if (Build.VERSION.SDK_INT == 27) {
            try {
                Field field = session.session.getClass().getDeclaredField("mCallback");
                field.setAccessible(true);
                Handler handler = (Handler) field.get(session.session);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception ignore) {
            }
        }
        // Clearing the callback and the token's extra binder before release detaches this object
        // from the session.
        session.session.setCallback(null);
        session.token.extraBinder.set(null);
        session.session.release();
    }

    @Override
    public MediaRenderer[] createRenderers(Handler eventHandler, RendererListener videoListener, RendererListener audioListener, RendererListener textListener, RendererListener metadataListener) {
        ArrayList<MediaRenderer> renderers = new ArrayList<>();
        // Here extra is the codec selector and state is the Context; both are shared by the video
        // and audio renderers.
        CodecSelector mediaCodecSelector = (CodecSelector) this.extra;
        Context context = (Context) this.state;
        // The renderer order is video, audio, text, metadata, motion, image, and the returned
        // array keeps it.
        renderers.add(new VideoCodecRenderer(context, mediaCodecSelector, eventHandler, videoListener));

        AudioSinkBuilder builder = new AudioSinkBuilder(context);
        // The builder is fresh, so this check passes; built marks it as used once.
        Assertions.checkState(!builder.built);
        builder.built = true;
        // Missing parts get defaults: an empty processor chain and capabilities read from the
        // context.
        if (builder.processorChain == null) {
            SoundProcessor[] processors = new SoundProcessor[0];
            builder.processorChain = new ProcessorChain(processors);
        }
        if (builder.capabilities == null) {
            builder.capabilities = new AudioCapabilitiesSource(context);
        }
        DefaultSink audioSink = new DefaultSink(builder);

        renderers.add(new AudioCodecRenderer(context, mediaCodecSelector, eventHandler, audioListener, audioSink));
        renderers.add(new SubtitleRenderer(textListener, eventHandler.getLooper()));
        renderers.add(new MetaRenderer(metadataListener, eventHandler.getLooper()));
        renderers.add(new MotionRenderer());
        renderers.add(new ImageFrameRenderer(DecoderFactories.DEFAULT));
        return renderers.toArray(new MediaRenderer[0]);
    }

    /**
     * Stores the state, notifies controllers, then pushes a framework PlaybackState that is built
     * once and cached in state.mStateFwk.
     */
    public void updatePlaybackState(PlaybackStateCompat state) {
        SessionImpl s = (SessionImpl) this.state;
        s.playbackState = state;
        synchronized (s.lock) {
            // Broadcast items are walked from last to first under the session lock; a
            // RemoteException from one controller is ignored, so the rest are still notified.
            for (int i = s.controllerCallbacks.beginBroadcast() - 1; i >= 0; i--) {
                ControllerCallback item = (ControllerCallback) s.controllerCallbacks.getBroadcastItem(i);
                try {
                    item.onPlaybackStateChanged(state);
                } catch (RemoteException ignored) {
                }
            }
            s.controllerCallbacks.finishBroadcast();
        }
        // Conversion runs only when nothing is cached; later calls with the same object reuse
        // state.mStateFwk.
        if (state.mStateFwk == null) {
            PlaybackState.Builder builder = PlaybackStateApi21.newBuilder();
            PlaybackStateApi21.setState(builder, state.mState, state.mPosition, state.mSpeed, state.mUpdateTime);
            PlaybackStateApi21.setActions(builder, state.mActions);
            PlaybackStateApi21.setErrorMessage(builder, state.mErrorMessage);
            PlaybackStateApi21.setActiveQueueItemId(builder, state.mActiveItemId);
            for (PlaybackStateCompat.CustomAction action : state.mCustomActions) {
                // A custom action reuses its cached framework object if it has one; a freshly
                // built one is added but not cached on the action.
                PlaybackState.CustomAction builtAction = action.mCustomActionFwk;
                if (builtAction == null) {
                    PlaybackState.CustomAction.Builder customBuilder = PlaybackStateApi21.newCustomActionBuilder(action.mAction, action.mName, action.mIcon);
                    PlaybackStateApi21.setCustomActionExtras(customBuilder, action.mExtras);
                    builtAction = PlaybackStateApi21.buildCustomAction(customBuilder);
                }
                PlaybackStateApi21.addCustomAction(builder, builtAction);
            }
            PlaybackStateApi21.setBufferedPosition(builder, state.mBufferedPosition);
            // Below API 22, the extras are left out of the framework state.
            if (Build.VERSION.SDK_INT >= 22) {
                PlaybackStateApi22.setExtras(builder, state.mExtras);
            }
            state.mStateFwk = PlaybackStateApi21.build(builder);
        }
        s.session.setPlaybackState(state.mStateFwk);
    }
}
