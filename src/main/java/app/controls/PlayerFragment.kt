package app.controls

import android.content.Intent
import android.graphics.Outline
import android.view.GestureDetector
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Space
import androidx.lifecycle.coroutineScope
import com.gardalix.talnevia.pianoview.PianoKeyboardView
import com.gardalix.talnevia.spectrum.view.SpectrumView
import com.gardalix.talnevia.waveform.WaveformView
import connector.ControlsConnectorFactory
import controls.ExportBinder
import controls.LoopGestureListener
import controls.MarkerGestureListener
import controls.PlayerLayoutBinder
import controls.TransportBinder
import app.engine.EngineBinder
import export.ExportIdle
import feedback.ViewFeedback
import importing.ImportComponent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import loading.LoadingBinder
import markers.MarkersBinder
import media.MediaComponent
import navigation.ContextNavigator
import piano.PianoController
import app.audio.export.PlayerComponent
import player.SpectrumComponent
import screen.EditorMenuListener
import screen.ExportProgressDialog
import screen.TooltipManager
import app.talnevia.settings.SettingsComponent
import app.screen.ScreenTrackingFragment
import app.screen.ViewUtils
import user.UserBinderType
import wave.WaveformBinder
import widgets.MessagePresenter
import widgets.PianoViews
import widgets.SpectrumViews
import widgets.ViewController
import java.lang.ref.WeakReference

class PlayerFragment : ScreenTrackingFragment() {
    override val layoutId: Int = 2131558531

    /**
     * A weak reference keeps the fragment from holding the player component alive. Once it is
     * cleared, bindPlayer and resetExport do nothing.
     */
    var hostRef: WeakReference<PlayerComponent>? = null
    var controller: EngineBinder? = null
    var binder: TooltipManager? = null
    val binderScope = CoroutineScope(Dispatchers.Main + CoroutineName("AS root scope"))
    var viewModel: EditorScreen? = null
    var rootScope: CoroutineScope? = null
    var viewScope: CoroutineScope? = null
    var collectJob: Job? = null
    /**
     * This is unsynchronised, so it must be first read on one thread while attached, because
     * requireContext throws otherwise.
     */
    val importComponent: ImportComponent by lazy(LazyThreadSafetyMode.NONE) {
        val connector = requireContext().applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${requireContext().applicationContext}")
        connector.get(ImportComponent::class) as ImportComponent
    }

    /**
     * Cancels the running export of the current player and resets its status to idle.
     */
    suspend fun resetExport() {
        val host = hostRef?.get() ?: return
        val exportTask = host.exportTask ?: return
        exportTask.cancel()
        // Both the field and the flow are reset, so readers of either see idle.
        exportTask.status = ExportIdle
        exportTask.statusFlow.value = ExportIdle
    }

    override fun onStart() {
        super.onStart()
        controller?.start()
    }

    override fun onStop() {
        super.onStop()
        controller?.stop()
    }

    override fun onViewCreated(view: View) {
        val context = view.context
        val applicationContext = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        (applicationContext.get(UserBinderType::class) as UserBinderType).initialize()
        // The previous binder is stopped before it is replaced, so only the new one keeps running.
        controller?.stop()
        val viewContext = view.context
        val engineConnector = viewContext.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${viewContext.applicationContext}")
        controller = engineConnector.get(EngineBinder::class) as EngineBinder
        // Cancelled first so a repeated onViewCreated never leaves two collectors rebinding in
        // parallel.
        collectJob?.cancel()
        // Each engine state emission resets the export and rebinds all views. The collection runs
        // in the view lifecycle scope, so it ends with the view.
        collectJob = controller?.state
            ?.onEach {
                resetExport()
                bindPlayer()
            }
            ?.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        controller?.start()
    }

