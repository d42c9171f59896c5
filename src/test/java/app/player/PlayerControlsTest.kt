package app.player

import app.screen.DebouncedClickListener
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.TalneViaApp
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ContextHolder
import app.audio.export.PlayerComponent
import app.controls.ControlsPresenter
import app.controls.ShareHost
import app.importing.ImportHelper
import app.logging.ErrorReporter
import app.media.parser.Clock
import app.spectrum.DispatchClickListener
import app.spectrum.LoopTapListener
import app.spectrum.ModeSwitchAction
import app.spectrum.LoopToggleGestureListener
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.Settings
import app.spectrum.LoopStateUpdater
import app.spectrum.OverlayHost
import app.importer.RecorderState
import app.toolbar.TooltipController
import app.audio.request.ExportRequest
import app.audio.state.ImportIdle
import app.audio.state.ImportResult
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateLoading
import app.media.TrackInfo
import app.spectrum.ShareStateHandler
import app.spectrum.PlaybackSync
import app.spectrum.StretchScreenBinding
import app.spectrum.WaveformBinding
import app.talnevia.settings.SettingsComponent
import app.toolbar.TooltipManager
import app.tooltip.TooltipManager as HintQueue
import app.views.LoopViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** The player's loop views, transport and export share over the engine, wired as PlayerFragment does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowOutputRate::class])
class PlayerControlsTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val settings = app.resolveDependency(SettingsComponent::class) as SettingsComponent
    private val player = app.resolveDependency(PlayerComponent::class) as PlayerComponent
    private val controller = player.stretchController
    private val playback = player.playbackController
    private val loopState = player.loopState
    private val engine = controller.stretchEngine
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root: View = LayoutInflater.from(activity).inflate(0x7f0d0083, null)
    private val binding: StretchScreenBinding

    init {
        activity.setContentView(root)
        idle()
        val tips = TooltipManager(activity, HintQueue(ContextHolder(activity), uiScope), settings, root, uiScope)
        binding = StretchScreenBinding(uiScope, root, WaveformBinding(uiScope, root), LoopViews(root), MutableStateFlow(null), tips, PlaybackSync(uiScope))
        val samples = 44100 * 4
        val wav = ByteBuffer.allocate(44 + samples * 4).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44100).putInt(44100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(samples * 4)
        for (i in 0 until samples) {
            val s = (12000 * sin(2 * PI * 440 * i / 44100)).toInt().toShort()
            wav.putShort(s).putShort(s)
        }
        val file = File.createTempFile("tone", ".wav", app.cacheDir).apply { writeBytes(wav.array()) }
        assertTrue(engine.load(file.absolutePath))
    }

    @After
    fun tearDown() {
        engine.pause()
        uiScope.cancel()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aFinishedExportIsSharedAndTheOverlayShowsProgress() {
        val reporter = ErrorReporter(app, false)
        val editor = ControlsPresenter(
            uiScope, reporter, player, LoopViews(root), ImportHelper(androidx.fragment.app.Fragment()), DisplaySettings(settings.holder),
            Settings(settings.holder), ExportSettings(settings.holder), ShareHost(activity, reporter), Clock(null), { null }, RecallSettings(settings.holder),
        )
        val overlay = RecorderState(app)
        val host = OverlayHost(TooltipController(overlay, uiScope), app)
        @Suppress("UNCHECKED_CAST")
        player.exporter.exportState.onEach(ShareStateHandler(host, editor, null) as suspend (Any?) -> Unit).launchIn(uiScope)
        player.exporter.exportState.value = PlaybackStateLoading
        idle()
        assertEquals(true, overlay.enabled.value)

        val out = File(app.cacheDir, "song.m4a").apply { writeBytes(ByteArray(16)) }
        val track = ImportedFile(4.0, true, "id", out, null, TrackInfo("Song", "Artist", null), null)
        player.exporter.exportState.value = ImportSuccess(ImportResult(ExportRequest(track, false), out))
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(ImportIdle, player.exporter.exportState.value)
    }
}
