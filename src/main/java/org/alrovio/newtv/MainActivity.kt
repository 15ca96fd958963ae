/*
 * Connects a Dart method channel to the playback foreground service. Dart calls start, update or
 * stop, and each call becomes an Intent to PlaybackForegroundService with the matching action;
 * update carries only the keys Dart sent. In the other direction, a MediaControlReceiver
 * registered in onCreate catches the service's media control broadcasts and reaches Dart through
 * backgroundPlaybackChannel. The receiver lives from onCreate to onDestroy.
 */
package org.alrovio.newtv

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import unnamed.MediaControlReceiver

class MainActivity : FlutterActivity() {
    companion object {
        /**
         * The Dart side must use this exact string, or its calls find no handler.
         */
        const val BACKGROUND_PLAYBACK_CHANNEL = "org.alrovio.newtv/background_playback"
    }

    /** Read by MediaControlReceiver, which forwards the notification's buttons to Dart on it. */
    @JvmField var backgroundPlaybackChannel: MethodChannel? = null
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    @JvmField var mediaControlReceiver: MediaControlReceiver? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, BACKGROUND_PLAYBACK_CHANNEL)
        // Every branch answers result exactly once: success(null) right after the intent is sent,
        // without waiting for the service, or notImplemented for any other method name.
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "start" -> {
                    // The service goes foreground on ACTION_START, so 26+ must start it as such.
                    val intent = serviceIntent(PlaybackForegroundService.ACTION_START)
                    if (Build.VERSION.SDK_INT >= 26) startForegroundService(intent) else startService(intent)
                    result.success(null)
                }
                "update" -> {
                    // A call with no arguments becomes an empty map, so the intent carries no
                    // extras and the service keeps all of its values.
                    startService(updateIntent(call.arguments<Map<String, Any?>>() ?: emptyMap()))
                    result.success(null)
                }
                "stop" -> {
                    startService(serviceIntent(PlaybackForegroundService.ACTION_STOP))
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        }
        // Assigned only after the handler is set, so anyone reading the field never gets a channel
        // without a handler.
        backgroundPlaybackChannel = channel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receiver = MediaControlReceiver(this)
        val filter = IntentFilter(PlaybackForegroundService.MEDIA_CONTROL_ACTION)
        // The service broadcasts inside the package only. From 33 the receiver is registered as not
        // exported; below 33 registerReceiver takes no flag, and the receiver is exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        mediaControlReceiver = receiver
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the field is cleared so a
        // second pass unregisters nothing.
        mediaControlReceiver?.let { unregisterReceiver(it) }
        mediaControlReceiver = null
        super.onDestroy()
    }

    /**
     * Every intent names PlaybackForegroundService explicitly; only the action differs between
     * them.
     */
    fun serviceIntent(action: String): Intent =
        Intent(this, PlaybackForegroundService::class.java).setAction(action)

    /**
     * Only the keys Dart sends become extras, so the service keeps its values for the others. The
     * art's bytes go through pendingArtBytes, and has_art tells the service to read them.
     */
    fun updateIntent(args: Map<String, Any?>): Intent {
        val intent = serviceIntent(PlaybackForegroundService.ACTION_UPDATE)
        // A key sent with a null value still becomes an extra, and that extra holds null.
        for (key in arrayOf("title", "text")) {
            if (args.containsKey(key)) intent.putExtra(key, args[key] as String?)
        }
        for (key in arrayOf("is_playing", "has_next", "has_previous")) {
            if (args.containsKey(key)) intent.putExtra(key, args[key] as Boolean)
        }
        // Dart ints arrive as Integer or Long depending on their size.
        for (key in arrayOf("position_ms", "duration_ms")) {
            // For example, position_ms 5000 arrives as Integer and a value above 2^31-1 arrives as
            // Long; both are stored as long, so the service reads a single type.
            if (args.containsKey(key)) intent.putExtra(key, (args[key] as Number).toLong())
        }
        if (args.containsKey("art")) {
            // A null art clears pendingArtBytes and sends has_art false; when the key is absent,
            // neither is touched.
            val art = args["art"] as ByteArray?
            PlaybackForegroundService.pendingArtBytes = art
            intent.putExtra("has_art", art != null)
        }
        return intent
    }
}
