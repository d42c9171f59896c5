package app.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.audio.export.PlayerComponent
import app.audio.route.AudioRouteProvider2
import app.audio.state.ImportSuccess
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.pianoview.PianoKeyboardView
import com.gardalix.talnevia.spectrum.view.SpectrumView
import com.gardalix.talnevia.stretch.screen.views.AdjustView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tiers.Tier
import java.time.Duration
import java.util.Locale
import kotlin.math.log2

/** The started app with a 440 Hz song loaded: the speed and pitch steppers, the piano and spectrum. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class SteppersPianoOnAppTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val engine = app.resolveDependency(PlayerComponent::class).stretchController.stretchEngine
    private lateinit var window: View
    private lateinit var speed: AdjustView
    private lateinit var pitch: AdjustView

    /** The launcher opened with a VIEW Intent for 8 s of a 440 Hz tone, until the song is loaded. */
    private fun start() {
        val file = writeMonoWav(userFile("A440.wav"), 44100, 44100 * 8, amplitude = 12000)
        AndroidHost.serveBindings()
        val activity = Robolectric.buildActivity(AndroidHost.launcher(), Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/wav")).setup().get()
        window = activity.window.decorView
        val session = app.resolveDependency(PlayerComponent::class).session
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && session.stateFlow.value !is ImportSuccess) frames(50)
        assertTrue("${session.stateFlow.value}", session.stateFlow.value is ImportSuccess)
        frames(300)
        speed = activity.findViewById(R.id.adjustView)!!
        pitch = activity.findViewById(R.id.pitchAdjust)!!
    }

    @After
    fun tearDown() = engine.pause()

    /** Lets [ms] of looper time pass in frames, drawing the window as a display does. */
    private fun frames(ms: Long) {
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(50, end - SystemClock.uptimeMillis())))
            window.draw(canvas)
            Thread.sleep(10)
        }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** One event of fingers 0, 1, … at [xs], at the bottom end of the keys. */
    private fun fingers(view: View, action: Int, vararg xs: Float) {
        val now = SystemClock.uptimeMillis()
        val ids = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = view.height - 2f } }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** Down, [holdMs] of time, up, on [view]. */
    private fun press(view: View, holdMs: Long = 50) {
        touch(view, MotionEvent.ACTION_DOWN, view.width / 2f)
        frames(holdMs)
        touch(view, MotionEvent.ACTION_UP, view.width / 2f)
        frames(100)
    }

    /** The texts that the launcher's Compose content shows now. */
    private fun shownTexts(node: SemanticsNode = ((window.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
        .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { shownTexts(it) }

    private fun plus(adjust: AdjustView) = adjust.findViewById<View>(R.id.stAdjustPlus)!!
    private fun minus(adjust: AdjustView) = adjust.findViewById<View>(R.id.stAdjustMinus)!!

    @Test
    fun tapsOnTheSteppersSetTheEngineSpeedAndPitch() {
        start()
        press(plus(speed))
        assertEquals(1.05, engine.playbackRate, 1e-9)
        assertEquals("1.05", speed.valueText)
        press(plus(pitch))
        press(plus(pitch))
        press(minus(pitch))
        assertEquals(1.0, engine.pitchShift, 1e-9)
        assertEquals("1.00", pitch.valueText)
        // A press that the system cancels (a parent takes the touch) adds no step.
        touch(plus(speed), MotionEvent.ACTION_DOWN, 5f)
        touch(plus(speed), MotionEvent.ACTION_CANCEL, 5f)
        frames(100)
        assertEquals(1.05, engine.playbackRate, 1e-9)
    }

    @Test
    fun holdRepeatsUntilTheLiteCapWhoseLimitShows() {
        start()
        // Repeats 500 ms into the hold, then every 150 ms; the release adds no step. The screen
        // shows the title and value while the value changes, and hides them 1 s after.
        val down = SystemClock.uptimeMillis()
        touch(plus(speed), MotionEvent.ACTION_DOWN, 5f)
        frames(ViewConfiguration.getLongPressTimeout() + 300L)
        val steps = 1 + (SystemClock.uptimeMillis() - down - ViewConfiguration.getLongPressTimeout()) / 150
        val text = String.format(Locale.ROOT, "%.2f", 1 + 0.05 * steps)
        assertEquals(listOf("Speed", text), shownTexts().filter { it == "Speed" || it == text })
        touch(plus(speed), MotionEvent.ACTION_UP, 5f)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && "Speed" in shownTexts()) frames(50)
        assertEquals(1 + 0.05 * steps, engine.playbackRate, 1e-9)
        assertEquals(listOf<String>(), shownTexts().filter { it == "Speed" || it == text })
        // Unpaid: the engine stops at its lite cap and the screen shows its limit event.
        press(plus(speed), 1500)
        assertEquals(1.25, engine.playbackRate, 1e-9)
        assertEquals("1.25", speed.valueText)
        assertEquals(app.getString(R.string.player_lite_limit, "SPEED"), ShadowToast.getTextOfLatestToast())
        press(minus(pitch), 2000)
        assertEquals(-2.0, engine.pitchShift, 1e-9)
    }

    @Test
    fun aSwipeSetsTheValueAndADoubleTapTogglesTheDefault() {
        start()
        // 70 dp to the right is +0.10 from the value at the press; the release adds no step.
        val button = plus(speed)
        val dp = button.resources.displayMetrics.density
        touch(button, MotionEvent.ACTION_DOWN, 0f)
        touch(button, MotionEvent.ACTION_MOVE, 35 * dp)
        touch(button, MotionEvent.ACTION_MOVE, 70 * dp)
        touch(button, MotionEvent.ACTION_UP, 70 * dp)
        frames(200)
        assertEquals(1.1, engine.playbackRate, 1e-9)

        // Two quick taps on the value: back to the default, then to the value before it.
        val value = speed.findViewById<View>(R.id.stAdjustValue)!!
        repeat(2) { touch(value, MotionEvent.ACTION_DOWN, 5f); touch(value, MotionEvent.ACTION_UP, 5f) }
        frames(200)
        assertEquals(1.0, engine.playbackRate, 1e-9)
        frames(500)
        repeat(2) { touch(value, MotionEvent.ACTION_DOWN, 5f); touch(value, MotionEvent.ACTION_UP, 5f) }
        frames(200)
        assertEquals(1.1, engine.playbackRate, 1e-9)
        assertEquals("1.10", speed.valueText)
    }

    @Test
    fun aKeyPlaysItsNoteWithItsHarmonicsAndAPlayingToneShowsAtItsKey() {
        start()
        val piano = window.findViewById<PianoKeyboardView>(R.id.piano)!!
        val spectrum = window.findViewById<SpectrumView>(R.id.spectrum)!!
        assertTrue(piano.isShown && spectrum.isShown)
        val note = engine.javaClass.getDeclaredField("note").apply { isAccessible = true }

        // A3 (MIDI 57), a white key, pressed at its bottom end.
        val a3 = piano.keyBounds[57 - piano.firstMidi]
        touch(piano, MotionEvent.ACTION_DOWN, (a3.first + a3.second) / 2, piano.height - 2f)
        frames(100)
        assertEquals(57.toByte(), note.get(engine))
        assertEquals(piano.getKeyCenterX(57), spectrum.harmonicsOffset, 1e-3f)
        for (n in 1..10) {
            assertEquals(piano.pitchToX((12 * log2(n.toDouble())).toFloat() + piano.firstMidi - 1), spectrum.harmonicPositions[n - 1], 1e-3f)
        }
        touch(piano, MotionEvent.ACTION_UP, (a3.first + a3.second) / 2, piano.height - 2f)
        frames(100)
        assertEquals(0.toByte(), note.get(engine))
        assertEquals(-1f, spectrum.harmonicsOffset, 0f)

        // A second finger that slides from C4 (60) to D4 (62) while A3 is held plays D4.
        val keyX = { midi: Int -> piano.keyBounds[midi - piano.firstMidi].let { (it.first + it.second) / 2 } }
        fingers(piano, MotionEvent.ACTION_DOWN, keyX(57))
        fingers(piano, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), keyX(57), keyX(60))
        fingers(piano, MotionEvent.ACTION_MOVE, keyX(57), keyX(62))
        frames(100)
        assertEquals(62.toByte(), note.get(engine))
        fingers(piano, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), keyX(57), keyX(62))
        fingers(piano, MotionEvent.ACTION_UP, keyX(57))
        frames(100)

        // The song plays from the play button; its highest peak is drawn over A4 (MIDI 69).
        window.findViewById<View>(R.id.playButton)!!.performClick()
        frames(1000)
        assertTrue(!engine.isPaused)
        assertPeakOver(69, piano, spectrum)

        // Paid (test only): held, the pitch stepper goes up to +12 and the peak an octave up, over A5.
        app.resolveDependency(AudioRouteProvider2::class).stateFlow.value = Tier.FULL
        press(plus(pitch), 2500)
        assertEquals(12.0, engine.pitchShift, 1e-9)
        frames(1000)
        assertPeakOver(81, piano, spectrum)
    }

    /** The spectrum's highest peak line is drawn over the key of MIDI note [midi]. */
    private fun assertPeakOver(midi: Int, piano: PianoKeyboardView, spectrum: SpectrumView) {
        val lines = spectrum.peakLines
        assertTrue(lines.isNotEmpty())
        var best = 0
        for (i in lines.indices step 4) if (lines[i + 1] > lines[best + 1]) best = i
        val key = piano.keyBounds[midi - piano.firstMidi]
        assertTrue("${lines[best]} not in $key", lines[best] >= key.first && lines[best] <= key.second)
    }
}
