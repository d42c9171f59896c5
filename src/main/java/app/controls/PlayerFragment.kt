package app.controls

import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Space
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.audio.MuxerSink
import app.audio.export.PlayerComponent
import app.audio.state.ImportIdle
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.engine.EngineBinder
import app.engine.EngineBridge
import app.font.PreviewContext
import app.importing.ImportHelper
import app.logging.ErrorReporter
import app.screen.ScreenTrackingFragment
import app.spectrum.ActivatedUpdater
import app.spectrum.DispatchClickListener
import app.spectrum.FrameTimeSampler
import app.spectrum.ImportPanel
import app.spectrum.ImportStateHandler
import app.spectrum.GestureTouchListener
import app.spectrum.LoopStateUpdater
import app.spectrum.LoopTapListener
import app.spectrum.LoopToggleGestureListener
import app.spectrum.MarkersUpdater
import app.spectrum.ModeSwitchAction
import app.spectrum.PianoKeyListener
import app.spectrum.PlayStateCollector
import app.spectrum.PlaybackSync
import app.spectrum.PositionCollector
import app.spectrum.ReasonHandler
import app.spectrum.SpectrumSource
import app.spectrum.StretchScreenBinding
import app.spectrum.VideoPlayerView
import app.spectrum.WaveformBinding
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.DisplaySettingsProvider
import app.talnevia.settings.ProjectStoreKey
import app.talnevia.settings.ImportExportKey
import app.talnevia.settings.Settings
import app.talnevia.settings.SettingsComponent
import app.toolbar.TooltipManager
import app.toolbar.TooltipShowJob
import app.views.LoopViews
import com.gardalix.talnevia.R
import com.gardalix.talnevia.pianoview.PianoKeyboardView
import com.gardalix.talnevia.spectrum.view.SpectrumView
import com.gardalix.talnevia.waveform.WaveformView
import controls.ControlsHost
import core.TimeConverter
import events.Event
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import messages.StringProvider
import providers.ComponentProvider
import session.PlaybackSession
import views.SpectrumViews
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

