/*
 * Runs start, stop and restart of an output audio device and an optional input device. Public
 * calls only queue requests in an unbounded channel. That channel is merged with debounced route
 * changes and focus changes, and a single collector on the audioIO thread handles each request in
 * turn, updating _state, _ioRoute and _isSafeModeOn. Device events are shared eagerly and feed
 * both the current format and an error stream that holds back errors close to a route change.
 * startRequested records whether the IO should be running, and cancelling the scope through
 * dispose ends the collector, whose completion stops the output, abandons focus and unregisters
 * the route provider.
 */
package com.gardalix.audio.io.controller

import com.gardalix.audio.core.common.AudioIoEvent
import com.gardalix.audio.core.common.events
import com.gardalix.audio.io.controller.api.AudioFocus
import com.gardalix.audio.io.controller.api.AudioIoDevicesController
import com.gardalix.audio.io.controller.api.AudioIoFormat
import com.gardalix.audio.io.controller.api.AudioRoute
import com.gardalix.audio.io.controller.api.AudioRouteProvider
import com.gardalix.audio.io.controller.api.AudioSettings
import com.gardalix.audio.io.controller.api.AudioIoApi
import com.gardalix.audiocore.generated.AudioApi
import com.gardalix.audiocore.generated.AudioDeviceFormat
import com.gardalix.audiocore.generated.AudioInputDevice
import com.gardalix.audiocore.generated.AudioIoStateChange
import com.gardalix.audiocore.generated.AudioOutputDevice
import concurrency.childScope
import datetime.ElapsedTimeSource
import exceptions.ExceptionWrapper
import java.time.Instant
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber
import timeutil.toDuration

/**
 * @param id defaults to the stringified hashCode.
 */
