/*
 * Opens an MP4 through the launcher with a VIEW Intent and checks the import of its sound, the
 * preview on the player screen, the preview following audio seeks, and its release. Robolectric's
 * MediaExtractor and MediaCodec shadows supply the media. openVideo registers a stereo AAC track
 * and a small AVC track for the session's copy, with a pass-through audio decoder. showOnSurface
 * registers the picture for the preview file, with a video decoder whose per-buffer delay the test
 * chooses. Every import state is collected into states from the session's flow, and run pumps the
 * looper and draws the window between assertions.
 */
package app.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.audio.export.PlayerComponent
import app.audio.state.ImportFailure
import app.audio.state.ImportState
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.injection.ShadowOutputRate
import app.spectrum.SurfaceListener
import app.spectrum.VideoPlayerView
import app.video.decode.PlayerState
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.userFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A video opened from the launcher (VIEW Intent, video/mp4), as Android starts the app for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class VideoOnAppTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    /**
     * Resolved when the test instance is built, before open starts the activity.
     */
    private val player = app.resolveDependency(PlayerComponent::class)
    /**
     * A CopyOnWriteArrayList, since the collector appends on whichever thread the flow emits on
     * while the test thread reads it.
     */
    private val states = CopyOnWriteArrayList<ImportState>()

    /**
     * Assigned in open, because it draws into a canvas sized from that activity's window. Calling
     * it before open throws.
     */
    private lateinit var run: () -> Unit
    /**
     * Kept so a test can drive the activity through pause, stop and destroy.
     */
    private lateinit var screen: ActivityController<*>

    /** Opens the clip and lets the app run until the import ends; returns the preview's frame. */
    private fun open(clip: File): FrameLayout {
        AndroidHost.serveBindings()
        // With Dispatchers.Unconfined, collection starts at once on this thread and the
        // StateFlow's current value is recorded immediately. That keeps states from being empty
        // when the loop below reads last().
        player.session.stateFlow.onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/mp4")
        screen = Robolectric.buildActivity(AndroidHost.launcher(), intent).setup()
        val activity = screen.get() as Activity
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        // One run is five 50 ms looper steps, each followed by a draw and a 20 ms real sleep: 250
        // ms of looper time.
        run = {
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                window.draw(frame)
                Thread.sleep(20)
            }
        }
        // Allows up to 15 s of real time, and stops as soon as the latest state is a success or a
        // failure.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && states.last() !is ImportSuccess && states.last() !is ImportFailure) run()
        // One more run after the final state lets the screen react to it before the preview frame
        // is looked up.
        run()
        return activity.findViewById<FrameLayout>(R.id.container_video_decoder)!!
    }

    /**
     * A 64x48 AVC track lasting 1_000_000 µs at 10 fps, registered for both the copy and the
     * preview file.
     */
    private val picture = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48).apply {
        setLong(MediaFormat.KEY_DURATION, 1_000_000L)
        setInteger(MediaFormat.KEY_FRAME_RATE, 10)
    }

    /** Opens a clip whose copy the host's extractor reads: 1 s of stereo sound and a small picture. */
    private fun openVideo(): FrameLayout {
        val clip = userFile("street_clip.mp4").apply { writeBytes(ByteArray(64)) }
        // The extractor tracks below are keyed on the file getOriginalFile returns for this name,
        // not on the clip itself.
        val copy = player.session.getOriginalFile("street_clip.mp4-v")
        // 44100 frames of 16-bit stereo take 44100 * 4 bytes, so the audio buffer is one second.
        // The pass-through decoder copies it unchanged, which gives the 1.0 s duration checked
        // later.
        val sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2)
        sound.setLong(MediaFormat.KEY_DURATION, 1_000_000L)
        // Registered under both a path data source and a content Uri data source, so the extractor
        // finds the tracks whichever way it is given the copy.
        for (source in listOf(DataSource.toDataSource(copy.absolutePath), DataSource.toDataSource(app, Uri.fromFile(copy)))) {
            ShadowMediaExtractor.addTrack(source, sound, ByteArray(44100 * 4))
            ShadowMediaExtractor.addTrack(source, picture, ByteArray(4096))
        }
        // A pass-through decoder for the sound
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC,
            ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        return open(clip)
    }

    /**
     * The display gives the preview's texture its surface (Robolectric draws without one); the
     * host's extractor reads the preview's picture, which a pass-through decoder decodes in decodeMs.
     */
    private fun showOnSurface(preview: FrameLayout, decodeMs: Long): VideoPlayerView {
        // Valid only after a successful import, since the cast fails otherwise. original is the
        // preview file the import produced.
        val previewFile = ((states.last() as ImportSuccess).result as ImportedFile).original!!
        // Maps every file-descriptor data source to the preview file's path, so an extractor
        // opened on a descriptor finds the track registered next.
        DataSource.setFileDescriptorTransform { _, _ -> previewFile.absolutePath }
        // 64 * 48 * 10 bytes is ten buffers of 64 * 48, matching the decoder's input and output
        // buffer sizes below.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(previewFile.absolutePath), picture, ByteArray(64 * 48 * 10))
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(64 * 48, 64 * 48) { input, output -> Thread.sleep(decodeMs); output.put(input) })
        val texture = preview.getChildAt(0) as TextureView
        val surface = SurfaceTexture(0)
        texture.setSurfaceTexture(surface)
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 64, 48)
        run()
        // The listener must be a SurfaceListener, and its owner is the VideoPlayerView the
        // assertions inspect.
        return (texture.surfaceTextureListener as SurfaceListener).owner
    }

    @Test
    fun aVideosSoundIsImportedAndItsPreviewShows() {
        val preview = openVideo()

        // At least one PlaybackStateError must be among the collected states. On failure, the
        // message prints them all.
        assertTrue("$states", states.any { it is PlaybackStateError })
        val song = (states.last() as ImportSuccess).result as ImportedFile
        // 1.0 ± 0.01 s matches the one second of audio bytes registered for the copy.
        assertEquals(1.0, player.stretchController.stretchEngine.duration, 0.01)
        assertTrue("preview file ${song.original}", song.original!!.isFile)
        // The preview view is built on the player screen and shows the picture's texture.
        assertEquals(View.VISIBLE, preview.visibility)
        assertTrue(preview.getChildAt(0) is TextureView)
        assertEquals(R.id.texture_video_decoder, preview.getChildAt(0).id)

        val video = showOnSurface(preview, 0L)
        assertEquals(PlayerState.Playing, video.player!!.target.getPlayerState())
        // A seek of the audio moves the picture there too.
        player.playbackController.engine.setCurrentTime(0.5)
        run()
        // 0.5 s of audio time is 500_000 µs of video position.
        assertEquals(500_000L, video.lastPosition.get())
        // Small at first, with the play button; play makes it large, with the close button.
        assertEquals(preview.resources.getDimensionPixelSize(R.dimen.video_small_width), preview.layoutParams.width)
        val play = preview.findViewById<View>(R.id.button_play)!!
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        run()
        assertEquals(0, preview.layoutParams.width)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.button_close)!!.visibility)
        assertEquals(View.GONE, play.visibility)

        // Leaving the screen releases the preview's player and its decoder.
        val videoPlayer = video.player!!.target
        // Ends the activity's life, then idles the looper so release work posted to the main
        // thread runs before the checks.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.Initial, videoPlayer.getPlayerState())
        assertNull(videoPlayer.state!!.codec)
        assertNull(video.player)
    }

    @Test
    fun seeksTooSlowForTheAudioTurnThePreviewOffWithAMessage() {
        val preview = openVideo()
        // 1600 ms per decoded buffer makes the seek below too slow for the audio.
        showOnSurface(preview, 1600L)

        player.playbackController.engine.setCurrentTime(0.5)
        run()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.video_preview_slow_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Back cannot cancel the dialog; the positive button closes it.
        assertFalse(shadowOf(dialog).isCancelable)
        // The preview is hidden while the message shows.
        assertEquals(View.GONE, preview.visibility)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aVideoWhoseSoundTheHostCannotExtractEndsInTheImportError() {
        // Nothing is registered with the extractor shadow for this clip's copy.
        val clip = userFile("broken.mp4").apply { writeBytes(ByteArray(64)) }

        // open returns once the latest state is a failure, or when the 15 s run out.
        val preview = open(clip)

        // The failure shows for 500 ms, then the session is back at its last state.
        assertTrue("$states", states.any { it is ImportFailure })
        assertEquals(View.GONE, preview.visibility)
    }
}
