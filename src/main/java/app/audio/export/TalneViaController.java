/*
 * Builds the audio chain for one output device. It creates the device and a stretch engine,
 * connects the engine's output to the device input, and hands the device to an IO controller along
 * with focus and route handling. Audio mode changes and the route provider's state are then
 * collected in the given scope. When that scope's job completes, the device input is disconnected.
 * If any of the three audio core factories returns null, construction stops with
 * IllegalArgumentException.
 */
package app.audio.export;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import options.AudioOptions;

import app.audio.route.AudioRouteProvider2;

import app.talnevia.settings.AudioFocusKey;
import app.talnevia.settings.AudioModeSettings;

import defaults.AudioDefaults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.gardalix.audio.io.controller.AudioFocusImpl;
import com.gardalix.audio.io.controller.AudioIoDevicesControllerCore;
import com.gardalix.audio.io.controller.AudioRouteProviderImpl;
import com.gardalix.audiocore.generated.AudioInput;
import com.gardalix.audiocore.generated.AudioOutput;
import com.gardalix.audiocore.generated.AudioOutputDevice;
import com.gardalix.audiocore.generated.TalneViaEngine;
import com.gardalix.audiocore.generated.ErrorReporting;

/**
 * Wires a stretch engine to an output device and follows the audio mode and the purchase tier
 * (lite mode while unpaid) while the given scope lives.
 */
public final class TalneViaController {
    public final int deviceId;
    public final AudioIoDevicesControllerCore audioIoController;
    public final AudioOutputDevice audioOutputDevice;
    public final TalneViaEngine stretchEngine;
    public final StretchEventListener eventListener;
    public final MutableStateFlow loopFlow;
    public final MutableSharedFlow markersFlow;
    public final MutableStateFlow positionFlow;

    public TalneViaController(CoroutineScope coroutineScope, int deviceId, AudioRouteProvider2 audioRouteProvider, AudioFocusKey audioModeConfig, AudioFocusImpl audioFocus, AudioRouteProviderImpl audioRouteProviderImpl) {
        AudioDefaults audioDefaults = AudioDefaults.INSTANCE;
        Intrinsics.checkNotNullParameter(audioModeConfig, "audioModeConfig");
        this.deviceId = deviceId;
        ErrorReporting.setErrorListener(new AudioErrorListener());

        this.positionFlow = StateFlowKt.MutableStateFlow(null);
        // There is no replay, so values emitted while nobody collects are not kept. One extra
        // buffer slot lets a single emission wait ahead of a slow collector; the next emit then
        // suspends.
        this.markersFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.loopFlow = StateFlowKt.MutableStateFlow(null);
        // The listener receives this before the device and engine fields are assigned, so it must
        // not read them while it is being constructed.
        this.eventListener = new StretchEventListener(this);

        // A null result counts as a broken audio core contract and throws, rather than leaving the
        // field unset.
        AudioOutputDevice audioOutputDevice = AudioOutputDevice.create(this.deviceId, 2);
        if (audioOutputDevice == null) {
            String message = Reflection.getOrCreateKotlinClass(AudioOutputDevice.class).getSimpleName() + " from audio core API should not be null here: check if anything changed!";
            throw new IllegalArgumentException(message.toString());
        }
        this.audioOutputDevice = audioOutputDevice;
        AudioOptions audioOptions = new AudioOptions();
        audioOptions.enabled = true;

        this.audioIoController = new AudioIoDevicesControllerCore(this.audioOutputDevice, audioFocus, audioRouteProviderImpl, audioOptions, coroutineScope, null, "TalneVia", audioDefaults);

        TalneViaEngine stretchEngine = TalneViaEngine.create();
        if (stretchEngine == null) {
            String message2 = Reflection.getOrCreateKotlinClass(TalneViaEngine.class).getSimpleName() + " from audio core API should not be null here: check if anything changed!";
            throw new IllegalArgumentException(message2.toString());
        }
        stretchEngine.setEventListener(this.eventListener);
        // The engine starts in lite mode; the tier collector below may switch it once its flow
        // emits.
        stretchEngine.setLiteMode(true);
        AudioOutput audioOutput = stretchEngine.audioOutput();
        if (audioOutput == null) {
            String message3 = Reflection.getOrCreateKotlinClass(AudioOutput.class).getSimpleName() + " from audio core API should not be null here: check if anything changed!";
            throw new IllegalArgumentException(message3.toString());
        }
        // The engine feeds the device's input, which is how audio produced by the engine reaches
        // the output device.
        audioOutput.connect(this.audioOutputDevice.audioInput());
        this.stretchEngine = stretchEngine;

        // The cast requires audioModeConfig to be an AudioModeSettings; any other AudioFocusKey
        // fails here with ClassCastException.
        AudioModeSettings audioModeSettings = (AudioModeSettings) audioModeConfig;
        SetAudioModeAction audioModeListener = new SetAudioModeAction(this, null);
        // launchIn starts collecting in coroutineScope, so the collector lives only as long as
        // that scope.
        FlowKt.launchIn(FlowKt.onEach(audioModeSettings.modeState, audioModeListener), coroutineScope);

        // The tier (lite while unpaid) switches the engine's lite mode.
        UpdateLiteModeAction liteModeListener = new UpdateLiteModeAction(this, null);
        FlowKt.launchIn(FlowKt.onEach(audioRouteProvider.getStateFlow(), liteModeListener), coroutineScope);

        // Registered last, once every field is assigned, so the completion callback receives a
        // fully built controller.
        // When the scope ends, the device input drops its connections.
        JobKt.getJob(coroutineScope.getCoroutineContext()).invokeOnCompletion(error -> {
            // getJob above throws IllegalStateException when the scope's context holds no Job, so
            // the scope must carry one. This block runs whether the job completes normally, fails
            // or is cancelled, and it skips a device that returns no input.
            AudioInput audioInput = this.audioOutputDevice.audioInput();
            if (audioInput != null) {
                audioInput.disconnectAll();
            }
            return Unit.INSTANCE;
        });
    }
}
