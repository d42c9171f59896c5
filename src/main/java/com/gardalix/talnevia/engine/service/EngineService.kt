/*
 * Hosts the engine's PlayerComponent as an Android service, drives its MediaSession and shows a
 * single notification. Every notify, cancel and startForeground call uses id 1042. Each dependency
 * is a lazy value built by EngineServiceProvider from this service and a selector number, and is
 * cast to its type at each use. Bind and rebind mark the service bound. Unbind either starts the
 * idle stop timer again or, with the media session off, stops I/O devices and leaves the
 * foreground when nothing is playing, loading or exporting. createNotification chooses export or
 * import content, and refreshNotification and startForegroundNotification both build on it.
 */
package com.gardalix.talnevia.engine.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Parcelable
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import app.audio.export.PlayerComponent
import app.talnevia.StateRegistry
import android.content.pm.ServiceInfo
import app.engine.ControlsBinder
import app.engine.EngineServiceProvider
import app.engine.ReconnectEngineCoroutine
import app.engine.ReleaseEngineCoroutine
import app.engine.InitEngineCoroutine
import app.engine.SetEngineEnabledCoroutine
import app.engine.RestartEngineCoroutine
import app.engine.StartEngineCoroutine
import app.engine.StopIdleServiceCoroutine
import app.media.AudioRouteController
import app.media.MediaButtonReceiver
import app.media.MediaNotifier
import app.audio.state.ImportFailure
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.audio.state.ImportIdle
import app.audio.state.PlaybackStateLoading
import com.gardalix.talnevia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger2
import kotlin.coroutines.CoroutineContext

class EngineService : Service(), CoroutineScope {

    /**
     * Main-dispatcher scope with a SupervisorJob, so a failing child coroutine does not cancel its
     * siblings. The class exposes this scope as its own CoroutineScope, so every launch here runs
     * in it, and cancel() in onDestroy ends all of them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Set true by onBind and onRebind, and false at the end of onUnbind.
     */
    private var isBound = false
    /**
     * Holds the pending idle-stop coroutine so that restartStopTimer can cancel it before
     * launching a new one.
     */
    private var stopTimerJob: Job? = null