    /**
     * Binds the views to the current editor and player; does nothing until both are set.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun bindPlayer() {
        // The method returns early until both the editor and the host are set; the state collector
        // calls it again on each emission.
        val editor = viewModel ?: return
        val host = hostRef?.get() ?: return

        val view = requireView()
        val context = view.context
        // Flows launched for the previous binding must stop before new collectors start on the
        // same views.
        viewScope?.let {
            try {
                it.cancel()
            } catch (e: IllegalStateException) {
                // the previous scope has no job to cancel
            }
        }
        // Adding a name keeps binderScope's Job, so cancelling binderScope in onDestroy also stops
        // everything launched here.
        val scope = binderScope + CoroutineName("AS binder scope")
        viewScope = scope
        val editorViewModel = (requireActivity() as EditorHost).editorComponent.viewModel
        val tooltipManager = TooltipManager(
            editorViewModel.lifecycleOwner, editorViewModel.tooltipStore, editorViewModel.preferences,
            view, scope,
        )
        tooltipManager.currentTooltip.filterNotNull().onEach { tooltipManager.show(it) }.launchIn(scope)
        // The tooltip is dismissed as soon as the scope's job completes or is cancelled.
        scope.coroutineContext.job.invokeOnCompletion { tooltipManager.dismiss() }
        binder = tooltipManager

        val waveformBinder = WaveformBinder(scope, view)
        waveformBinder.feedback = ViewFeedback(waveformBinder.root)
        val waveformSettings = editor.waveformSettings
        val waveform = waveformBinder.waveform
        waveform.setEnableClickEvent(waveformSettings.enableClickEvent)
        waveform.setOnWaveActionListener(editor.waveActionListener)
        val seek: (Long) -> Unit = editor::setTime
        waveformBinder.overview.setOnTouchListener { touched, event ->
            (touched as WaveformView).handleSeekTouch(event, seek)
        }
        val player = editor.player
        val clickPlayback = player.playback
        waveform.setOnClickListener { clickPlayback.onWaveformClicked() }
        // mapLatest drops an unfinished render when newer waveform data arrives; the empty onEach
        // exists only to launch the flow.
        editor.waveformData
            .mapLatest { waveformBinder.render(it) }
            .onEach { }
            .launchIn(waveformBinder.scope)

        val markersBinder = MarkersBinder(view)
        val markers = player.markers
        markers.markers.onEach { markersBinder.showMarkers(it) }.launchIn(scope)
        markers.selection.onEach { markersBinder.showSelection(it) }.launchIn(scope)
        // Going by the argument order used for the seek buttons, a tap only reaches the tooltip
        // manager, and clearing all markers needs a hold of 1000 ms.
        ViewUtils.setOnClickAndHold(
            markersBinder.clearButton, 1_000L, {}, { tooltipManager.onClearMarkersClick(editor) },
            player.markers::clearAllMarkers,
        )
        val startLabel = markersBinder.startLabel
        // The last argument is 0 for the start label and 1 for the end label.
        val startDetector = GestureDetector(startLabel.context, MarkerGestureListener(editor, editor, editor, 0))
        // Long press is enabled so hold gestures reach the listener.
        startDetector.setIsLongpressEnabled(true)
        startLabel.isClickable = true
        startLabel.setOnTouchListener { _, event -> startDetector.onTouchEvent(event) }
        val endLabel = markersBinder.endLabel
        val endDetector = GestureDetector(endLabel.context, MarkerGestureListener(editor, editor, editor, 1))
        endDetector.setIsLongpressEnabled(true)
        endLabel.isClickable = true
        endLabel.setOnTouchListener { _, event -> endDetector.onTouchEvent(event) }
        val loopButton = markersBinder.loopButton
        val loopDetector = GestureDetector(loopButton.context, LoopGestureListener(editor, tooltipManager, editor, editor))
        loopDetector.setIsLongpressEnabled(true)
        loopButton.isClickable = true
        loopButton.setOnTouchListener { _, event -> loopDetector.onTouchEvent(event) }
        val panel = markersBinder.panel
        val cornerRadius = panel.context.resources.getDimension(2131165289)
        panel.clipToOutline = true
        // The outline is built from the view's current size, so the rounded clip follows layout
        // changes.
        panel.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(outlineView: View, outline: Outline) {
                outline.setRoundRect(0, 0, outlineView.width, outlineView.height, cornerRadius)
            }
        }

        val exportDialog = ExportProgressDialog(editorViewModel.exportRepository, scope)
        val navigator = ContextNavigator(context)
        val mediaConnector = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val media = mediaConnector.get(MediaComponent::class) as MediaComponent
        val exportBinder = ExportBinder(view, navigator, scope, exportDialog, media)
        exportBinder.exportState = player.exportState
        exportBinder.exportEvents = player.exportEvents
        val toolbarController = ViewController(editorViewModel, view)
        val toolbar = toolbarController.toolbar
        // The menu is cleared before inflating so rebinding never duplicates its items.
        toolbar.menu.clear()
        toolbar.inflateMenu(2131689472)
        toolbar.setOnMenuItemClickListener(EditorMenuListener(editor, toolbarController, exportDialog))
        toolbarController.setVisible(true)
        val layoutBinder = PlayerLayoutBinder(
            scope, view, editor.navigator, waveformBinder, markersBinder, exportDialog, toolbarController, exportBinder,
        )
        layoutBinder.backButton.setOnClickListener { editor.onBack() }
        // This requires the player to have an export task; a null task throws here.
        player.exportTask!!.statusFlow.onEach { layoutBinder.showExportStatus(it, editor) }.launchIn(layoutBinder.scope)
        val messagePresenter = MessagePresenter(context, exportDialog, false)
        // Messages are collected in editor.scope, not the view scope, so their collection is not
        // cancelled when the views are rebound.
        player.errors.messages.onEach { messagePresenter.show(it, editor) }.launchIn(editor.scope)
        exportDialog.setOnCancelListener(editor::cancelExport)

        val loadingBinder = LoadingBinder(editorViewModel)
        val transport = TransportBinder(scope, view, waveformBinder, markersBinder, loadingBinder, tooltipManager, exportBinder)
        val playerSettings = editor.playerSettings
        transport.timeView.setShowMicroSeconds(playerSettings.showMicroSeconds)
        transport.root.keepScreenOn = playerSettings.keepScreenOn
        val timeline = player.timeline
        timeline.position.filterNotNull().onEach { transport.showPosition(it) }.launchIn(transport.scope)
        timeline.duration.filterNotNull().onEach { transport.showDuration(it) }.launchIn(transport.scope)
        val playback = player.playback
        transport.playButton.setOnClickListener { playback.togglePlayback() }
        // A tap jumps forward, a hold of 200 ms starts continuous seeking, and release ends it.
        ViewUtils.setOnClickAndHold(
            transport.forwardButton, 200L, playback::endSeek,
            { transport.jumpForward(playback) }, playback::beginSeekForward,
        )
        ViewUtils.setOnClickAndHold(
            transport.backwardButton, 200L, playback::endSeek,
            { transport.jumpBackward(playback) }, playback::beginSeekBackward,
        )
        playback.engine.setLimitFwdBackJump(waveformSettings.limitFwdBackJump)
        val adjustments = player.adjustments
        transport.bindToggle(
            transport.pitchButton, transport.popupAnchor, { transport.showPitchPicker(playback) },
            adjustments.pitch, player.playback::togglePitch,
        )
        transport.bindToggle(
            transport.speedButton, transport.popupAnchor, { transport.showSpeedPicker(playback) },
            adjustments.speed, player.playback::toggleSpeed,
        )

        val settingsConnector = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val settingsComponent = settingsConnector.get(SettingsComponent::class) as SettingsComponent
        val keyboardEnabled = settingsComponent.isKeyboardEnabled()
        val pianoController = PianoController(host.keyboardPlayback, keyboardEnabled)
        val pianoViews = PianoViews(
            ViewUtils.requireViewById(view, 2131362206) as PianoKeyboardView,
            ViewUtils.requireViewById(view, 2131362271) as SpectrumView,
        )
        val keyboard = pianoViews.keyboard
        keyboard.visibility = if (keyboardEnabled) View.VISIBLE else View.GONE
        // Press and release listeners are only attached when the keyboard is shown.
        if (keyboardEnabled) {
            keyboard.setOnButtonPressed { pianoController.press(it, pianoViews) }
            keyboard.setOnButtonReleased { pianoController.release(it, pianoViews) }
        }
        // These wrap the same spectrum and keyboard views as PianoViews, plus the spacer.
        val spectrumViews = SpectrumViews(
            scope,
            ViewUtils.requireViewById(view, 2131362271) as SpectrumView,
            ViewUtils.requireViewById(view, 2131362206) as PianoKeyboardView,
            ViewUtils.requireViewById(view, 2131362207) as Space,
        )
        val spectrumConnector = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val spectrumComponent = spectrumConnector.get(SpectrumComponent::class) as SpectrumComponent
        // Spectrum visibility follows the same keyboard setting as the piano.
        val spectrumEnabled = settingsComponent.isKeyboardEnabled()
        val spectrumController = ViewController(spectrumComponent, pianoController.notes, spectrumEnabled)
        if (spectrumEnabled) {
            val spectrumScope = spectrumViews.scope
            spectrumScope.launch { spectrumController.showSpectrum(spectrumViews) }
            spectrumScope.launch { spectrumController.showNotes(spectrumViews) }
        }
        spectrumViews.spectrum.visibility = if (spectrumEnabled) View.VISIBLE else View.GONE
        spectrumViews.space.visibility = if (spectrumEnabled) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val importer = importComponent.importer
        // Only results for this request code are handled; cancelled or empty results are ignored.
        if (requestCode == 11011) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                importer.onResult(data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller = null
        // With the host cleared, late state emissions can no longer bind or reset anything.
        hostRef = null
        binderScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view-level scopes end here; binderScope lives until onDestroy.
        rootScope?.cancel()
        viewScope?.cancel()
    }
}
