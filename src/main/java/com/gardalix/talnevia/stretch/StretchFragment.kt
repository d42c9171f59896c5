/*
 * Hosts the stretch screen. It gets an EngineConnector from the application and collects its
 * engine flow. For each engine that appears, it builds the stretch models and binds them to the
 * view. When the flow reports no engine, it cancels the work started in the view's lifecycle
 * scope. The connector is connected in onViewCreated and onResume and disconnected in onPause.
 * Audio import goes through a lazily built helper that also receives activity results and the
 * activity's start intent.
 */
package com.gardalix.talnevia.stretch

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardalix.talnevia.audioimport.AudioFilePicker
import com.gardalix.talnevia.audioimport.AudioImportNavigator
import com.gardalix.talnevia.audioimport.AudioImportUiHelper
import com.gardalix.talnevia.billing.BillingConnection
import com.gardalix.talnevia.billing.PurchaseController
import com.gardalix.talnevia.billing.PurchaseStore
import com.gardalix.talnevia.cloud.sync.CloudController
import com.gardalix.talnevia.connector.ActivityConnectorFactory
import com.gardalix.talnevia.connector.ControlsConnectorFactory
import com.gardalix.talnevia.connector.ui.ControlsFragment
import com.gardalix.talnevia.connector.ui.StretchResources
import com.gardalix.talnevia.controls.BaseStretchController
import com.gardalix.talnevia.controls.ControlsModel
import com.gardalix.talnevia.controls.ControlsViewBinder
import com.gardalix.talnevia.engine.EngineModeSettings
import com.gardalix.talnevia.engine.connection.EngineConnector
import com.gardalix.talnevia.engine.model.Engine
import com.gardalix.talnevia.engine.model.KeyboardController
import com.gardalix.talnevia.engine.unlock.UnlockStarter
import com.gardalix.talnevia.settings.DisplaySettings
import com.gardalix.talnevia.settings.ExportSettings
import com.gardalix.talnevia.settings.GeneralSettings
import com.gardalix.talnevia.settings.WaveformSettings
import com.gardalix.talnevia.stretch.binders.ExportStateBinder
import com.gardalix.talnevia.stretch.binders.HeaderBinder
import com.gardalix.talnevia.stretch.binders.LoopBinder
import com.gardalix.talnevia.stretch.binders.OctaveBinder
import com.gardalix.talnevia.stretch.binders.ScreenBinder
import com.gardalix.talnevia.stretch.binders.ToolbarBinder
import com.gardalix.talnevia.stretch.binders.TransportBinder
import com.gardalix.talnevia.stretch.binders.WaveformBinder
import com.gardalix.pianoview.PianoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Looks up a component from the application-level ControlsConnectorFactory.
private inline fun <reified T : Any> Context.cs(): T {
    // Throws IllegalStateException if the Application does not implement ControlsConnectorFactory.
    // The component is chosen only by the reified type argument T.
    val factory = applicationContext as? ControlsConnectorFactory
        ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in $applicationContext")
    return factory.get(T::class)
}

class StretchFragment : ControlsFragment() {

    /**
     * Replaced in each onViewCreated and cleared in onDestroyView, so onResume and onPause act on
     * a connector only while a view exists.
     */
    private var controller: EngineConnector? = null

    override val layoutId: Int = R.layout.stretch_screen

    override fun onDestroyView() {
        super.onDestroyView()
        controller = null
    }

    override fun onResume() {
        super.onResume()
        // Reconnects after onPause. While no view exists, controller is null and nothing happens.
        controller?.connect()
    }

