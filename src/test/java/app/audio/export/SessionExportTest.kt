package app.audio.export

import app.audio.events.LoadedFileEvent
import app.audio.request.ExportRequest
import app.audio.route.AudioRouteProvider2
import app.audio.state.ImportIdle
import app.audio.state.ImportResult
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.audio.state.PlaybackStateLoading
import app.waveform.WaveformProcessor
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.TalneViaApp
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import tiers.Tier
import com.gardalix.audiocore.generated.WaveformGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.sin

/** The song session and the export as PlayerComponent builds them, on the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class SessionExportTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val rate = 44100
    private val player = app.resolveDependency(PlayerComponent::class)
    private val tier = app.resolveDependency(AudioRouteProvider2::class)
    private val controller = player.stretchController
    private val playback = player.playbackController
    private val session = player.session
    private val exporter = player.exporter

    @After
    fun tearDown() {
        controller.stretchEngine.pause()
        scope.cancel()
    }

    /** Runs the main thread's work until [done] or 20 s. */
    private fun runMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A 16-bit stereo WAV: 1 s of a loud sine, then 1 s of a quiet one. */
    private fun song(): File {
        val frames = rate * 2
        val b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(rate).putInt(rate * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        for (i in 0 until frames) {
            val amp = if (i < rate) 20000 else 600
            val s = (amp * sin(2 * PI * 440 * i / rate)).toInt().toShort()
            b.putShort(s).putShort(s)
        }
        return File(app.cacheDir, "song.wav").apply { writeBytes(b.array()) }
    }

    private fun load(): ImportedFile = runBlocking {
        val seen = CopyOnWriteArrayList<Any>()
        session.stateFlow.onEach { seen.add(it) }.launchIn(scope)
        session.load(LoadedFileEvent(song()), false, true)
        // The app's session runs on the main thread.
        runMain { session.stateFlow.value is ImportSuccess }
        val done = session.stateFlow.value as ImportSuccess
        assertTrue("progress before done: $seen", seen.any { it is PlaybackStateError })
        done.result as ImportedFile
    }

    @Test
    fun wavReachesTheEngineThroughProgressToDone() {
        val imported = load()
        assertEquals(2.0, imported.duration, 0.05)
        assertEquals(2.0, controller.stretchEngine.duration, 0.05)
        assertTrue(imported.file.exists())
    }

    @Test
    fun exportAtHalfSpeedAsWavIsTwiceAsLong() = runBlocking {
        val imported = load()
        // Paid (test only): lite mode would cap the speed at 0.75.
        tier.stateFlow.value = Tier.FULL
        runMain { playback.changeSpeed(0.5, false); controller.stretchEngine.playbackRate == 0.5 }
        val states = CopyOnWriteArrayList<Any>()
        exporter.exportState.onEach { states.add(it) }.launchIn(scope)
        withTimeout(60_000) { ExportJob(exporter, ExportRequest(imported, true)).run() }
        val result = (exporter.exportState.value as ImportSuccess).result as ImportResult
        val wav = result.file
        assertTrue(wav.name.endsWith(".wav"))
        val seconds = (wav.length() - 44) / 4.0 / controller.deviceId
        assertEquals(4.0, seconds, 0.2)
        assertTrue("went through loading: $states", states.any { it == PlaybackStateLoading })
    }

    @Test
    fun cancelledExportEndsIdleAndStopsTheEngineExport() = runBlocking {
        val imported = load()
        val job = scope.launch { ExportJob(exporter, ExportRequest(imported, true)).run() }
        withTimeout(10_000) { exporter.exportState.first { it is PlaybackStateError } }
        job.cancel()
        job.join()
        assertEquals(ImportIdle, exporter.exportState.value)
        withTimeout(5_000) { while (controller.stretchEngine.isExporting) delay(20) }
    }

    @Test
    fun waveformPeaksFollowTheLoudAndQuietHalves() = runBlocking {
        val imported = load()
        val processor = WaveformProcessor(WaveformGenerator.create(), imported, listOf(50f), rate, scope)
        processor.state.set(1)
        processor.generate()
        val wave = processor.waveformBuffers[50f] as FloatArray
        val filled = (processor.results.value as Map<*, *>)[50f] as Int
        assertTrue("filled $filled of ${wave.size}", filled >= wave.size * 9 / 10)
        val loud = wave.copyOfRange(0, wave.size / 2 - 10).maxOf { Math.abs(it) }
        val quiet = wave.copyOfRange(wave.size / 2 + 10, filled).maxOf { Math.abs(it) }
        assertTrue("loud $loud quiet $quiet", loud > 0.4f && quiet < 0.1f)
    }
}
