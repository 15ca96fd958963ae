/*
 * Runs a started Android service that mirrors an app's playback state into a media session and an
 * ongoing media-style notification with previous, play/pause and next buttons. Callers drive it
 * with intents: ACTION_START puts it in the foreground, ACTION_UPDATE copies title, text, flags,
 * position, duration and artwork into its fields, and ACTION_STOP marks playback stopped and
 * leaves the foreground. The fields are the shared state, and changes are pushed out through
 * updateMetadata, updatePlaybackState and, once in the foreground, a rebuilt notification.
 * Notification buttons come back to onStartCommand as MEDIA_CONTROL_ACTION intents, which
 * handleControl applies locally and rebroadcasts inside the package. onCreate must run first,
 * since later methods read sessionHolder with !!.
 */
package org.alrovio.newtv

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadata
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.TypedValue
import java.util.Arrays
import java.util.Collections
import unnamed.ChannelSetup
import unnamed.ControlAction
import unnamed.ForegroundCompat
import unnamed.MediaSessionServiceV29
import unnamed.NotificationBuilder
import unnamed.MetadataBuilder
import unnamed.MediaStyleCompat
import unnamed.PlaybackControlCallbacks
import unnamed.CallbackHandler2
import unnamed.PipHelper
import unnamed.StopForegroundHelper
import unnamed.SessionImpl
import unnamed.SessionImplV22
import unnamed.SessionImplV28
import unnamed.SessionImplV29
import unnamed.StringUtils
import unnamed.MediaSessionPlayer

class PlaybackForegroundService : Service() {
    companion object {
        /**
         * Used for startForeground below API 29, for each notify and for each cancel, so updates
         * replace the one notification instead of adding new ones.
         */
        private const val NOTIFICATION_ID = 1001
        /**
         * Serves as the action of the service intents behind the notification buttons and also as
         * the action of the package-limited broadcast that handleControl sends.
         */
        const val MEDIA_CONTROL_ACTION = "org.alrovio.newtv.MEDIA_CONTROL"
        const val ACTION_START = "org.alrovio.newtv.ACTION_START"
        const val ACTION_UPDATE = "org.alrovio.newtv.ACTION_UPDATE"
        const val ACTION_STOP = "org.alrovio.newtv.ACTION_STOP"

        /**
         * Artwork bytes travel through this static field instead of the intent, so a caller must
         * set it before sending ACTION_UPDATE with has_art true. This class reads it but does not
         * clear it, so a later has_art update decodes the same bytes again unless they were
         * replaced.
         */
        @JvmField
        @Volatile
        var pendingArtBytes: ByteArray? = null
    }

    @JvmField var sessionHolder: MediaSessionPlayer? = null
    /**
     * Set only by ACTION_START; while it is false, updates refresh the session but post no
     * notification.
     */
    @JvmField var isForeground: Boolean  = false
    @JvmField var isPlaying: Boolean = false
    @JvmField var hasNext: Boolean = false
    @JvmField var hasPrevious: Boolean = false
    @JvmField var positionMs: Long = 0L
    @JvmField var durationMs: Long = 0L
    /**
     * Used as the large icon and as session art; null means no art.
     */
    @JvmField var artBitmap: Bitmap? = null
    @JvmField var title: String = "NewTV"
    @JvmField var text: String = "正在后台播放"

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val holder = MediaSessionPlayer()
        holder.extra = ArrayList<Any>()

