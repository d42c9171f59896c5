/*
 * Runs the whole app under Robolectric on a generated 20 s stereo WAV and exports it through the
 * toolbar at half speed. The export state flow drives a second click partway through the first
 * export. The test then checks the overlay, the recorded state sequence, the single chooser Intent
 * and the length of the shared file.
 */
package app.audio.export

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.audio.route.AudioRouteProvider2
import app.audio.state.ImportSuccess
import app.audio.state.PlaybackStateError
import app.talnevia.screen.TalneViaViewModel
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity
import com.gardalix.talnevia.userFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tiers.Tier
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/**
 * On the started app: the toolbar's export item at speed 0.5 with WAV on shares a WAV twice the
 * song's length after progress to done, shown in the overlay; a click during an export cancels it,
 * and only the new one is shared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class ExportShareTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp

    /**
     * Writes a 44-byte PCM WAV header and 20 s of a 440 Hz tone at 44.1 kHz, 16-bit stereo. That
     * is 882,000 frames of 4 bytes, so 3,528,000 data bytes and a RIFF size of 3,528,036.
     */
    private fun song(): File {
        val rate = 44100
        val frames = rate * 20
        val b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(rate).putInt(rate * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        for (i in 0 until frames) {
            // An amplitude of 20000 stays inside the 16-bit range; the same sample goes to both
            // channels.
            val s = (20000 * sin(2 * Math.PI * 440 * i / rate)).toInt().toShort()
            b.putShort(s).putShort(s)
        }
        return userFile("song.wav").apply { writeBytes(b.array()) }
    }

    /** Runs the main thread, drawing each frame as a display does, until [done] or 30 s. */
    private fun runMain(activity: Activity, millis: Long = 30_000, done: () -> Boolean) {
        val window = activity.window.decorView
        // The bitmap is at least 1×1 because the decor view can still measure 0 before its first
        // layout.
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val deadline = System.currentTimeMillis() + millis
        // Each pass moves the main looper on by 50 ms and draws one frame. The 10 ms real sleep
        // lets work on other threads go on; the deadline is wall-clock time.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            window.draw(frame)
            Thread.sleep(10)
        }
    }

    @Test
    fun exportItemSharesAWavTwiceAsLongAtHalfSpeed() {
        // commit() writes at once, so the WAV setting is already stored when the activity starts.
        app.getSharedPreferences("user_pref", 0).edit().putBoolean("export as wav", true).commit()
        AndroidHost.serveBindings()
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song()), "audio/wav")
        val activity = Robolectric.buildActivity(AndroidHost.launcher(), intent).setup().get()
        val player = app.resolveDependency(PlayerComponent::class)
        runMain(activity) { player.session.stateFlow.value is ImportSuccess }
        // Paid (test only): lite mode would cap the speed at 0.75.
        app.resolveDependency(AudioRouteProvider2::class).stateFlow.value = Tier.FULL
        // The speed request is made again on every pass until the stretch engine reports 0.5.
        runMain(activity) { player.playbackController.changeSpeed(0.5, false); player.stretchController.stretchEngine.playbackRate == 0.5 }

        val toolbar = activity.findViewById<Toolbar>(R.id.playerToolbar)!!
        val click = Runnable { toolbar.menu.performIdentifierAction(2131361887, 0) }
        val progress = CopyOnWriteArrayList<Double>()
        val states = CopyOnWriteArrayList<String>()
        // Unconfined runs the collector in the emitting thread, so every state is recorded as it
        // is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch {
            player.exporter.exportState.collect {
                // Error states are left out of the name list and only feed the progress list
                // below.
                if (it !is PlaybackStateError) states.add(it.javaClass.simpleName)
                // A second click while the first export runs cancels it; only the second one is shared.
                if (it is PlaybackStateError && progress.add(it.progress) && progress.size == 10) Handler(Looper.getMainLooper()).post(click)
            }
        }
        // Reaches the activity's view model through its Lazy to get the popup controller.
        val overlay = (((activity as TalneViaNavigationActivity).viewModelLazy as Lazy<*>).value as TalneViaViewModel).popupController
        val shown = CopyOnWriteArrayList<Any>()
        overlay.enabled.onEach { shown += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        click.run()
        var chooser: Intent? = null
        // nextStartedActivity takes the Intent off the queue, so the first one found is kept and
        // not overwritten.
        runMain(activity) { chooser = chooser ?: shadowOf(activity).nextStartedActivity; chooser != null }

        assertNotNull("no chooser started", chooser)
        // One more second of frames gives a second share time to show up before the checks.
        runMain(activity, 1_000) { false }
        // The export's progress showed in the launcher's overlay, which hides once the file is shared.
        assertTrue("$shown", true in shown)
        assertEquals(false, overlay.enabled.value)
        assertNull("a second share", shadowOf(activity).nextStartedActivity)
        assertTrue("progress $progress", progress.last() > 0.9)
        // The first export ends cancelled (idle), not failed or done.
        assertEquals("ImportIdle PlaybackStateLoading ImportIdle PlaybackStateLoading ImportSuccess ImportIdle", states.joinToString(" "))
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.gardalix.talnevia.sharing", uri.authority)
        // The file behind the Uri, by the roots of res/xml/sharing_paths.xml.
        val root = mapOf("cache" to app.cacheDir, "external_cache" to app.externalCacheDir, "files" to app.filesDir)
        // The Uri's first path segment names the root, and the remaining segments form the path
        // under it.
        val bytes = File(root[uri.pathSegments[0]], uri.pathSegments.drop(1).joinToString("/")).readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        // The 44-byte header is dropped, and 4 bytes per stereo frame gives frames, which are
        // divided by the stretch controller's deviceId; half speed makes the 20 s song about 40 s.
        val seconds = (bytes.size - 44) / 4.0 / player.stretchController.deviceId
        assertEquals(40.0, seconds, 0.5)
    }
}
