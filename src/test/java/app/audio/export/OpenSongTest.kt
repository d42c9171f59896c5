/*
 * Starts the launcher activity under Robolectric the way Android would: with a VIEW Intent for a
 * file, plainly, or with a SEND to a running instance. It records every import state of the player
 * session. Each case runs the main looper and draws frames until the state or UI it waits for
 * shows up, then checks the loaded song, the error toasts, the title panel, the picker Intent and
 * the rulers.
 */
package app.audio.export

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.audio.state.ImportFailure
import app.audio.state.ImportState
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.injection.ShadowOutputRate
import app.screen.DebouncedClickListener
import app.talnevia.screen.TalneViaViewModel
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import com.gardalix.talnevia.documentUri
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity
import com.gardalix.talnevia.waveform.TimelineView
import com.gardalix.talnevia.waveform.WaveformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The launcher started as Android starts it: with a VIEW Intent for a file, or plain, to open a song through the picker. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class OpenSongTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    /**
     * Every import state from the start of the test, shared by all launches in one test.
     */
    private val states = CopyOnWriteArrayList<ImportState>()
    private lateinit var activity: Activity
    private var running: ActivityController<out Activity>? = null

    private fun launch(intent: Intent): Activity {
        // Bindings and the state collector are set up only on the first launch, so a relaunch does
        // not record each state twice.
        if (running == null) {
            AndroidHost.serveBindings()
            app.resolveDependency(PlayerComponent::class).session.stateFlow
                .onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        }
        // The user left the last screen with Back.
        running?.pause()?.stop()?.destroy()
        // setup() takes the new activity through create, start and resume.
        running = Robolectric.buildActivity(AndroidHost.launcher(), intent).setup()
        activity = running!!.get()
        return activity
    }

    /** Idles and draws as a display would, until [done] or 10 s. */
    private fun frames(done: () -> Boolean) {
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 10_000
        // Each pass moves the main looper on by 50 ms, draws the decor view into a bitmap at least
        // 1×1, and sleeps 20 ms of real time; it stops after 10 s of wall-clock time even if done
        // never turns true.
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.draw(frame)
            Thread.sleep(20)
        }
    }

    /**
     * The !! makes a missing view fail the test at this call.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun open(file: File, type: String): Activity =
        loaded(launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type)))

    /** Lets the app run, its window drawing, until the import ends. */
    private fun loaded(activity: Activity): Activity {
        this.activity = activity
        // Waits for either end state, so a failed import returns as well and the caller checks
        // which one it was.
        frames { states.last() is ImportSuccess || states.last() is ImportFailure }
        return activity
    }

    @Test
    fun aWavOpenedFromTheLauncherLoadsWithItsDurationAndName() {
        // 2 s of a 440 Hz mono tone, 16-bit at 44.1 kHz
        val file = writeMonoWav(userFile("Morning Tune.wav"), 44100, 88200, amplitude = 8000)

        // 88,200 frames at 44.1 kHz make the 2.0 s that is checked below.
        open(file, "audio/wav")

        // An error state shows up among the states on the way to success, so the test only asks
        // that one was seen.
        assertTrue("$states", states.any { it is PlaybackStateError })
        val song = (states.last() as ImportSuccess).result as ImportedFile
        assertEquals(2.0, song.duration, 0.01)
        // The title is the file name without its .wav extension.
        assertEquals("Morning Tune", song.metadata.title)
    }

    @Test
    fun aTextFileAfterASongShowsTheErrorThenTheSongAgain() {
        // 8000 frames at 8 kHz is a 1 s song that loads first.
        open(writeMonoWav(userFile("Evening Tune.wav"), 8000, 8000), "audio/wav")
        val file = userFile("notes.txt").apply { writeText("not a song\n".repeat(100)) }

        val activity = open(file, "text/plain")
        frames { ShadowToast.getLatestToast() != null }

        assertTrue("$states", states.any { it is ImportFailure })
        // A failed import keeps the activity open instead of finishing it.
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        // 500 ms on, the session is back at the song, and a new start shows it with no error.
        frames { states.last() is ImportSuccess }
        // A plain start after the failure must show the old song and no second toast, so the count
        // stays at 1.
        launch(Intent(Intent.ACTION_MAIN))
        val title = view<TextView>(R.id.previewTitle)
        frames { title.text == "Evening Tune" }
        assertEquals("Evening Tune", title.text)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aMissingFileShowsTheErrorOnceAndTheNextStartNone() {
        // The file is deleted before the open, so the import gets a path that does not exist.
        open(userFile("Deleted Tune.mp3").apply { delete() }, "audio/mpeg")
        frames { ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        // The panel keeps its no-song title after the failure.
        assertEquals(app.getString(R.string.scene_playback_import_title), view<TextView>(R.id.previewTitle).text)

        // The launcher started again with no file
        launch(Intent(Intent.ACTION_MAIN))
        val until = System.currentTimeMillis() + 2_000
        // Frames run for 2 s so that any late toast from the new start would be counted.
        frames { System.currentTimeMillis() > until }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.scene_playback_import_title), view<TextView>(R.id.previewTitle).text)
    }

    @Test
    fun aTapOnThePanelWithNoSongOpensThePickerAndThePickedSongShows() {
        // The device's documents app answers OPEN_DOCUMENT.
        val documents = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        // Registers a picker for OPEN_DOCUMENT with the openable category and any type, so the
        // app's picker Intent can resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(documents)
        shadowOf(app.packageManager).addIntentFilterForActivity(documents, IntentFilter(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_OPENABLE)
            addDataType("*/*")
        })
        // 12 s, longer than the main ruler's width of time
        val file = writeMonoWav(userFile("Picked Tune.wav"), 8000, 8000 * 12, amplitude = 8000)
        launch(Intent(Intent.ACTION_MAIN))
        val title = view<TextView>(R.id.previewTitle)
        // Waits for layout, so the title's window position used for the tap is real.
        frames { title.isLaidOut }
        assertEquals(app.getString(R.string.scene_playback_import_title), title.text)
        val hints = CopyOnWriteArrayList<Any>()
        (((activity as TalneViaNavigationActivity).viewModelLazy as Lazy<*>).value as TalneViaViewModel).popupController.titleFlow
            .onEach { hints += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        // The click gate is static: a test that ended within 500 ms of a click left it closed.
        DebouncedClickListener.enabled = true
        // The tap lands 20 px right of and 10 px below the title's top-left corner, inside the
        // panel.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share the down time; the up comes 50 ms later, a short tap.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, at[0] + 20f, at[1] + 10f, 0))
        }
        // Runs the click posted by the listener, which starts the picker.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertArrayEquals(arrayOf("audio/*", "video/*"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // The answer reaches the player's onActivityResult under its request 11011, which loads the song.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(documentUri(file)))
        val overview = view<WaveformView>(R.id.stOverview)
        // Waits until the song has loaded and the overview waveform has at least one sample that
        // is not zero.
        frames { states.last() is ImportSuccess && overview.samples.any { it != 0f } }

        assertTrue("$hints", app.getString(R.string.local_audio_preview) in hints)
        assertEquals("Picked Tune", title.text)
        // The panel's placeholder (the layout's own src is the platform vector)
        assertTrue(view<ImageView>(R.id.previewCover).drawable is VectorDrawableCompat)
        // Both rulers' ticks run to the song's end, also once they are measured again.
        val song = (states.last() as ImportSuccess).result as ImportedFile
        for (id in listOf(R.id.timeline, R.id.previewTimelineView)) {
            view<TimelineView>(id).requestLayout()
            frames { !view<TimelineView>(id).isLayoutRequested }
            val ruler = view<TimelineView>(id).timelineRenderer
            // The entry four from the end of tickLines, plus one spacing, must pass the song's end
            // in px. For 12 s that is 12,000 ms times pxPerMs.
            val lastTick = ruler.tickLines[ruler.tickLines.size - 4]
            assertTrue("$lastTick", lastTick + ruler.spacing > song.durationMs * ruler.translator.pxPerMs)
        }
    }

    @Test
    fun aWavSharedToTheRunningLauncherLoads() {
        // The launcher is already running before the share arrives.
        launch(Intent(Intent.ACTION_MAIN))
        val file = writeMonoWav(userFile("Shared Tune.wav"), 44100, 44100)

        val send = Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, documentUri(file))
        // The SEND goes to the running controller instead of a new launch, and loaded waits for
        // its import to end.
        loaded(AndroidHost.deliver(running!!, send))

        assertEquals("Shared Tune", ((states.last() as ImportSuccess).result as ImportedFile).metadata.title)
    }
}
