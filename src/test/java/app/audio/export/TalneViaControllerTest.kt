package app.audio.export

import android.os.Looper
import app.audio.route.AudioRouteProvider2
import app.injection.ShadowOutputRate
import com.gardalix.audiocore.generated.TalneViaEngine
import com.gardalix.talnevia.TalneViaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loop.LoopRange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.LimitEvent
import tiers.Tier
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** The engine as the app builds it, driven through PlayerComponent's controllers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class TalneViaControllerTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val player = app.resolveDependency(PlayerComponent::class)
    private val controller = player.stretchController
    private val tier = app.resolveDependency(AudioRouteProvider2::class)
    private val playback = player.playbackController
    private val loopState = player.loopState
    private val engine = player.engineHolder.engine

    @After
    fun tearDown() {
        engine.pause()
    }

    /** A 16-bit stereo WAV of a sine, as the import makes them. */
    private fun tone(hz: Double, seconds: Double, rate: Int = 44100): File {
        val frames = (rate * seconds).toInt()
        val b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(rate).putInt(rate * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        for (i in 0 until frames) {
            val s = (12000 * sin(2 * PI * hz * i / rate)).toInt().toShort()
            b.putShort(s).putShort(s)
        }
        return File.createTempFile("tone", ".wav", app.cacheDir).apply { writeBytes(b.array()) }
    }

    /** Renders an export and returns its left channel. */
    private fun export(engine: TalneViaEngine): FloatArray {
        val out = ArrayList<Float>()
        engine.startExport()
        while (true) {
            val chunk = engine.getExportedFrames(4096)
            if (chunk.isEmpty()) break
            for (i in chunk.indices step 2) out.add(chunk[i])
        }
        engine.endExport()
        return out.toFloatArray()
    }

    private fun frequency(left: FloatArray, rate: Int = 44100): Double {
        val from = left.size / 4
        val to = left.size * 3 / 4
        var crossings = 0
        for (i in from + 1 until to) if (left[i - 1] < 0 && left[i] >= 0) crossings++
        return crossings * rate.toDouble() / (to - from)
    }

    private fun waitFor(timeoutMs: Long = 3000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The app's collectors run on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (check() || System.currentTimeMillis() >= end) break
            Thread.sleep(10)
        }
    }

    @Test
    fun playsLoopsStretchesAndShifts() {
        assertTrue(engine.load(tone(440.0, 2.0).path))
        assertEquals(2.0, engine.duration, 1e-6)

        playback.play(false)
        waitFor { controller.loopFlow.value == true }
        Thread.sleep(400)
        // The time, as the listener hands it to the controller, moved at the real pace.
        val time = controller.positionFlow.value as Double
        assertTrue("time $time", time in 0.25..0.8)

        engine.setLoopStart(0.5)
        engine.setLoopEnd(0.7)
        engine.setLoop(true)
        loopState.updateLoop()
        assertEquals(LoopRange(0.5, 0.7, true), loopState.loopFlow.value)
        engine.setCurrentTime(0.5)
        Thread.sleep(600)
        val looped = engine.currentTime
        assertTrue("looped time $looped", looped in 0.5..0.75)
        playback.pause(false)
        engine.setLoop(false)

        // Paid (once billing has answered unpaid): the tier leaves lite mode, so speed and pitch go
        // past its caps.
        waitFor { tier.stateFlow.value != null }
        tier.stateFlow.value = Tier.FULL
        waitFor { playback.changeSpeed(0.5, false); engine.playbackRate == 0.5 }
        val slow = export(engine).size
        playback.changeSpeed(1.0, false)
        val normal = export(engine).size
        assertEquals(2.0, slow.toDouble() / normal, 0.05)

        playback.changePitch(12.0, false)
        assertEquals(12.0, playback.pitchShiftFlow.value as Double, 0.0)
        assertEquals(880.0, frequency(export(engine)), 15.0)
    }

    @Test
    fun liteModeCapsSpeedAndTellsTheController() {
        assertTrue(engine.load(tone(440.0, 0.5).path))
        val events = ArrayList<Any?>()
        val collecting = CoroutineScope(Dispatchers.Unconfined)
        controller.markersFlow.onEach { events.add(it) }.launchIn(collecting)
        playback.changeSpeed(0.5, false)
        assertEquals(0.75, playback.playbackRateFlow.value as Double, 1e-9)
        assertEquals(listOf<Any?>(LimitEvent.SPEED), events)
        collecting.cancel()
    }
}
