package app.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.audio.export.PlayerComponent
import app.audio.state.ImportSuccess
import app.injection.ShadowOutputRate
import app.screen.DebouncedClickListener
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.Settings
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.stretch.screen.views.DigitsTextView
import com.gardalix.talnevia.waveform.MarkersView
import com.gardalix.talnevia.waveform.WaveformView
import core.TimeConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Transport and loop on the started app: the launcher opened with a 12 s song, driven through the player screen's views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class TransportOnAppTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val engine by lazy { app.resolveDependency(PlayerComponent::class).playbackController.engine }
    private lateinit var activity: Activity

    private fun start(limitJump: Boolean = false, tapWaveform: Boolean = false) {
        val settings = app.resolveDependency(ClockProvider::class) as Settings
        settings.limitFwdBackJump.setValue(Settings.PROPERTIES[1], limitJump)
        settings.tapWaveformToPlayPause.setValue(Settings.PROPERTIES[0], tapWaveform)
        // The click gate is static: a test that ended within 500 ms of a click left it closed.
        DebouncedClickListener.enabled = true
        val file = writeMonoWav(userFile("Practice.wav"), 8000, 8000 * 12, amplitude = 8000)
        AndroidHost.serveBindings()
        val session = app.resolveDependency(PlayerComponent::class).session
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/wav")
        activity = Robolectric.buildActivity(AndroidHost.launcher(), intent).setup().get()
        frames(10_000) { session.stateFlow.value is ImportSuccess && view<View>(R.id.aButton).isEnabled }
        frames(300)
    }

    /** Idles, draws and sleeps as a display would, for up to [ms] of real time or until [done]. */
    private fun frames(ms: Long, done: () -> Boolean = { false }) {
        val window = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            idle(50)
            window.draw(canvas)
            Thread.sleep(20)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun touch(target: View, vararg steps: Pair<Int, Float>, hold: Long = 50) {
        val down = SystemClock.uptimeMillis()
        steps.forEachIndexed { i, (action, x) ->
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + i * hold, action, x, 10f, 0))
            if (i < steps.size - 1) idle(hold)
        }
    }

    /** A tap, confirmed as single once the double-tap time has passed. */
    private fun tap(target: View, confirm: Boolean = true) {
        touch(target, MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_UP to 10f)
        if (confirm) idle(400)
    }

    private fun doubleTap(target: View) {
        tap(target, confirm = false)
        idle(100)
        tap(target)
        frames(100)
    }

    private fun longPress(target: View) = touch(target, MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_UP to 10f, hold = 1500)

    /** Sets the engine's time as a seek would, and lets the screen follow. */
    private fun at(seconds: Double) {
        engine.setCurrentTime(seconds)
        frames(200)
    }

    @Test
    fun playMovesTheTimeDisplayPauseStopsItJumpsAndADragSeek() {
        start()
        val play = view<View>(R.id.playButton)
        play.performClick()
        frames(1200)
        assertTrue(!engine.isPaused && play.isActivated)
        play.performClick()
        frames(200)
        assertTrue(engine.isPaused && !play.isActivated)
        val time = engine.currentTime
        assertTrue("$time", time > 0.5)
        val waveform = view<WaveformView>(0x7f0a020a)
        val ms = TimeConverter.toMillis(time)
        assertEquals("00:%02d.%03d".format(ms / 1000, ms % 1000), view<DigitsTextView>(R.id.digitsView).formattedText)
        assertEquals((waveform.translator.pxPerMs * ms).toInt(), waveform.scrollX)

        at(1.0)
        tap(view(R.id.stForward), confirm = false)
        assertEquals(6.0, engine.currentTime, 0.01)
        tap(view(R.id.stBackward), confirm = false)
        assertEquals(1.0, engine.currentTime, 0.01)
        // A hold on forward seeks on until the release.
        val forward = view<View>(R.id.stForward)
        val down = SystemClock.uptimeMillis()
        forward.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        frames(600)
        forward.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        val held = engine.currentTime
        frames(200)
        assertTrue("$held", held > 1.5 && engine.currentTime == held)

        // Dragging the waveform 100 px to the left moves the time forward by 100 px of waveform.
        val dragged = (100 / waveform.translator.pxPerMs).toLong()
        touch(waveform, MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
        frames(100)
        assertEquals(held + dragged / 1000.0, engine.currentTime, 0.01)
        // A touch on the whole-song overview seeks to that place of the song.
        val overview = view<WaveformView>(R.id.stOverview)
        touch(overview, MotionEvent.ACTION_DOWN to overview.width * 0.75f, MotionEvent.ACTION_UP to overview.width * 0.75f)
        frames(100)
        assertEquals(9.0, engine.currentTime, 0.05)
    }

    @Test
    fun aDoubleTapOnPlayIsOneTapAndLimitedJumpsStopAtTheLoop() {
        start(limitJump = true, tapWaveform = true)
        val play = view<View>(R.id.playButton)
        play.performClick()
        idle(200)
        play.performClick()
        frames(300)
        assertTrue(!engine.isPaused)
        // With tap-to-play on, a tap on the waveform pauses.
        idle(600)
        tap(view(R.id.stWaveform), confirm = false)
        frames(100)
        assertTrue(engine.isPaused)

        at(2.0)
        tap(view(R.id.aButton))
        at(4.0)
        tap(view(R.id.bButton))
        at(0.5)
        tap(view(R.id.stForward), confirm = false)
        assertEquals(2.0, engine.currentTime, 0.01)
        tap(view(R.id.stForward), confirm = false)
        assertEquals(4.0, engine.currentTime, 0.01)
    }

    @Test
    fun abTapsLoopTheEngineTheMarkersShowItAndTheToggleSwitchesIt() {
        start()
        view<View>(R.id.playButton).performClick()
        frames(1000)
        tap(view(R.id.aButton))
        frames(1000)
        tap(view(R.id.bButton))
        frames(500)
        val a = engine.loopStart
        val b = engine.loopEnd
        assertTrue("$a $b", engine.loop && a > 0.5 && b > a + 0.5)
        val main = view<MarkersView>(R.id.mainMarkers)
        val overview = view<MarkersView>(R.id.overviewMarkers)
        assertEquals(listOf((a * 1000).toLong(), (b * 1000).toLong()), listOf(main.aTime, main.bTime))
        assertEquals(listOf(main.aTime, main.bTime), listOf(overview.aTime, overview.bTime))
        assertTrue(main.lineRenderer.rangeVisible && view<View>(R.id.toggleImage).isActivated)
        // Playing on, the engine turns back at B to A.
        frames(1500)
        assertTrue("${engine.currentTime}", engine.currentTime in a..b)

        val toggle = view<View>(R.id.toggleImage)
        tap(toggle)
        frames(400)
        assertTrue(!engine.loop && !toggle.isActivated && !main.lineRenderer.rangeVisible)
        tap(toggle)
        frames(400)
        assertTrue(engine.loop && toggle.isActivated)
    }

    @Test
    fun longPressesAndDoubleTapsMoveTheLoopAsTheCodeSays() {
        start()
        at(3.0)
        tap(view(R.id.aButton))
        at(5.0)
        tap(view(R.id.bButton))
        frames(300)
        // A double tap moves the loop to the current time, keeping its length: on A it starts there, on B it ends there.
        at(7.0)
        doubleTap(view(R.id.aButton))
        assertEquals(listOf(7.0, 9.0), listOf(engine.loopStart, engine.loopEnd).map { Math.round(it * 100) / 100.0 })
        at(6.0)
        doubleTap(view(R.id.bButton))
        assertEquals(listOf(4.0, 6.0), listOf(engine.loopStart, engine.loopEnd).map { Math.round(it * 100) / 100.0 })
        // Long presses: A goes to 0, B to the end limit, the toggle to the whole song.
        longPress(view(R.id.aButton))
        frames(200)
        assertEquals(0.0, engine.loopStart, 1e-6)
        longPress(view(R.id.bButton))
        frames(200)
        assertEquals(engine.endLimit, engine.loopEnd, 1e-6)
        assertEquals((engine.endLimit * 1000).toLong(), view<MarkersView>(R.id.mainMarkers).bTime)
        at(5.0)
        tap(view(R.id.aButton))
        longPress(view(R.id.toggleImage))
        frames(200)
        assertEquals(listOf(0.0, engine.endLimit), listOf(engine.loopStart, engine.loopEnd))
        // A double tap on the toggle builds the loop from the snap points around the time: a marker at 4 s and the song's end.
        at(4.0)
        tap(view(R.id.stMarkers), confirm = false)
        at(6.0)
        doubleTap(view(R.id.toggleImage))
        assertEquals(listOf(4.0, 12.0), listOf(engine.loopStart, engine.loopEnd).map { Math.round(it * 100) / 100.0 })
        assertEquals(listOf(4.0), view<MarkersView>(R.id.overviewMarkers).markers.map { Math.round(it * 100) / 100.0 })
        // A hold of 1000 ms on the markers button clears them.
        longPress(view(R.id.stMarkers))
        frames(200)
        assertTrue(engine.allMarkers.isEmpty() && view<MarkersView>(R.id.mainMarkers).markers.isEmpty())
    }
}