internal class AudioIoDevicesControllerCore(
    val output: AudioOutputDevice,
    private val audioFocus: AudioFocus,
    private val audioRouteProvider: AudioRouteProvider,
    private val settings: AudioSettings,
    parentScope: CoroutineScope,
    private val input: AudioInputDevice? = null,
    id: String? = null,
    private val dateTimeProvider: ElapsedTimeSource,
) : AudioIoDevicesController {

    override fun getFocus(): Flow<AudioFocus.State> = audioFocus.focus
    override fun getState(): StateFlow<AudioIoDevicesController.State> = _state
    override fun isSafeModeOn(): StateFlow<Boolean> = _isSafeModeOn
    override fun getIoRoute(): StateFlow<AudioRoute?> = _ioRoute
    override fun getFormat(): StateFlow<AudioIoFormat?> = format
    override fun getErrors(): Flow<String> = errors

    /**
     * Only queues the request; focus is acquired and the device started later on the audio IO
     * thread.
     */
    override fun start() {
        Timber.d("- IO:: $id - requesting start...")
        requests.trySend(Request.Start)
    }

    override fun stop() {
        Timber.d("- IO:: $id - requesting stop...")
        requests.trySend(Request.Stop)
    }

    override fun restart() {
        Timber.d("- IO:: $id - requesting restart...")
        requests.trySend(Request.Restart)
    }

    /**
     * The setting is written before the restart is queued, so doStart reads the new value; if IO
     * is not started the restart is ignored but the value applies at the next start.
     */
    override fun setSafeMode(safeMode: Boolean) {
        Timber.d("- IO:: $id - request safe mode: $safeMode")
        settings.safeMode = safeMode
        requests.trySend(Request.Restart)
    }

    /**
     * Cancellation does not wait, so this returns before the onCompletion teardown has stopped the
     * devices.
     */
    override fun dispose() {
        Timber.d("- IO::  $id - dispose controller")
        scope.cancel("- IO:: $id - controller disposed")
    }

    /**
     * Start, Stop and Restart come from the public methods, GotFocus and LostFocus from
     * audioFocus.focus, and RouteChange from the debounced route flow.
     */
    internal sealed class Request {
        object Start : Request()
        object Stop : Request()
        object Restart : Request()
        object GotFocus : Request()
        object LostFocus : Request()
        class RouteChange(val route: AudioRoute) : Request()

        /**
         * Feeds the debug line logged for each handled request.
         */
        override fun toString(): String {
            return when (this) {
                Start -> "start"
                Stop -> "stop"
                Restart -> "restart"
                GotFocus -> "got-focus"
                LostFocus -> "lost-focus"
                is RouteChange -> "route-change [${route.input}/${route.output}]"
            }
        }
    }

    /**
     * Set true by Start and GotFocus and false by Stop and LostFocus, before the device call, so
     * it stays true after a failed start; Restart and RouteChange act only while it is true.
     */
    private var startRequested = false

    /**
     * Every eagerly shared flow and the request collector run here, so dispose ends them together.
     */
    private val scope = parentScope.childScope(EmptyCoroutineContext)
    private val id = id ?: "${hashCode()}"
    /**
     * Unbounded, so trySend never suspends or fails, and every request is handled in the order sent.
     */
    private val requests = Channel<Request>(Channel.UNLIMITED)

    /**
     * Holds the provider's route after a Start, the new route after a RouteChange while started,
     * and null after Stop or a RouteChange while stopped; focus changes leave it unchanged.
     */
    private val _ioRoute = MutableStateFlow<AudioRoute?>(null)
    /**
     * Refreshed only when doStart runs, so it can differ from settings.safeMode until the next
     * start.
     */
    private val _isSafeModeOn = MutableStateFlow(settings.safeMode)

    /**
     * Shared eagerly with no replay, so events are collected from construction on, and a
     * subscriber sees only events that arrive after it subscribes.
     */
    private val outEvents: SharedFlow<AudioIoEvent> = output.events()
        .shareIn(scope, SharingStarted.Eagerly)
    private val inEvents: SharedFlow<AudioIoEvent>? = input?.events()
        ?.shareIn(scope, SharingStarted.Eagerly)
    /**
     * Carries failed output.start results; with one extra slot and DROP_OLDEST, emit never
     * suspends and only the newest pending error is kept.
     */
    private val startErrors = MutableSharedFlow<AudioIoEvent.Error>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * combine needs one State event from each side; with no input device, flowOf(null) fills that
     * side at once. The value stays null until the output reports a state and becomes null
     * whenever the last state of either side is STOPPED, for example an input STOPPED with a
     * running output.
     */
    private val format: StateFlow<AudioIoFormat?> = combine(
        inEvents?.filterIsInstance<AudioIoEvent.State>() ?: flowOf(null),
        outEvents.filterIsInstance<AudioIoEvent.State>(),
    ) { inState, outState ->
        if (outState.change != AudioIoStateChange.STOPPED && inState?.change != AudioIoStateChange.STOPPED) {
            toIoFormat(inState?.format, outState.format)
        } else {
            null
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * drop(1) skips the route already current at construction, so only later changes are timed;
     * replay 1 keeps just the newest time.
     */
    private val routeEventsTimes: SharedFlow<Instant> = audioRouteProvider.audioRoute
        .drop(1)
        .map { dateTimeProvider.now() }
        .shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * Device errors are held back for ERROR_ROUTE_TOLERANCE and then dropped if the newest route
     * change is within 5 s of their arrival, before or after it. Start errors skip this filter.
     * Because transform handles one error at a time, each held error also delays the ones behind
     * it. Example: an error at 10 s is dropped if a route changed at 13 s, and emitted at 15 s if
     * the last change was at 4 s.
     */
    private val errors: Flow<String> = merge(
        merge(outEvents, inEvents ?: flowOf<AudioIoEvent>())
            .filterIsInstance<AudioIoEvent.Error>()
            .transform { error ->
                // errors that come close to a route change are not emitted
                val receivedAt = dateTimeProvider.now()
                // Waiting lets a route change that follows the error be recorded before the check.
                delay(ERROR_ROUTE_TOLERANCE)
                // Only the newest route change is compared; earlier ones are ignored.
                val lastRouteChange = routeEventsTimes.replayCache.lastOrNull()
                // durationBetween gives receivedAt minus the route time, which is negative when
                // the route changed later, so the absolute value covers both orders.
                if (lastRouteChange != null &&
                    durationBetween(receivedAt, lastRouteChange).absoluteValue <= ERROR_ROUTE_TOLERANCE
                ) {
                    Timber.d("- IO:: $id - received error event: ${error.msg} (won't emit it)")
                    return@transform
                }
                Timber.d("- IO:: $id - do emit error event: ${error.msg}")
                emit(error)
            },
        startErrors,
    ).map { it.msg }
        .buffer(1, BufferOverflow.DROP_OLDEST)
        .shareIn(scope, SharingStarted.Eagerly)

    /**
     * Only the output device is checked for the initial state.
     */
    private val _state = MutableStateFlow(
        if (output.isRunning()) {
            AudioIoDevicesController.State.Started
        } else {
            AudioIoDevicesController.State.Stopped
        }
    )

    init {
        // Registered before the route flow is collected; the matching unregister is in
        // onCompletion.
        audioRouteProvider.register()
        // All three sources feed one sequential onEach, so a long doStart, including its polling,
        // delays every request queued behind it.
        merge(
            requests.consumeAsFlow(),
            audioRouteProvider.audioRoute
                .drop(1)
                .debounce(ROUTE_CHANGE_DEBOUNCE)
                .map { route ->
                    delay(ROUTE_CHANGE_DELAY)
                    // drop(1) ignores the current route, and debounce keeps only the last route in
                    // a 100 ms burst. With the 500 ms delay, a change is acted on at least 600 ms
                    // after the last change.
                    Timber.d("- IO:: $id - new audio route: ${route.input}/${route.output}")
                    Request.RouteChange(route)
                },
            audioFocus.focus.mapNotNull { focusState ->
                when (focusState) {
                    AudioFocus.State.Gained -> {
                        // Gives other coroutines that are ready to run a turn before GotFocus is
                        // passed on.
                        yield()
                        Request.GotFocus
                    }
                    AudioFocus.State.Lost -> Request.LostFocus
                    // mapNotNull discards these two states, so they produce no request.
                    AudioFocus.State.Abandoned, AudioFocus.State.Obtained -> null
                }
            },
        )
            .onEach { request ->
                Timber.d("- IO:: $id - handle io request: $request (start req: $startRequested)")
                when (request) {
                    // Focus is acquired and the flag set before the 20 ms wait and the start;
                    // _ioRoute is set after doStart returns, whatever its result.
                    Request.Start -> {
                        audioFocus.acquire()
                        startRequested = true
                        delay(START_DELAY_MS)
                        doStart()
                        _ioRoute.value = audioRouteProvider.audioRoute.value
                    }

                    // Devices are stopped before focus is abandoned.
                    Request.Stop -> {
                        startRequested = false
                        doStop()
                        audioFocus.abandon()
                        _ioRoute.value = null
                    }

                    // Unlike Stop, this keeps focus and _ioRoute, and GotFocus restarts without
                    // acquire or START_DELAY_MS.
                    Request.LostFocus -> {
                        startRequested = false
                        doStop()
                    }

                    Request.GotFocus -> {
                        startRequested = true
                        doStart()
                    }

                    Request.Restart -> {
                        if (startRequested) {
                            Timber.d("- IO:: $id - do perform restart")
                            doRestart()
                        } else {
                            Timber.d("- IO:: $id - won't restart a stopped IO")
                        }
                    }

                    is Request.RouteChange -> {
                        if (startRequested) {
                            Timber.d("- IO:: $id - do restart with new route: ${request.route}")
                            // The route is published before the restart, so observers see it while
                            // the devices restart.
                            _ioRoute.value = request.route
                            doRestart()
                        } else {
                            Timber.d("- IO:: $id - route changed but won't restart a stopped IO")
                            _ioRoute.value = null
                        }
                    }
                }
            }
            .onCompletion {
                // NonCancellable lets the suspending doStop run after the scope is cancelled, and
                // finally releases focus and the route provider even if doStop throws.
                withContext(NonCancellable) {
                    Timber.d("- IO:: $id - do dispose controller ${Thread.currentThread().name}")
                    try {
                        doStop()
                    } finally {
                        audioFocus.abandon()
                        audioRouteProvider.unregister()
                    }
                    Timber.d("- IO:: $id - do dispose controller ${Thread.currentThread().name} complete")
                }
            }
            .flowOn(audioIO)
            .launchIn(scope)
    }

    /**
     * The result is positive when start is later than end; for example, 10 s and 13 s give -3 s.
     */
    private fun durationBetween(start: Instant, end: Instant): Duration {
        return dateTimeProvider.toDuration(start) - dateTimeProvider.toDuration(end)
    }

    /**
     * Returns at once if the output already runs; the input is not checked. Safe mode turns off
     * low latency for both devices and forces the input to one channel. Otherwise the input uses
     * lowLatencyInput and defaultInChans, for example 2 channels.
     */
    private suspend fun doStart() = withContext(audioIO) {
        // if already running let's break early (don't need more attempts at starting)
        if (output.isRunning()) return@withContext

        // check setting
        val isSafe = settings.safeMode
        _isSafeModeOn.value = isSafe
        Timber.d("- IO:: $id - do perform start (safe? $isSafe, in? ${input != null})")
        _state.value = AudioIoDevicesController.State.Starting

        // set defaults first
        output.setLowLatency(!isSafe)
        input?.setLowLatency(!isSafe && settings.lowLatencyInput)
        input?.setNumChannels(if (isSafe) 1 else settings.defaultInChans)

        // Only the output is started here; the input is only configured.
        val result = output.start()

        // On failure the state goes back to Stopped and there is no retry here; because
        // startRequested stays true, a later Restart or route change tries again.
        if (!result.ok) {
            Timber.e("- IO:: failed to start audio device: ${result.msg} [${result.error}]")
            startErrors.emit(AudioIoEvent.Error(result.msg))
            _state.value = AudioIoDevicesController.State.Stopped
            return@withContext
        }

        // make sure the audio backend has actually started
        while (!output.isRunning()) {
            delay(10L)
        }

        _state.value = AudioIoDevicesController.State.Started
    }

    private suspend fun doStop() = withContext(audioIO) {
        // if not running let's break early (don't need more attempts at stopping)
        if (!output.isRunning()) return@withContext
        Timber.d("- IO:: $id - do perform stop")

        _state.value = AudioIoDevicesController.State.Stopping
        val result = output.stop()

        if (!result.ok) {
            // This escapes the request collector and ends request handling, after which
            // onCompletion runs its teardown.
            throw ExceptionWrapper(
                IllegalStateException("- IO:: $id - failed to stop audio device: ${result.msg}"),
                "CRITICAL",
            )
        }

        while (output.isRunning()) {
            delay(10L)
        }

        _state.value = AudioIoDevicesController.State.Stopped
    }

    private suspend fun doRestart() = withContext(audioIO) {
        // Repeats the caller's check, so a restart never starts an IO that was not requested.
        if (!startRequested) {
            Timber.d("- IO:: $id - won't restart a stopped IO")
            return@withContext
        }
        Timber.d("- IO:: $id - do perform restart")

        doStop()
        doStart()
    }
}

/**
 * One "audio IO" thread runs every start, stop and restart of the devices, one at a time in
 * submission order.
 */
internal val audioIO = Executors.newSingleThreadExecutor(ControllerThreadFactory()).asCoroutineDispatcher()

/**
 * Added after the debounce, before a route change becomes a request.
 */
internal val ROUTE_CHANGE_DELAY = 500.milliseconds
internal val ROUTE_CHANGE_DEBOUNCE = 100.milliseconds
/**
 * Both the window around a route change and how long each device error is held.
 */
internal val ERROR_ROUTE_TOLERANCE = 5.seconds
/**
 * Applied only to Start requests, between acquiring focus and doStart.
 */
internal val START_DELAY_MS = 20.milliseconds

/**
 * A daemon thread does not keep the JVM alive on its own.
 */
fun newDaemonThread(runnable: Runnable): Thread = Thread(runnable).apply { isDaemon = true }

/**
 * The when covers every AudioApi constant, so a new constant will not compile until it is mapped
 * here.
 */
private fun AudioApi.toAudioIoApi(): AudioIoApi = when (this) {
    AudioApi.UNSPECIFIED -> AudioIoApi.Unspecified
    AudioApi.OPENSL -> AudioIoApi.OpenSL
    AudioApi.AAUDIO -> AudioIoApi.AAudio
}

/**
 * Only the channel count and the low-latency flag are read from the input format. When it is
 * null they fall back to 0 and false; every other field comes from the output format.
 */
internal fun toIoFormat(input: AudioDeviceFormat?, format: AudioDeviceFormat): AudioIoFormat =
    AudioIoFormat(
        format.sampleRate, format.framesPerBuffer, format.nBits, format.nBuffers,
        input?.nChannels ?: 0, format.nChannels, input?.lowLatency ?: false,
        format.audioApi.toAudioIoApi(),
    )