    override fun onPause() {
        super.onPause()
        controller?.disconnect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Touching importHelper here builds it if it has not been built yet.
        importHelper.takeResultIfNeeded(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The start intent is cleared on the activity after being handed over, so a recreated view
        // does not import the same file again.
        val activity = activity as? StartIntentHolder
        if (activity != null) {
            importHelper.takeIfAudioOrVideo(activity.startIntent)
            activity.startIntent = null
        }
        // The earlier view's connector is disconnected and its collection cancelled before a new
        // connector is fetched, so only one collector of an engine flow stays active.
        controller?.disconnect()
        controller = view.context.cs<EngineConnector>()
        collectJob?.cancel()
        collectJob = controller?.engineFlow
            ?.onEach { engine ->
                if (engine == null) {
                    e0.a.d.d.a("EngineDisconnected from $this and view ${view.hashCode()}")
                    // The engine is gone: stop everything that was bound to the current view
                    if (this@StretchFragment.view != null) {
                        // Guarded because viewLifecycleOwner throws while no view exists.
                        // cancelChildren stops the models and binders but keeps the scope usable
                        // for the next engine.
                        viewLifecycleOwner.lifecycleScope.coroutineContext.cancelChildren()
                    }
                } else {
                    // Synced before setupControls, whose BaseStretchController receives the same
                    // EngineModeSettings.
                    view.context.cs<EngineModeSettings>().sync()
                    setupControls(view, engine)
                }
            }
            ?.launchIn(lifecycleScope)
        // Called once the collector is set up. onResume, which follows in the normal lifecycle,
        // calls connect again.
        controller?.connect()
    }

    /**
     * The collection runs in the fragment's lifecycleScope, not the view's. It ends only when the
     * next onViewCreated cancels it or that scope ends.
     */
    private var collectJob: Job? = null

    /**
     * Runs for each non-null engine emission and builds a fresh set of models and binders, all
     * launched in viewScope.
     */
    private fun setupControls(view: View, engine: Engine) {
        val context = view.context
        val stretchResources = StretchResources(context)
        val viewScope = viewLifecycleOwner.lifecycleScope
        val activityContext: Context = requireActivity()
        // The billing connection comes from an activity-level factory using the activity context.
        // The other components come from the application-level factory through cs.
        val activityFactory = activityContext.applicationContext as? ActivityConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${activityContext.applicationContext}")
        val purchaseController = PurchaseController(
            activityFactory.get(activityContext, BillingConnection::class),
            context.cs<PurchaseStore>()
        )
        val cloudController = context.cs<CloudController>()
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        val unlockStarter = context.cs<UnlockStarter>()
        val limitEvents = engine.limitEvents
        val engineModeSettings = context.cs<EngineModeSettings>()
        // Built first because both BaseStretchController and ControlsViewBinder use it.
        val controlsModel = ControlsModel(viewScope, stretchResources, purchaseController, this, unlockStarter)
        val baseStretchController = BaseStretchController(
            viewScope,
            limitEvents,
            purchaseController,
            controlsModel,
            stretchResources,
            engineModeSettings
        )
        ControlsViewBinder(viewScope, onBackPressedDispatcher, this, view)
            .bind(controlsModel)
        // Receives the same lazily built importHelper that onViewCreated and onActivityResult
        // feed.
        val stretchModel = StretchModel(
            viewScope,
            stretchResources,
            engine,
            baseStretchController,
            importHelper,
            context.cs<GeneralSettings>(),
            context.cs<WaveformSettings>(),
            context.cs<DisplaySettings>(),
            AudioImportNavigator(requireActivity()),
            cloudController,
            context.cs<ExportSettings>()
        )
        bindViews(viewScope, view, stretchModel, context, engine)
    }

    /**
     * The waveform, loop and toolbar binders are bound before the binders that take them as
     * collaborators. HeaderBinder is never bound itself and is only passed to ScreenBinder and
     * ExportStateBinder.
     */
    private fun bindViews(scope: CoroutineScope, view: View, model: StretchModel, context: Context, engine: Engine) {
        val waveformBinder = WaveformBinder(scope, view)
        waveformBinder.bind(model)
        val loopBinder = LoopBinder(scope, view)
        loopBinder.bind(model)
        val headerBinder = HeaderBinder(view)
        val toolbarBinder = ToolbarBinder(scope, view)
        toolbarBinder.bind(model)
        ScreenBinder(scope, view, waveformBinder, loopBinder, headerBinder, toolbarBinder)
            .bind(model)
        ExportStateBinder(view, headerBinder, toolbarBinder)
            .bind(model)
        TransportBinder(scope, view)
            .bind(model, waveformBinder, loopBinder)
        setupPiano(context, engine, scope, view)
    }

    private fun setupPiano(context: Context, engine: Engine, scope: CoroutineScope, view: View) {
        val settings = context.cs<GeneralSettings>()
        // The multi-touch setting feeds both this model and the octave selector below.
        val pianoViewModel = PianoViewModel(engine.pianoState, settings.multiTouchEnabled)
        val piano: PianoView = view.findViewById(R.id.piano)
        piano.run {
            // GONE means the piano takes no layout space when the model reports it as hidden.
            visibility = if (pianoViewModel.isVisible) View.VISIBLE else View.GONE
            setMidiNoteColorResolver(StretchMidiNoteColorResolver())
            setKeyViewModels(pianoViewModel.keyViewModels)
        }
        val octaveBinder = OctaveBinder(scope, view)
        // Receives pianoViewModel.octave from the same piano model whose keys were set on the view
        // above.
        val octaveSelectorModel = OctaveSelectorModel(
            context.cs<KeyboardController>(),
            pianoViewModel.octave,
            settings.multiTouchEnabled
        )
        octaveBinder.bind(octaveSelectorModel)
    }

    /**
     * Lazy without locking, so it relies on being touched only from the main-thread lifecycle
     * callbacks. requireActivity throws if it is first accessed while the fragment is detached.
     */
    private val importHelper: AudioImportUiHelper by lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        AudioImportUiHelper(
            this,
            AlertDialog.Builder(activity),
            activity.contentResolver,
            AudioFilePicker(this),
            activity.cs<CloudController>()
        )
    }
}
