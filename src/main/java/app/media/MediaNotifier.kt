/*
 * Builds the notifications shown for audio playback, for a progress task and for plain text, all
 * on one channel that the constructor creates if it is missing. For playback, loadArtwork decodes
 * or reuses a cover bitmap, the track's metadata is pushed to the media session, and the
 * notification gets previous, play/pause and next actions plus a MediaStyle tied to the session
 * token. The artwork cache and the last progress time mark are mutable state kept between calls.
 * Progress notifications are throttled, so buildProgressNotification can return null.
 */
package app.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.MediaSession
import app.media.parser.ActivityUtils
import app.screen.ViewUtils
import app.util.time.ElapsedRealtimeTimeSource
import com.gardalix.talnevia.R
import java.util.Arrays
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.toDuration

internal class MediaNotifier internal constructor(val appContext: Context, val mediaSession: MediaSession, val channelName: String, val deleteIntent: PendingIntent?) {
    /**
     * Cached cover bitmap, paired with artworkData; it stays null after a failed decode even when
     * artworkData is set, so the cache check misses and the next call decodes again.
     */
    var artwork: Bitmap? = null
    var artworkData: ByteArray? = null
    /**
     * Time of the last intermediate progress notification that was built; null means the next
     * update is never throttled.
     */
    var lastUpdate: TimeMark? = null
    val notificationManager: NotificationManager?
    val updateInterval: Duration
    val contentIntent: PendingIntent
    val nextAction: Notification.Action
    val previousAction: Notification.Action

    init {
        notificationManager = appContext.getSystemService(NotificationManager::class.java)
        updateInterval = 50.toDuration(DurationUnit.MILLISECONDS)
        // The !! makes construction throw if the package has no launch intent.
        contentIntent = PendingIntent.getActivity(appContext, 0, appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!, 201326592)
        // When the manager is null the lookup is also null, so the constructor always throws in
        // that case rather than later.
        if (notificationManager?.getNotificationChannel("as_playback") == null) {
            if (notificationManager == null) {
                throw IllegalStateException("Notification manager is null")
            }
            notificationManager.createNotificationChannel(NotificationChannel("as_playback", channelName, 2))
        }
        nextAction = createAction(R.drawable.audio_ic_next, appContext.getString(R.string.audio_notification_next), ActivityUtils.mediaButtonIntent(appContext, 90))
        previousAction = createAction(R.drawable.audio_ic_previous, appContext.getString(R.string.audio_notification_previous), ActivityUtils.mediaButtonIntent(appContext, 89))
    }

    /**
     * Builds a fresh action on every call, which is why play/pause goes through here per
     * notification while next and previous are built once in init.
     */
    fun createAction(iconRes: Int, title: String, intent: PendingIntent): Notification.Action {
        return Notification.Action.Builder(Icon.createWithResource(appContext, iconRes), title, intent).build()
    }

    fun buildTextNotification(title: String, text: String?): Notification {
        val builder = Notification.Builder(this.appContext, "as_playback")
        builder.setContentTitle(title)
        builder.setSmallIcon(R.drawable.audio_ic_notification)
        builder.setContentIntent(this.contentIntent)
        builder.setOnlyAlertOnce(true)
        builder.setShowWhen(false)
        builder.setVisibility(1)
        builder.setContentText(text)
        return builder.build()
    }