        val tag = "SelenePlayback"
        if (TextUtils.isEmpty(tag)) {
            throw IllegalArgumentException("tag must not be null or empty")
        }
        var pendingIntent: PendingIntent? = null
        var component: ComponentName? = null
        val intent = Intent("android.intent.action.MEDIA_BUTTON")
        intent.setPackage(packageName)
        // Only when exactly one receiver in this package matches MEDIA_BUTTON does it get wired
        // up; with none or several, pendingIntent stays null and null is passed to
        // setMediaButtonReceiver.
        val queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0)
        if (queryBroadcastReceivers.size == 1) {
            val resolveInfo = queryBroadcastReceivers[0]
            val activityInfo = resolveInfo.activityInfo
            component = ComponentName(activityInfo.packageName, activityInfo.name)
        }
        if (component != null) {
            val mediaButtonIntent = Intent("android.intent.action.MEDIA_BUTTON")
            mediaButtonIntent.component = component
            pendingIntent =
                PendingIntent.getBroadcast(this, 0, mediaButtonIntent, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        }
        // Picks the session implementation by API level, newest first; every branch is then used
        // through casts to SessionImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            holder.state = SessionImplV29(this)
        } else if (Build.VERSION.SDK_INT >= 28) {
            holder.state = SessionImplV28(this)
        } else if (Build.VERSION.SDK_INT >= 22) {
            holder.state = SessionImplV22(this)
        } else {
            holder.state = SessionImpl(this)
        }
        // Falls back to the main looper when the current thread has none.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        val callbackHandler = CallbackHandler2()
        (holder.state as SessionImpl).setCallback(callbackHandler, handler)
        (holder.state as SessionImpl).session
            .setMediaButtonReceiver(pendingIntent)
        val sessionToken: Token? = (holder.state as SessionImpl).token
        if (sessionToken == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        Collections.synchronizedSet(HashSet<Any>())
        if (Build.VERSION.SDK_INT >= 29) {
            MediaSessionServiceV29(this, sessionToken)
        } else {
            MediaControllerCompat.MediaControllerImplApi21(this, sessionToken)
        }
        // Computed once while the static count is still zero: 320 dp in pixels, rounded by adding
        // 0.5 and truncating. For example, density 2.0 gives 640.5, which becomes 640.
        if (MediaSessionPlayer.instanceCount == 0) {
            MediaSessionPlayer.instanceCount = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, resources.displayMetrics) + 0.5f).toInt()
        }
        (holder.state as SessionImpl).session.setFlags(3)
        // 566 = pause, play, skip to previous, skip to next and play/pause
        val playbackState = PlaybackStateCompat(
            PlaybackStateCompat.STATE_PAUSED, 0L, 0L, 0.0f, 566L, 0, null, SystemClock.elapsedRealtime(),
            ArrayList<PlaybackStateCompat.CustomAction>(), -1L, null
        )
        // Publishes an initial paused state at position 0; the updatePlaybackState call at the end
        // replaces it with values taken from the fields.
        holder.updatePlaybackState(playbackState)
        (holder.state as SessionImpl).setCallback(PlaybackControlCallbacks(this), Handler())
        (holder.state as SessionImpl).session.setActive(true)
        // Active listeners have no usable type here; any entry fails
        val listeners = (holder.extra as ArrayList<*>).iterator()
        if (listeners.hasNext()) {
            listeners.next()!!.javaClass
            throw ClassCastException()
        }
        // Stored only after the session is active and before updateMetadata and
        // updatePlaybackState, which both read it with !!.
        sessionHolder = holder
        updateMetadata()
        updatePlaybackState()
    }

    /**
     * The intent is null when the system restarts the sticky service after killing it; nothing is
     * done then, and the fields keep their defaults.
     */
    override fun onStartCommand(intent: android.content.Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            when (intent.action) {
                MEDIA_CONTROL_ACTION -> {
                    // A missing extra reads as -1 and is ignored; any other value goes to
                    // handleControl, even one outside 1 to 4.
                    val controlType = intent.getIntExtra("control_type", -1)
                    if (controlType != -1) {
                        handleControl(controlType, true)
                    }
                }
                ACTION_START -> {
                    // Notification channels exist only from API 26, so the channel is created
                    // before the first notification is built.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ChannelSetup.init()
                        val ch = PipHelper.createChannel()
                        PipHelper.configureChannel(ch)
                        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        nm.createNotificationChannel(ch)
                    }
                    val notification = buildNotification()
                    if (Build.VERSION.SDK_INT >= 29) {
                        ForegroundCompat.startForeground(this, notification)
                    } else {
                        startForeground(NOTIFICATION_ID, notification)
                    }
                    // Only after this point do ACTION_UPDATE and handleControl repost the
                    // notification.
                    isForeground = true
                }
                ACTION_UPDATE -> {
                    val newTitle = intent.getStringExtra("title")
                    val newText = intent.getStringExtra("text")
                    // A null or blank title or text keeps the previous value, so an update may
                    // send only the fields that changed.
                    if (newTitle != null && !StringUtils.isBlank(newTitle)) this.title = newTitle
                    if (newText != null && !StringUtils.isBlank(newText)) this.text = newText
                    // Each flag and time changes only when its key is present; the current value
                    // doubles as the default, so a missing key cannot reset it.
                    if (intent.hasExtra("is_playing")) this.isPlaying = intent.getBooleanExtra("is_playing", this.isPlaying)
                    if (intent.hasExtra("has_next")) this.hasNext = intent.getBooleanExtra("has_next", this.hasNext)
                    if (intent.hasExtra("has_previous")) this.hasPrevious = intent.getBooleanExtra("has_previous", this.hasPrevious)
                    if (intent.hasExtra("position_ms")) this.positionMs = intent.getLongExtra("position_ms", this.positionMs)
                    if (intent.hasExtra("duration_ms")) this.durationMs = intent.getLongExtra("duration_ms", this.durationMs)
                    // Any has_art key replaces the art. False clears it, and so do missing, empty
                    // or undecodable bytes, because decodeByteArray returns null for bad data and
                    // exceptions are caught.
                    if (intent.hasExtra("has_art")) {
                        var decoded: Bitmap? = null
                        if (intent.getBooleanExtra("has_art", false)) {
                            try {
                                val buf = pendingArtBytes
                                if (buf != null && buf.isNotEmpty()) {
                                    decoded = BitmapFactory.decodeByteArray(buf, 0, buf.size)
                                }
                            } catch (_: Exception) {}
                        }
                        this.artBitmap = decoded
                    }
                    // The session is refreshed even when the service is not in the foreground; the
                    // notification is reposted only when it is.
                    updateMetadata()
                    updatePlaybackState()
                    if (isForeground) {
                        val notification = buildNotification()
                        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        nm.notify(NOTIFICATION_ID, notification)
                    }
                }
                ACTION_STOP -> {
                    // Each cleanup step has its own try, so a failure in one does not skip the
                    // others.
                    try {
                        isPlaying = false
                        sessionHolder?.let {
                            // Stopped, with no actions allowed. The last known position is kept.
                            val state = PlaybackStateCompat(
                                PlaybackStateCompat.STATE_STOPPED, this.positionMs, 0L, 0.0f, 0L, 0, null, SystemClock.elapsedRealtime(),
                                ArrayList<PlaybackStateCompat.CustomAction>(), -1L, null
                            )
                            it.updatePlaybackState(state)
                        }
                    } catch (_: Exception) {}
                    try {
                        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        nm.cancel(NOTIFICATION_ID)
                    } catch (_: Exception) {}
                    // The notification is cancelled by id before the service leaves the
                    // foreground.
                    if (Build.VERSION.SDK_INT >= 24) { StopForegroundHelper.stopForeground(this) }
                    else { @Suppress("DEPRECATION") stopForeground(true) }
                    // With its start id, a start that came in after this stop keeps the service.
                    stopSelf(startId)
                }
                else -> {}
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which delivers
        // the null intent handled above.
        return START_STICKY
    }

    /**
     * Each teardown step has its own try, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(NOTIFICATION_ID)
        } catch (_: Exception) {}
        try {
            if (Build.VERSION.SDK_INT >= 24) { StopForegroundHelper.stopForeground(this) }
            else { @Suppress("DEPRECATION") stopForeground(true) }
        } catch (_: Exception) {}
        try {
            val holder = sessionHolder
            (holder!!.state as SessionImpl).session.setActive(false)
            // Active listeners have no usable type here; any entry fails
            val listeners = (holder.extra as ArrayList<*>).iterator()
            if (listeners.hasNext()) {
                listeners.next()!!.javaClass
                throw ClassCastException()
            }
            sessionHolder!!.releaseSession()
        } catch (_: Exception) {}
        super.onDestroy()
    }

    /**
     * Builds the notification from the current fields; sessionHolder must be set by onCreate
     * because the style needs its session token.
     */
    fun buildNotification(): Notification {
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        // contentPending is null when the package has no launch intent, which leaves the
        // notification with no tap action.
        val contentPending = launch?.let { PendingIntent.getActivity(this, 0, it, if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT) }
        val builder : NotificationBuilder
            = NotificationBuilder(this, "playback_media_channel")
        builder.contentTitle = NotificationBuilder.truncate(title)
        builder.contentText = NotificationBuilder.truncate(text)
        // The small icon shows the current state (play while playing), while the button below
        // shows the action (pause while playing).
        builder.notification.icon = if (isPlaying) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause
        builder.setLargeIcon(artBitmap)

        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.category = Notification.CATEGORY_TRANSPORT
        builder.priority = 0
        builder.contentIntent = contentPending
        builder.visibility = Notification.VISIBILITY_PUBLIC
        // Keeps the frequent reposts from ACTION_UPDATE and handleControl from alerting again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)

        // Actions are added in the order previous, play/pause, next. The skip buttons appear only
        // when their flags are set, so the list holds one to three entries.
        val actions = mutableListOf<ControlAction>()
        if (hasPrevious) {
            val intent = buildControlIntent(4)
            actions.add(
                ControlAction(
                    android.R.drawable.ic_media_previous,
                    "上一首",
                    intent
                )
            )
        }
        val playPauseText = if (isPlaying) "暂停" else "播放"
        // Sends 2 (pause) while playing and 1 (play) while paused, matching the control types
        // listed at handleControl.
        val playPauseIntent = if (isPlaying) 2 else 1
        val playPauseIcon = if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        actions.add(ControlAction(
            playPauseIcon,
            playPauseText,
            buildControlIntent(playPauseIntent)
        ))
        if (hasNext) {
            val intent = buildControlIntent(3)
            actions.add(
                ControlAction(
                    android.R.drawable.ic_media_next,
                    "下一首",
                    intent
                )
            )
        }

        // The compact view shows up to the first three actions by index. With hasPrevious false
        // and hasNext true, the actions are play/pause and next, count is 2 and order is [0, 1].
        val count = 3.coerceAtMost(actions.size)
        val order = IntArray(count)
        for (slot in 0 until count) { order[slot] = slot }
        val style =  MediaStyleCompat()
        style.sessionToken = (sessionHolder!!.state as SessionImpl).token
        style.compactViewActions = Arrays.copyOf(order, count)
        builder.setStyle(style)

        for (action in actions) {
            builder.actions.add(action)
        }
        return builder.build()
    }

    /**
     * Each control type serves as its own request code, so the PendingIntents stay distinct. With
     * a shared code, intents that differ only in extras would match, and FLAG_UPDATE_CURRENT would
     * overwrite the extras of the others.
     */
    fun buildControlIntent(controlType: Int): PendingIntent {
        val intent = Intent(this, PlaybackForegroundService::class.java)
        intent.action = MEDIA_CONTROL_ACTION
        intent.putExtra("control_type", controlType)
        val flag =
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getService(this, controlType, intent, flag)
    }

    // Control types: 1 play, 2 pause, 3 next, 4 previous
    fun handleControl(controlType: Int, applyLocally: Boolean) {
        // applyLocally is true on the path from onStartCommand. Only types 1 and 2 change
        // isPlaying; 3 and 4 just repost the unchanged state and leave track changes to the
        // receivers of the broadcast.
        if (applyLocally) {
            if (controlType == 1) {
                isPlaying = true
            } else if (controlType == 2) {
                isPlaying = false
            }
            updatePlaybackState()
            if (isForeground) {
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                nm.notify(NOTIFICATION_ID, buildNotification())
            }
        }
        // Sent whether or not applyLocally is set; setPackage keeps it inside this package.
        sendBroadcast(
            Intent(MEDIA_CONTROL_ACTION).setPackage(packageName)
                .putExtra("control_type", controlType)
        )
    }

    /**
     * Publishes title as the title and text as the artist. Any exception is swallowed, so a failed
     * update is silent.
     */
    fun updateMetadata() {
        try {
            val holder = sessionHolder
            val metadataBuilder = MetadataBuilder(0)
            val bundle = metadataBuilder.bundle
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, text)
            val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
            // The duration key must be registered as a long key (type 0)
            if (keyTypes.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION)
                && (keyTypes.getOrDefault(MediaMetadataCompat.METADATA_KEY_DURATION, null) as Int) != 0
            ) {
                throw IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long")
            }
            // Written straight into the bundle after the type check above; a durationMs of 0 is
            // published as 0.
            bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
            // The same bitmap goes under both ART and ALBUM_ART. Without art neither key is set,
            // so earlier art drops out of the session.
            artBitmap?.let {
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it)
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it)
            }
            val builtMetadata: MediaMetadataCompat =
                MediaMetadataCompat(bundle)
            val impl = holder!!.state as SessionImpl
            impl.metadata = builtMetadata
            // When no framework copy exists yet, one is made by writing the compat object to a
            // Parcel, rewinding to 0 and reading it back as android.media.MediaMetadata; the
            // parcel is recycled once it has been read.
            if (builtMetadata.mMetadataFwk == null) {
                val parcel: Parcel = Parcel.obtain()
                builtMetadata.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                val metadataV21: MediaMetadata = MediaMetadata.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                builtMetadata.mMetadataFwk = metadataV21
            }
            val frameworkMediaMetadata: MediaMetadata =
                builtMetadata.mMetadataFwk
            impl.session.setMetadata(  frameworkMediaMetadata)
        } catch (_: Exception) {}
    }

    /**
     * The position is stamped with the current elapsedRealtime, so controllers extrapolate from it
     * at the given rate. For example, with positionMs at 30000 while playing, two seconds later
     * they show about 32000; while paused, rate 0 keeps it at 30000.
     */
    fun updatePlaybackState() {
        try {
            val stateCode = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            val rate = if (isPlaying) 1.0f else 0.0f
            // 566 = pause, play, skip to previous, skip to next and play/pause
            val state = PlaybackStateCompat(
                stateCode, this.positionMs, 0L, rate, 566L, 0, null, SystemClock.elapsedRealtime(),
                ArrayList<PlaybackStateCompat.CustomAction>(), -1L, null
            )
            // If onCreate has not stored the holder, the !! throws and the catch turns the call
            // into a no-op.
            sessionHolder!!.updatePlaybackState(state)
        } catch (_: Exception) {}
    }
}
