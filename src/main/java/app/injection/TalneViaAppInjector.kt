/*
 * Builds the app's long-lived audio, settings and purchase objects once, in the constructor, and
 * hands them out by type through resolveDependency. Construction follows dependency order: the
 * settings views come from the shared settings holder, the route provider feeds the purchase
 * store, and the player component is assembled last from the controller, sinks, processing options
 * and import and export directories. Most lookups return these shared instances, while a few types
 * are built fresh on each request.
 */
package app.injection

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ContextHolder
import app.audio.MuxerSink
import app.audio.StateRepository
import app.audio.export.TalneViaController
import app.audio.export.EngineHolder
import app.audio.export.PlayerComponent
import app.audio.export.ServiceContext
import app.audio.playback.PlaybackController
import app.audio.processing.ProcessingOptions
import app.audio.route.AudioRouteProvider2
import app.talnevia.StateRegistry
import app.talnevia.settings.AudioFocusKey
import app.talnevia.settings.AudioModeSettings
import app.talnevia.settings.AudioRouteKey
import app.talnevia.settings.ClockKey
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.DisplaySettingsProvider
import app.talnevia.settings.ImportExportKey
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.ProjectStoreKey
import app.talnevia.settings.ProjectStoreProvider
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.SampleStoreKey
import app.talnevia.settings.SessionKey
import app.talnevia.settings.Settings
import app.talnevia.settings.SettingsComponent
import app.talnevia.settings.TrackStoreKey
import app.store.ConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import providers.ComponentProvider
import app.engine.EngineBinder
import app.engine.EngineBridge
import app.media.parser.Clock
import app.mix.MixRepository
import app.project.ProjectStore
import runtime.AppRuntime
import app.tooltip.TooltipManager
import com.gardalix.audio.io.controller.AudioFocusImpl
import com.gardalix.audio.io.controller.AudioRouteProviderImpl
import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl
import com.gardalix.audiocore.generated.WaveformGenerator
import com.gardalix.talnevia.R
import com.gardalix.talnevia.billing.PurchaseStore
import java.io.File
import kotlin.reflect.KClass

class TalneViaAppInjector(
    val context: Context,
    file: File,
    val engineBridge: EngineBridge,
    val mixRepository: MixRepository,
    val settings: SettingsComponent,
    val projectStore: ProjectStore,
    impl: InternalAudioFocusManagerImpl
) : ComponentProvider
{
    val scope: CoroutineScope
    val stretchRepository: DisplaySettings
    val prefs: AudioModeSettings
    val projectStoreHolder: ExportSettings
    val trackStore: Settings
    val sampleStore: RecallSettings
    val timeSource: AudioRouteProvider2
    val importer: StateRegistry
    val stretchEngine: PlayerComponent
    val purchaseStore: PurchaseStore

    init
    {
        val config = AppRuntime.config
        // SupervisorJob keeps one failed child coroutine from cancelling the others, and
        // Dispatchers.Main runs them on the main thread. This one scope is shared with the
        // controller, the processing options and the player component.
        this.scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The four settings views below all wrap this same holder, so they read and write one
        // underlying store.
        val holder = settings.holder
        this.stretchRepository = DisplaySettings(holder)
        this.prefs = settings.settings
        this.projectStoreHolder = ExportSettings(holder)
        this.trackStore = Settings(holder)
        this.sampleStore = RecallSettings(holder)
        this.timeSource = AudioRouteProvider2(settings)
        // sampleStore must already be assigned at this point, because the registry is built from
        // it.
        this.importer = StateRegistry(context, sampleStore)
        // One purchase state for the whole app; each activity scope connects billing to it.
        this.purchaseStore = PurchaseStore(timeSource.stateFlow)
        // These are subdirectories named import and export under the given directory. Creating the
        // File objects does not create the directories on disk.
        val file1 = File(file, "import")
        val file2 = File(file, "export")
        val clock = Clock(this)

        // Sample rates
        val audioManager = context.getSystemService(AudioManager::class.java)
            ?: throw IllegalStateException("Required value was null.")
        // The device reports its output sample rate as a string, which is parsed to Int; for
        // example, "48000" becomes 48000. The same value goes to the controller, the muxer sink
        // and the processing buffer size.
        val sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE).toInt()

        val serviceContext = ServiceContext(context)
        // A second AudioManager lookup, which is paired with the injected focus manager to build
        // the focus controller.
        val manager = context.getSystemService(AudioManager::class.java)
            ?: throw IllegalArgumentException("Required value was null.")
        val impl1 = AudioFocusImpl(impl, manager)
        val impl2 = AudioRouteProviderImpl(context)

        val controller = TalneViaController(scope, sampleRate, timeSource, prefs, impl1, impl2)
        val stateRepository = StateRepository()
        // Exported projects take their default name from this string resource template.
        stateRepository.name = context.getString(R.string.exported_project_name_template)
        val muxerSink = MuxerSink()
        muxerSink.trackIndex = sampleRate
        muxerSink.target = serviceContext

        // If creation returns null, construction of the whole injector stops with
        // IllegalArgumentException.
        val waveformGenerator = WaveformGenerator.create()
            ?: throw IllegalArgumentException("Required value was null.")

        val processingOptions = ProcessingOptions()
        // This is ten times the sample rate, multiplied as Long before narrowing to Int; at 48000
        // it gives 480000.
        processingOptions.bufferSize = (sampleRate.toLong() * 10).toInt()
        processingOptions.generator = waveformGenerator
        processingOptions.scope = scope

        // Built last because it takes nearly every object created above. Its serviceContext and
        // engineHolder are also served by resolveDependency.
        this.stretchEngine = PlayerComponent(
            this.scope,
            controller,
            stateRepository,
            muxerSink,

            file1,
            file2,
            processingOptions,
            serviceContext,
            importer,
            clock,

            mixRepository
        )
    }

    // The cast to T is unchecked, so callers receive whatever object the matching branch returns.
    // EngineBinder and TooltipManager are created anew on every call; every other branch returns a
    // stored instance. Several key types map to one object: for example, ClockKey and
    // ClockProvider both yield trackStore. Any unlisted class throws IllegalStateException naming
    // the class and this injector.
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolveDependency(klass: KClass<T>): T
    {
        return when
        {
            klass == EngineBinder::class -> EngineBinder(context)
            klass == PlayerComponent::class -> stretchEngine
            klass == ServiceContext::class -> stretchEngine.serviceContext
            klass == EngineHolder::class -> stretchEngine.engineHolder
            klass == TrackStoreKey::class || klass == DisplaySettingsProvider::class -> stretchRepository
            klass == AudioFocusKey::class || klass == AudioRouteKey::class -> prefs
            klass == ProjectStoreProvider::class || klass == ProjectStoreKey::class -> projectStoreHolder
            klass == ClockKey::class || klass == ClockProvider::class -> trackStore
            klass == SampleStoreKey::class || klass == ImportExportKey::class -> sampleStore
            // Read from AppRuntime on every request rather than stored on this injector.
            klass == ConfigKey::class -> AppRuntime.config
            klass == PlaybackController::class || klass == AudioRouteProvider2::class -> timeSource
            klass == PurchaseStore::class -> purchaseStore
            klass == StateRegistry::class -> importer
            klass == ProjectStore::class -> projectStore
            klass == SessionKey::class || klass == SettingsComponent::class -> settings
            klass == MixRepository::class -> mixRepository
            klass == EngineBridge::class -> engineBridge
            klass == TooltipManager::class -> TooltipManager(ContextHolder(context), scope)

            else -> error("Cannot find dependency $klass on $this")
        } as T
    }
}