    /**
     * Loads the artwork first so the same bitmap goes into both the session metadata and the large
     * icon; a null track sets null metadata on the session.
     */
    suspend fun buildMediaNotification(isPlaying: Boolean, track: TrackInfo?): Notification {
        val builder: Notification.Builder
        val progressbarValId: Int
        val progressbarTextId: String
        var artwork1: Bitmap? = null
        if (track != null) {
            artwork1 = loadArtwork(track)
        }
        var metadata: MediaMetadata? = null
        if (track != null) {
            val metaDataBuilder = MediaMetadata.Builder().putString("android.media.metadata.ARTIST", track.artist).putBitmap("android.media.metadata.ART", artwork1).putString("android.media.metadata.TITLE", track.title)
            metadata = metaDataBuilder.build()
        }
        this.mediaSession.setMetadata(metadata)
        var titleText: String? = null
        if (track != null) {
            titleText = track.title
        }
        // Covers both a null track and a track whose title is null.
        if (titleText == null) {
            titleText = this.appContext.getString(R.string.audio_notification_no_title)
        }
        val contentText: String? = track?.artist
        val style: Notification.MediaStyle
        builder = Notification.Builder(this.appContext, "as_playback")
        builder.setContentTitle(titleText)
        builder.setSmallIcon(R.drawable.audio_ic_notification)
        builder.setContentIntent(this.contentIntent)
        builder.setOnlyAlertOnce(true)
        builder.setShowWhen(false)
        builder.setVisibility(1)
        builder.setContentText(contentText)
        builder.setLargeIcon(artwork1)
        builder.setDeleteIntent(this.deleteIntent)
        // Actions are added as previous, play/pause, next, so index 1 in the compact view below is
        // play/pause.
        builder.addAction(this.previousAction)
        if (isPlaying) {
            progressbarValId = R.drawable.audio_ic_pause
        } else {
            progressbarValId = R.drawable.audio_ic_play
        }
        if (isPlaying) {
            progressbarTextId = this.appContext.getString(R.string.audio_notification_pause)
        } else {
            progressbarTextId = this.appContext.getString(R.string.audio_notification_play)
        }
        builder.addAction(createAction(progressbarValId, progressbarTextId, ActivityUtils.mediaButtonIntent(this.appContext, 85)))
        builder.addAction(this.nextAction)
        style = Notification.MediaStyle()
        style.setMediaSession(this.mediaSession.getSessionToken())
        builder.setStyle((style).setShowActionsInCompactView(1))

        return builder.build()
    }

    /**
     * Returns null when the update is dropped, and the caller must then skip posting. Example: an
     * update at 0.30, then one at 0.31 20 ms later, gives null. An update at 1.0 is always built
     * and clears lastUpdate, so the next task's first update passes.
     */
    fun buildProgressNotification(title: String, progress: Double, cancelIntent: PendingIntent): Notification? {
        if (progress == 1.0) {
            lastUpdate = null
        } else {
            // Intermediate updates that come within the update interval are skipped
            val last = lastUpdate
            if (last != null && last.elapsedNow() <= updateInterval) {
                return null
            }
            lastUpdate = ElapsedRealtimeTimeSource.markNow()
        }
        val builder = Notification.Builder(this.appContext, "as_playback")
        builder.setContentTitle(title)
        builder.setSmallIcon(R.drawable.audio_ic_notification)
        builder.setContentIntent(this.contentIntent)
        builder.setOnlyAlertOnce(true)
        builder.setShowWhen(false)
        builder.setVisibility(1)
        // The percentage is truncated, so 0.456 shows 45; exactly 0.0 shows an indeterminate bar.
        builder.setProgress(100, (100 * progress).toInt(), progress == 0.0)
        builder.addAction(createAction(R.drawable.audio_ic_cancel, this.appContext.getString(R.string.audio_notification_cancel), cancelIntent))
        return builder.build()
    }

    /**
     * Compares artwork by content. A track without artwork keeps the cached bitmap, and equal
     * bytes skip decoding. If nothing is cached and the track has no artwork, the cache is cleared
     * and null is returned.
     */
    suspend fun loadArtwork(track: TrackInfo): Bitmap? {
        val cachedData = artworkData
        if (artwork != null && cachedData != null) {
            val trackData = track.artworkData
            // Keep the cached bitmap when the track brings no artwork or the same one
            if (trackData == null || Arrays.equals(trackData, cachedData)) {
                return artwork
            }
        }
        val newData = track.artworkData
        if (newData != null) {
            // Decodes bounded by 512 by 512, and a failed decode leaves artwork null.
            artwork = ViewUtils.decodeBitmap(newData, 512, 512).getOrNull()
            artworkData = newData
        } else {
            artwork = null
            artworkData = null
        }
        return artwork
    }
}
