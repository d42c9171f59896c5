package app.audio.export

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import app.audio.state.ImportFailure
import app.audio.state.ImportState
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.TalneViaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The launcher started with a VIEW Intent for a file, as Android starts it when a song is opened. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class OpenSongTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val states = CopyOnWriteArrayList<ImportState>()

    private fun open(file: File, type: String): Activity {
        AndroidHost.serveBindings()
        app.resolveDependency(PlayerComponent::class).session.stateFlow
            .onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)
        return loaded(Robolectric.buildActivity(AndroidHost.launcher(), intent).setup().get())
    }

    /** Lets the app run, its window drawing, until the import ends. */
    private fun loaded(activity: Activity): Activity {
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && states.last() !is ImportSuccess && states.last() !is ImportFailure) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.draw(frame)
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun aWavOpenedFromTheLauncherLoadsWithItsDurationAndName() {
        // 2 s of a 440 Hz mono tone, 16-bit at 44.1 kHz
        val file = writeMonoWav(File(app.cacheDir, "Morning Tune.wav"), 44100, 88200, amplitude = 8000)

        open(file, "audio/wav")

        assertTrue("$states", states.any { it is PlaybackStateError })
        val song = (states.last() as ImportSuccess).result as ImportedFile
        assertEquals(2.0, song.duration, 0.01)
        assertEquals("Morning Tune", song.metadata.title)
    }

    @Test
    fun aTextFileEndsInTheImportErrorAndTheAppKeepsRunning() {
        val file = File(app.cacheDir, "notes.txt").apply { writeText("not a song\n".repeat(100)) }

        val activity = open(file, "text/plain")

        assertTrue("$states", states.last() is ImportFailure)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWavSharedToTheRunningLauncherLoads() {
        AndroidHost.serveBindings()
        val running = Robolectric.buildActivity(AndroidHost.launcher()).setup()
        app.resolveDependency(PlayerComponent::class).session.stateFlow
            .onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val file = writeMonoWav(File(Files.createTempDirectory("songs").toFile(), "Shared Tune.wav"), 44100, 44100)

        val send = Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        loaded(AndroidHost.deliver(running, send))

        assertEquals("Shared Tune", ((states.last() as ImportSuccess).result as ImportedFile).metadata.title)
    }
}