    /**
     * The NONE mode takes no lock on first access. Each value is built once, on its first read,
     * and then cached for the life of the service.
     */
    private val mediaSessionEnabledFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 1))
    private val engineStateFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 2))
    private val binderFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 3))
    private val stateSaverFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 4))
    private val mediaSessionFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 5))
    private val notificationManagerFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 6))
    @JvmField
    val playbackStateBuilder =
        PlaybackState.Builder().setActions(
            PlaybackState.ACTION_PLAY_PAUSE or
                    PlaybackState.ACTION_SEEK_TO or
                    PlaybackState.ACTION_FAST_FORWARD or
                    PlaybackState.ACTION_REWIND
        )
    private val headsetReceiverFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 7))
    private val audioRouteFlow = lazy(LazyThreadSafetyMode.NONE, EngineServiceProvider(this, 8))
    /**
     * Unlike the lazies above, these two use the default synchronized mode. Both are read as
     * PendingIntents for the cancel action of the progress notifications.
     */
    private val importCancelIntentFlow = lazy(EngineServiceProvider(this, 9))
    private val exportCancelIntentFlow = lazy(EngineServiceProvider(this, 0))

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * When false, onCreate skips the receiver and flow setup, and onStartCommand ignores its
     * intent entirely.
     */
    private val mediaSessionEnabled: Boolean get() = mediaSessionEnabledFlow.value as Boolean

    val engineState: PlayerComponent get() = engineStateFlow.value as PlayerComponent

    val mediaSession: MediaSession get() = this.mediaSessionFlow.value as MediaSession

    /**
     * The lazy caches the ControlsBinder, so every bind returns the same binder object.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Logger2.debug("Bind $intent")
        setBound(true)
        if (mediaSessionEnabled) launch(block = RestartEngineCoroutine(this))
        return binderFlow.value as ControlsBinder
    }

    /**
     * InitEngineCoroutine is launched first in every case. With the media session on, unbinding
     * only starts the stop timer again. Otherwise RestartEngineCoroutine is launched if the engine
     * is playing, the session is loading or in PlaybackStateError, or an export runs. Only when
     * all of these are idle does the service leave the foreground and cancel notification 1042.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.debug("Unbind $intent")
        launch(block = InitEngineCoroutine(this))

        if (mediaSessionEnabled) {
            restartStopTimer()
        } else {
            engineState.playbackController.ioDevices.stop()
            val importState = engineState.session.stateFlow.value

            if (!engineState.playbackController.engine.isPaused ||
                importState is PlaybackStateLoading ||
                importState is PlaybackStateError ||
                engineState.exporter.project.stretchEngine.isExporting
            ) {
                launch(block = RestartEngineCoroutine(this))
            } else {
                stopForeground(STOP_FOREGROUND_REMOVE)

                (notificationManagerFlow.value as MediaNotifier).notificationManager?.cancel(1042)
            }
            // The media session is deactivated on both branches of this path.
            mediaSession.isActive = false
        }
        setBound(false)

        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true
    }

    /**
     * Mirrors onBind, but returns no binder.
     */
    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Logger2.debug("Rebind $intent")
        setBound(true)

        if (mediaSessionEnabled) launch(block = RestartEngineCoroutine(this))
    }

    override fun onCreate() {
        super.onCreate()

        (audioRouteFlow.value as AudioRouteController).apply {
            // The flag pairs registration with removal. The device callback is registered only if
            // pending was false, and onDestroy unregisters only if it was true.
            if (!pending.getAndSet(true)) {
                // Device callbacks arrive on this thread's looper rather than on the main thread.
                // The thread is stored in routeThread so that onDestroy can quit it.
                val handlerThread = HandlerThread("Audio route notifications")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)
                audioManager.registerAudioDeviceCallback(deviceCallback, handler)
                routeThread = handlerThread
            }
        }

        Logger2.debug("Service created ${hashCode()}")

        // Without the media session, no media-button receiver or flow collector is set up.
        // onDestroy checks the same flag before it unregisters the receiver.
        if (!mediaSessionEnabled) return

        val filter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
        // RECEIVER_NOT_EXPORTED keeps this receiver from receiving broadcasts sent by other apps.
        ContextCompat.registerReceiver(
            this,
            headsetReceiverFlow.value as MediaButtonReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // These collectors run in the service scope and stop when onDestroy cancels it. Each
        // emission of the export state, the session state or the play state is handed to its
        // coroutine class.
        engineState.exporter.exportState.onEach(ReconnectEngineCoroutine(this)).launchIn(this)

        engineState.session.stateFlow.onEach(ReleaseEngineCoroutine(this)).launchIn(this)

        // The controller's play state (its loopFlow holds isPlaying, null until the first event).
        engineState.stretchController.loopFlow.filterIsInstance<Boolean>().onEach(SetEngineEnabledCoroutine(this)).launchIn(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.debug("EngineService onDestroy")

        // runBlocking waits on the main thread for StartEngineCoroutine to finish, and only then
        // do I/O devices stop and the scope get cancelled.
        runBlocking(block = StartEngineCoroutine(this))
        engineState.playbackController.ioDevices.stop()

        (audioRouteFlow.value as AudioRouteController).apply {
            if (pending.getAndSet(false)) {
                audioManager.unregisterAudioDeviceCallback(deviceCallback)
                routeThread?.quitSafely()
            }
        }

        // Cancelling the scope after the blocking step ends the stop timer and the flow collectors
        // launched earlier.
        cancel()

        if (!mediaSessionEnabled) {
            // isInitialized avoids building a MediaSession only to release it when none was ever
            // read.
            if (mediaSessionFlow.isInitialized()) mediaSession.release()
            return
        }

        unregisterReceiver(headsetReceiverFlow.value as MediaButtonReceiver)
        mediaSession.release()
    }

    /**
     * A media-button intent that carries a KeyEvent is passed to the session controller, and
     * nothing else in that intent is handled. Otherwise the boolean extras choose the action:
     * cancelType cancels the export job, else cancelImport cancels the load job and sets stateFlow
     * to the session's state. stopService then deactivates the session and starts the stop timer
     * again.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Logger2.debug("onStartCommand $intent")

        if (mediaSessionEnabled) {
            var consumed: KeyEvent? = null

            val mediaSession = mediaSession

            if (mediaSession != null && Intent.ACTION_MEDIA_BUTTON == intent.action &&
                intent.hasExtra(Intent.EXTRA_KEY_EVENT)
            ) {
                // The typed getParcelableExtra exists from Android 13 (TIRAMISU). Older versions
                // use the untyped call with an as? cast, so an extra of another type yields null
                // and the intent falls through to the extra checks.
                val keyEvent: KeyEvent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent
                }
                if (keyEvent != null) {
                    mediaSession.controller.dispatchMediaButtonEvent(keyEvent)
                    consumed = keyEvent
                }
            }

            if (consumed == null) {
                if (intent.getBooleanExtra("cancelType", false)) {
                    engineState.exporter.exportJob?.cancel()
                } else if (intent.getBooleanExtra("cancelImport", false)) {
                    engineState.session.apply {
                        loadJob?.cancel()
                        stateFlow.value = state
                    }
                }
                if (intent.getBooleanExtra("stopService", false)) {
                    this@EngineService.mediaSession.isActive = false
                    restartStopTimer()
                }
            }
        }

        // With START_NOT_STICKY, the system does not recreate a killed service until a new start
        // request arrives.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task from recents stops the service.
        stopSelf()
    }

    /**
     * Before building, the session's active flag follows the play state and the playback state is
     * published. An export in progress takes priority over the import state. When the chosen state
     * is idle, or null for export, notification 1042 is cancelled and null is returned, so callers
     * post nothing.
     */
    private suspend fun createNotification(): Notification? {
        mediaSession.isActive = !engineState.playbackController.engine.isPaused
        updatePlaybackState()

        return (notificationManagerFlow.value as MediaNotifier).run {
            if (engineState.exporter.project.stretchEngine.isExporting) {
                val exportState = engineState.exporter.exportState.value
                Logger2.debug("Create export notification $exportState")

                when {
                    exportState is ImportSuccess -> buildTextNotification(
                        getString(R.string.export_done_title),
                        getString(R.string.export_done_text)
                    )
                    // Loading carries no progress value, so the bar starts at 0.0.
                    // PlaybackStateError is the state that carries a progress fraction.
                    exportState == PlaybackStateLoading -> buildProgressNotification(
                        getString(R.string.export_running),
                        0.0,
                        exportCancelIntentFlow.value as PendingIntent
                    )
                    exportState is PlaybackStateError -> buildProgressNotification(
                        getString(R.string.export_in_progress),
                        exportState.progress,
                        exportCancelIntentFlow.value as PendingIntent
                    )
                    exportState is ImportFailure -> buildTextNotification(
                        getString(R.string.export_failed),
                        null
                    )
                    exportState == null || exportState == ImportIdle -> {
                        notificationManager?.cancel(1042)
                        null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                val importState = engineState.session.stateFlow.value
                Logger2.debug("Create import notification $importState")

                when {
                    // A successful import yields the media notification and marks the session
                    // active even when paused. The result is cast to ImportedFile so its metadata
                    // can be read.
                    importState is ImportSuccess -> {
                        val isPlaying = !engineState.playbackController.engine.isPaused
                        val importResult = importState.result as ImportedFile

                        mediaSession.isActive = true
                        Logger2.debug("Update notification: isPlaying $isPlaying importResult $importResult")
                        buildMediaNotification(isPlaying, importResult.metadata)
                    }
                    importState == PlaybackStateLoading -> buildProgressNotification(
                        getString(R.string.import_running),
                        0.0,
                        importCancelIntentFlow.value as PendingIntent
                    )
                    importState is PlaybackStateError -> {
                        // Progress of exactly 1.0 counts as finished, so a text notification
                        // replaces the progress bar. A value such as 0.4 goes to
                        // buildProgressNotification under the stage label.
                        if (importState.progress == 1.0) {
                            buildTextNotification(getString(R.string.import_processing_done), null)
                        } else {
                            // label for the current import stage
                            val errorString = when (importState.stage.ordinal) {
                                0 -> R.string.import_stage_downloading
                                1 -> R.string.import_stage_processing
                                2 -> R.string.import_stage_canceled
                                else -> throw NoWhenBranchMatchedException()
                            }
                            buildProgressNotification(
                                getString(errorString),
                                importState.progress,
                                importCancelIntentFlow.value as PendingIntent
                            )
                        }
                    }
                    importState is ImportFailure -> {
                        buildTextNotification(getString(R.string.import_failed), null)
                    }
                    importState == ImportIdle -> {
                        notificationManager?.cancel(1042)
                        null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Cancels first, so the notification is rebuilt from scratch. If createNotification returns
     * null, the notification stays cancelled.
     */
    internal suspend fun refreshNotification() {
        (notificationManagerFlow.value as MediaNotifier).notificationManager?.cancel(1042)
        createNotification()?.let {
            Logger2.debug("Notification created")
            (notificationManagerFlow.value as MediaNotifier).notificationManager?.notify(
                1042,
                it
            )
        }
    }

    /**
     * On Android Q and later, the media-playback foreground type is passed. An exception from
     * startForeground is only logged, so the calling coroutine continues, and a null notification
     * skips startForeground altogether.
     */
    internal suspend fun startForegroundNotification() {
        createNotification()?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(1042, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                } else {
                    startForeground(1042, it)
                }
            } catch (e: Exception) {
                Logger2.error("Failed to start foreground service", e)
            }
        } ?: Logger2.debug("Cannot start foreground for empty notification")
    }

    /**
     * Saving needs a session in ImportSuccess. In any other state this logs and returns without
     * saving anything.
     */
    internal suspend fun saveState() {
        val importedFile = (engineState.session.stateFlow.value as? ImportSuccess)?.result as ImportedFile?

        if (importedFile == null) {
            Logger2.debug("Cannot save current state. Imported file is null")
            return
        }

        // The session builds the song's state and saves it through the StateRegistry.
        engineState.session.saveState()
    }

    /**
     * Cancelling first means at most one StopIdleServiceCoroutine launched here is pending. Each
     * unbind, or stopService request, with the media session on starts it over.
     */
    private fun restartStopTimer() {
        Logger2.debug("Stop timer started")
        stopTimerJob?.cancel()
        stopTimerJob = launch(block = StopIdleServiceCoroutine(this))
    }

    /**
     * The state is PAUSED whenever the engine reports paused and PLAYING otherwise, and all values
     * are read at call time. The cast expects playbackRateFlow to hold a Double.
     */
    internal fun updatePlaybackState() {
        val playbackStateType = if (engineState.playbackController.engine.isPaused) PlaybackState.STATE_PAUSED
        else PlaybackState.STATE_PLAYING
        // currentTime is in seconds and the session's position in milliseconds (1.2349 s becomes
        // 1234), and speed becomes the playback rate.
        mediaSession.setPlaybackState(playbackStateBuilder.setState(
            playbackStateType,
            (engineState.playbackController.engine.currentTime * 1000).toLong(),
            (engineState.playbackController.playbackRateFlow.value as Double).toFloat()
        ).build())
    }

    /**
     * This is the only place isBound changes, and the log shows the old and new values to trace
     * the order of binds.
     */
    internal fun setBound(bound: Boolean) {
        Logger2.debug("isBound: old $isBound new $bound")
        isBound = bound
    }

    companion object {
        /** Read by EngineServiceProvider before each dependency it builds. */
        const val DEFAULT_FLAGS = 0
    }
}