class PlayerFragment : ScreenTrackingFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_player

    /**
     * A weak reference keeps the fragment from holding the player component alive. Once it is
     * cleared, bindPlayer and resetExport do nothing.
     */
    var playerRef: WeakReference<PlayerComponent>? = null
    var controller: EngineBinder? = null
    var binder: TooltipManager? = null
    val binderScope = CoroutineScope(Dispatchers.Main + CoroutineName("AS root scope"))
    var viewModel: ControlsPresenter? = null
    var rootScope: CoroutineScope? = null
    var viewScope: CoroutineScope? = null
    var collectJob: Job? = null
    /** The screen's tooltip manager, as the event handler reads it. */
    val tooltipManager: TooltipManager? get() = binder

    /**
     * This is unsynchronised, so it must be first read on one thread while attached, because
     * requireContext throws otherwise.
     */
    val importHelper: ImportHelper by lazy(LazyThreadSafetyMode.NONE) { ProviderLambda(this, 0).invoke() as ImportHelper }

    private fun <T : Any> resolve(klass: KClass<T>): T {
        val context = requireContext()
        val provider = context.applicationContext as? ComponentProvider
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        return provider.resolveDependency(klass)
    }

    /**
     * Cancels the running export of the current player and resets its status to idle.
     */
    suspend fun resetExport() {
        val host = playerRef?.get() ?: return
        val exporter = host.exporter
        exporter.exportJob?.cancel()
        exporter.exportState.value = ImportIdle
    }

    override fun onStart() {
        super.onStart()
        controller?.bind()
    }

    override fun onStop() {
        super.onStop()
        controller?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootScope?.cancel()
        rootScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("AS VM root"))
        // The previous binder is unbound before it is replaced, so only the new one keeps running.
        controller?.unbind()
        controller = resolve(EngineBinder::class)
        // Cancelled first so a repeated onViewCreated never leaves two collectors rebinding in
        // parallel.
        collectJob?.cancel()
        // Each engine state emission resets the export and sets up the player again. The
        // collection runs in the view lifecycle scope, so it ends with the view.
        collectJob = controller?.stateFlow
            ?.map { it as PlayerComponent? }
            ?.onEach {
                resetExport()
                setupPlayer(it)
            }
            ?.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        controller?.bind()
    }

    /**
     * On a new player: keeps it, builds the presenter (restores the last song, handles the pick
     * results) and binds the views; the launcher's events (an opened or shared song) go to the
     * event handler. A null player binds nothing.
     */
    fun setupPlayer(player: PlayerComponent?) {
        player ?: return
        playerRef = WeakReference(player)
        val context = requireView().context
        viewScope?.let {
            try {
                it.cancel()
            } catch (e: IllegalStateException) {
                // the previous scope has no job to cancel
            }
        }
        // Each binding gets a fresh named child of rootScope; the presenter and the activity
        // state collector run in it.
        val root = rootScope!!
        val scope = root + Job(root.coroutineContext.job) + CoroutineName("AS VM scope")
        viewScope = scope
        val reporter = ErrorReporter(context, false)
        viewModel = ControlsPresenter(
            scope, reporter, player, LoopViews(requireView()), importHelper,
            resolve(DisplaySettingsProvider::class), resolve(ClockProvider::class), resolve(ProjectStoreKey::class),
            ShareHost(context, reporter), player.streamClock, ProviderLambda(this, 1), resolve(ImportExportKey::class),
        )
        bindPlayer()
        val handler = ViewEventHandler(this)
        (activity as? ControlsHost)?.stateFlow
            ?.filterIsInstance<Event<*>>()
            ?.onEach { event -> (event.consume() as? ViewEvent)?.let { handler.invoke(it) } }
            ?.launchIn(scope)
    }

    /**
     * Binds the views to the current presenter and player; does nothing until both are set.
     */
    fun bindPlayer() {
        // The method returns early until both the presenter and the player are set; the state
        // collector calls it again on each emission.
        val editor = viewModel ?: return
        val player = playerRef?.get() ?: return

        val view = requireView()
        val context = view.context
        // Flows launched for the previous binding must stop before new collectors start on the
        // same views.
        binderScope.coroutineContext.job.children.forEach { it.cancel() }
        // A child of binderScope's Job, so cancelling binderScope in onDestroy also stops
        // everything launched here, and a new binding can cancel this one alone.
        val scope = binderScope + Job(binderScope.coroutineContext.job) + CoroutineName("AS binder scope")
        val screenModel = ((activity as? com.gardalix.talnevia.navigation.TalneViaNavigationActivity)?.viewModelLazy as? Lazy<*>)
            ?.value as? app.talnevia.screen.TalneViaViewModel
        val settingsComponent = resolve(SettingsComponent::class)
        // The launcher's hint store, which its Back (TalneViaViewModel.dismiss) asks to hide the hint.
        val tooltipManager = TooltipManager(
            viewLifecycleOwner, screenModel?.tooltipRepository ?: resolve(app.tooltip.TooltipManager::class), settingsComponent, view, scope,
        )
        @Suppress("UNCHECKED_CAST")
        tooltipManager.currentTooltip.onEach(TooltipShowJob(tooltipManager, null) as suspend (Any?) -> Unit).launchIn(scope)
        // The tooltip is dismissed as soon as the scope's job completes or is cancelled.
        scope.coroutineContext.job.invokeOnCompletion { tooltipManager.dismissCurrent() }
        binder = tooltipManager

        val waveformBinding = WaveformBinding(scope, view)
        val loopViews = LoopViews(view)
        // A stepper's title and value go to the screen view model's result flow while it changes.
        val resultFlow = screenModel?.resultFlow ?: adjustInfoSink
        // Export progress, errors and the share of a finished export show in the screen's overlay.
        screenModel?.let {
            val overlay = app.spectrum.OverlayHost(app.toolbar.TooltipController(it.popupController, scope), context)
            @Suppress("UNCHECKED_CAST")
            player.exporter.exportState.onEach(app.spectrum.ShareStateHandler(overlay, editor, null) as suspend (Any?) -> Unit).launchIn(scope)
            // The toolbar's menu: export, the studio check, the settings sheet.
            val toolbar = view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.playerToolbar)!!
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.player_menu)
            toolbar.setOnMenuItemClickListener(app.toolbar.ToolbarMenuListener(editor, (activity as com.gardalix.talnevia.navigation.TalneViaNavigationActivity).viewModelLazy as Lazy<*>, app.toolbar.TooltipController(it.popupController, scope)))
            // The views read the settings when they are bound: closing the settings sheet binds them again.
            it.visible.drop(1).filter { shown -> shown == false }.onEach { bindPlayer() }.launchIn(scope)
        }
        // The small video preview over the waveforms: the picture of a song imported with its
        // video (its preview file), kept at the audio position. A song without one hides it.
        screenModel?.let {
            val video = VideoPlayerView(view, MuxerSink(context), scope, app.toolbar.TooltipController(it.popupController, scope), resolve(EngineBridge::class))
            video.pendingState = player.exportController
            video.playbackSettings = player.exportController
            player.stretchController.positionFlow.filterNotNull().onEach { time ->
                val positionUs = TimeConverter.toMillis((time as Number).toDouble()) * 1000L
                video.seekPosition.set(positionUs)
                // On the screen's thread, one seek after another, as the view's other steps run.
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = FrameTimeSampler(video, positionUs, null) as suspend CoroutineScope.() -> Unit)
            }.launchIn(scope)
            // A new binding replaces this preview: its player is released.
            scope.coroutineContext.job.invokeOnCompletion { video.setSource(null) }
            // The import panel follows the import: progress, error, the loaded song's cover, title,
            // overview and preview. With no song, a tap on it opens the picker.
            val panelView = view.findViewById<View>(R.id.previewWaveformContainer)!!
            panelView.setOnClickListener(DispatchClickListener(0, editor))
            val panel = ImportPanel(scope, view, StringProvider(context), waveformBinding, loopViews, app.toolbar.TooltipController(it.popupController, scope), panelView, video)
            val importStates = ImportStateHandler(panel, editor)
            player.session.stateFlow.onEach { state -> importStates(state) }.launchIn(scope)
        }
        val binding = StretchScreenBinding(scope, view, waveformBinding, loopViews, resultFlow, tooltipManager, PlaybackSync(scope))
        val transportSettings = resolve(ClockProvider::class) as Settings
        val displaySettings = resolve(DisplaySettingsProvider::class) as DisplaySettings

        // Waveform: a drag seeks, a tap plays or pauses when that setting is on, a touch on the
        // overview seeks there.
        val waveform = waveformBinding.target
        waveform.setEnableClickEvent(transportSettings.getTapWaveformToPlayPause())
        waveform.setOnWaveActionListener(editor.pickResultCallback)
        val playback = player.playbackController
        val seek: (Long) -> Unit = { playback.engine.setCurrentTime(it / 1000.0) }
        waveformBinding.cache.setOnTouchListener { touched, event ->
            (touched as WaveformView).handleSeekTouch(event, seek)
        }
        waveform.setOnClickListener(DispatchClickListener(1, playback))

        // Time: the digits, both waveforms' and rulers' scroll and the markers follow the engine.
        val digits = binding.digitsView
        digits.setShowMicroSeconds(displaySettings.highPrecisionTime.getValue(DisplaySettings.PROPERTIES[1]) as Boolean)
        view.keepScreenOn = displaySettings.disableScreenAutoLock.getValue(DisplaySettings.PROPERTIES[2]) as Boolean
        player.stretchController.positionFlow.filterNotNull().onEach {
            val time = (it as Number).toDouble()
            digits.setTimeSec(time)
            val ms = TimeConverter.toMillis(time)
            waveform.setTime(ms)
            binding.timeline.setTime(ms)
            loopViews.primaryMarkers.setTime(ms)
        }.launchIn(scope)

        // Loop and markers on both marker rows and the loop toggle.
        val loopState = player.loopState
        @Suppress("UNCHECKED_CAST")
        loopState.loopFlow.onEach(LoopStateUpdater(loopViews, null) as suspend (Any?) -> Unit).launchIn(scope)
        @Suppress("UNCHECKED_CAST")
        loopState.markersFlow.onEach(MarkersUpdater(loopViews, null) as suspend (Any?) -> Unit).launchIn(scope)
        // The last argument is 0 for the A button and 1 for the B button.
        val startDetector = GestureDetector(context, LoopTapListener(editor, editor, editor, 0))
        // Long press is enabled so hold gestures reach the listener.
        startDetector.setIsLongpressEnabled(true)
        binding.aButton.isClickable = true
        binding.aButton.setOnTouchListener(GestureTouchListener(startDetector, 0))
        val endDetector = GestureDetector(context, LoopTapListener(editor, editor, editor, 1))
        endDetector.setIsLongpressEnabled(true)
        binding.bButton.isClickable = true
        binding.bButton.setOnTouchListener(GestureTouchListener(endDetector, 1))
        val loopDetector = GestureDetector(context, LoopToggleGestureListener(editor, tooltipManager, editor, editor))
        loopDetector.setIsLongpressEnabled(true)
        binding.toggleImage.isClickable = true
        binding.toggleImage.setOnTouchListener(GestureTouchListener(loopDetector, 2))
        // Markers: a tap sets one at the current time and hints at the hold, a hold of 1000 ms clears them all.
        val markersButton = loopViews.markersButton
        with(app.screen.ViewUtils) { markersButton.setLongPressListener(1000L, {}, {
            loopState.engine.setMarker()
            loopState.markersFlow.value = loopState.engine.allMarkers
            tooltipManager.showTooltip(tooltipManager.removeAllMarkersTooltip)
        }) {
            loopState.engine.clearAllMarkers()
            loopState.markersFlow.value = loopState.engine.allMarkers
        } }
        val panel = waveformBinding.overlay
        val cornerRadius = panel.context.resources.getDimension(R.dimen.player_panel_corner_radius)
        panel.clipToOutline = true
        // The outline is built from the view's current size, so the rounded clip follows layout
        // changes.
        panel.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(outlineView: View, outline: Outline) {
                outline.setRoundRect(0, 0, outlineView.width, outlineView.height, cornerRadius)
            }
        }

        // Transport: play or pause (500 ms debounce), jumps (the limit-jump setting bounds them).
        loopViews.playButton.setOnClickListener(DispatchClickListener(1, playback))
        playback.engine.setLimitFwdBackJump(transportSettings.getLimitFwdBackJump())
        // A tap jumps, a hold of 200 ms seeks on until the release.
        with(app.screen.ViewUtils) {
            view.findViewById<View>(R.id.stForward)!!.setLongPressListener(200L, playback.engine::endSeek, { ModeSwitchAction(0, playback, binding).invoke() }, playback.engine::beginSeekForward)
            view.findViewById<View>(R.id.stBackward)!!.setLongPressListener(200L, playback.engine::endSeek, { ModeSwitchAction(1, playback, binding).invoke() }, playback.engine::beginSeekBackward)
        }
        // The play button shows the playing state.
        player.stretchController.loopFlow.filterNotNull().onEach {
            loopViews.playButton.isActivated = it as Boolean
        }.launchIn(scope)

        // Speed and pitch steppers: each publishes its value to the engine; a double tap toggles
        // between the value and its default.
        @Suppress("UNCHECKED_CAST")
        binding.bindAdjust(
            binding.speedAdjust, resultFlow, ReasonHandler(1, playback, binding),
            playback.playbackRateFlow as StateFlow<Any?>, toggle(binding.speedAdjust, 1.0) { playback.changeSpeed(it, true) },
        )
        @Suppress("UNCHECKED_CAST")
        binding.bindAdjust(
            binding.pitchAdjust, resultFlow, ReasonHandler(0, playback, binding),
            playback.pitchShiftFlow as StateFlow<Any?>, toggle(binding.pitchAdjust, 0.0) { playback.changePitch(it, true) },
        )
        // The lite-mode limit events (unpaid) show as a message.
        player.stretchController.markersFlow.onEach {
            Toast.makeText(context, context.getString(R.string.player_lite_limit, it.toString()), Toast.LENGTH_SHORT).show()
        }.launchIn(scope)
        @Suppress("UNCHECKED_CAST")
        loopState.loopFlow.map { (it as loop.LoopRange).looping }
            .onEach(ActivatedUpdater(binding, null) as suspend (Any?) -> Unit).launchIn(scope)

        // Piano and spectrum, shown with the keyboard-and-spectrum setting.
        val keyboardEnabled = displaySettings.getKeyboardAndSpectrum()
        val pressed = MutableStateFlow(0)
        val session = PlaybackSession(pressed, playback)
        val pianoViews = PreviewContext(
            view.findViewById<PianoKeyboardView>(R.id.piano)!!,
            view.findViewById<SpectrumView>(R.id.spectrum)!!,
        )
        val keyboard = pianoViews.pianoView
        keyboard.visibility = if (keyboardEnabled) View.VISIBLE else View.GONE
        // Press and release listeners are only attached when the keyboard is shown.
        if (keyboardEnabled) {
            keyboard.setOnButtonPressed(PianoKeyListener(session, pianoViews, 0))
            keyboard.setOnButtonReleased(PianoKeyListener(session, pianoViews, 1))
        }
        // These wrap the same spectrum and keyboard views as the piano views, plus the spacer.
        val spectrumViews = SpectrumViews(
            scope,
            view.findViewById<SpectrumView>(R.id.spectrum)!!,
            view.findViewById<PianoKeyboardView>(R.id.piano)!!,
            view.findViewById<Space>(R.id.pianoSpace)!!,
        )
        val source = SpectrumSource(pressed, player.engineHolder)
        if (keyboardEnabled) {
            val spectrumScope = spectrumViews.scope
            spectrumScope.launch { PlayStateCollector(source, spectrumViews).collectPlayState() }
            spectrumScope.launch { PositionCollector(source, spectrumViews).collectPositions() }
        }
        spectrumViews.spectrum.visibility = if (keyboardEnabled) View.VISIBLE else View.GONE
        spectrumViews.space.visibility = if (keyboardEnabled) View.VISIBLE else View.GONE

        // The waveforms: the generated samples of the song, drawn as they come.
        scope.launch {
            editor.stateFlow.collectLatest { (buffers, positions) ->
                waveform.setSamples(buffers[waveform.linesPerSec] as FloatArray? ?: FloatArray(0))
                waveformBinding.cache.setSamples(buffers[waveformBinding.cache.linesPerSec] as FloatArray? ?: FloatArray(0))
                positions.collect { map ->
                    WaveformBinding.fillWaveform(map as Map<*, *>, waveform)
                    WaveformBinding.fillWaveform(map, waveformBinding.cache)
                }
            }
        }

        // The song's duration on the main ruler, as the import panel puts it on the overview's.
        player.session.stateFlow.onEach { state ->
            val file = (state as? ImportSuccess)?.result as? ImportedFile ?: return@onEach
            binding.timeline.setDurationMs(file.durationMs)
        }.launchIn(scope)
    }

    /** A double tap on a stepper's value: back to its default, or to the value before that. */
    private fun toggle(adjust: com.gardalix.talnevia.stretch.screen.views.AdjustView, default: Double, apply: (Double) -> Unit): () -> Unit {
        var previous = default
        return {
            val value = adjust.value.toDouble()
            if (value != default) {
                previous = value
                apply(default)
            } else {
                apply(previous)
            }
        }
    }

    /** Where a stepper's title and value go when the host has no screen view model. */
    private val adjustInfoSink: MutableStateFlow<Any?> = MutableStateFlow(null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this request code are handled; cancelled or empty results are ignored.
        if (requestCode == 11011) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                importHelper.launcher.process(data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller = null
        // With the player cleared, late state emissions can no longer bind or reset anything.
        playerRef = null
        binderScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view-level scopes and the bindings launched in binderScope end here; binderScope
        // itself lives until onDestroy.
        rootScope?.cancel()
        viewScope?.cancel()
        binderScope.coroutineContext.job.children.forEach { it.cancel() }
    }
}
