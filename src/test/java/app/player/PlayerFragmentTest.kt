package app.player

import app.screen.DebouncedClickListener
import android.app.Application
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ContextHolder
import app.audio.MuxerSink
import app.audio.StateRepository
import app.audio.export.PlayerComponent
import app.audio.export.ServiceContext
import app.audio.export.TalneViaController
import app.audio.processing.ProcessingOptions
import app.audio.route.AudioRouteProvider2
import app.controls.PlayerFragment
import app.engine.ControlsBinder
import app.engine.EngineBinder
import android.content.ComponentName
import com.gardalix.talnevia.engine.service.EngineService
import app.media.parser.Clock
import app.mix.MixRepository
import app.talnevia.StateRegistry
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.DisplaySettingsProvider
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.ImportExportKey
import app.talnevia.settings.ProjectStoreKey
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.Settings
import app.talnevia.settings.SettingsComponent
import app.tooltip.TooltipManager as HintQueue
import com.gardalix.audio.io.controller.AudioFocusImpl
import com.gardalix.audio.io.controller.AudioRouteProviderImpl
import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl
import com.gardalix.talnevia.R
import com.gardalix.talnevia.stretch.screen.views.DigitsTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import providers.ComponentProvider
import java.io.File
import kotlin.reflect.KClass

/** An application that hands out the player's objects by key, as TalneViaApp's lookup does. */
class PlayerTestApp : Application(), ComponentProvider {
    val objects = HashMap<KClass<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolveDependency(klass: KClass<T>): T =
        objects[klass] as T? ?: error("Cannot find dependency $klass")
}

/** PlayerFragment on its layout, bound to the engine service that hands out its PlayerComponent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class, qualifiers = "w411dp-h891dp")
class PlayerFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as PlayerTestApp
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val settings = SettingsComponent(app)
    private val controller = TalneViaController(
        scope, 48000, AudioRouteProvider2(settings), settings.settings,
        AudioFocusImpl(InternalAudioFocusManagerImpl(), app.getSystemService(AudioManager::class.java)),
        AudioRouteProviderImpl(app),
    )
    private val player = PlayerComponent(
        scope, controller, StateRepository(), MuxerSink(), File(app.cacheDir, "import"), File(app.cacheDir, "export"),
        ProcessingOptions(), ServiceContext(app), StateRegistry(app, RecallSettings(settings.holder)), Clock(null), MixRepository(app),
    )
    private val engine = controller.stretchEngine

    @After
    fun tearDown() {
        engine.pause()
        scope.cancel()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun theFragmentBindsItsViewsToThePlayer() {
        app.objects[EngineBinder::class] = EngineBinder(app)
        app.objects[MixRepository::class] = MixRepository(app)
        app.objects[SettingsComponent::class] = settings
        app.objects[HintQueue::class] = HintQueue(ContextHolder(app), CoroutineScope(Dispatchers.Main))
        app.objects[DisplaySettingsProvider::class] = DisplaySettings(settings.holder)
        app.objects[ClockProvider::class] = Settings(settings.holder)
        app.objects[ProjectStoreKey::class] = ExportSettings(settings.holder)
        app.objects[ImportExportKey::class] = RecallSettings(settings.holder)
        // EngineService hands out the player through its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, EngineService::class.java), ControlsBinder(player))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "StretchFragment").commitNow()
        idle()
        val view = fragment.requireView()
        assertTrue(view.findViewById<View>(0x7f0a020a)!!.isShown)

        // The fragment bound the service and set itself up with the player it hands out.
        assertTrue(fragment.viewModel != null)
        // The time display follows the engine's time (a song is loaded).
        val frames = 44100 * 3
        val wav = java.nio.ByteBuffer.allocate(44 + frames * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44100).putInt(44100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        val file = File.createTempFile("song", ".wav", app.cacheDir).apply { writeBytes(wav.array()) }
        assertTrue(engine.load(file.absolutePath))
        engine.setCurrentTime(1.5)
        controller.eventListener.onTimeChanged()
        idle()
        assertEquals("00:01.500", view.findViewById<DigitsTextView>(R.id.digitsView)!!.formattedText)
        // The play button plays.
        // The debounce gate is static; an earlier test's reset may not have run.
        DebouncedClickListener.enabled = true
        view.findViewById<View>(R.id.playButton)!!.performClick()
        assertTrue(!engine.isPaused)
    }
}
