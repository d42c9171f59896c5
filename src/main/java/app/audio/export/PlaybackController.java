/*
 * Front end to the stretch engine for transport and tempo control. Each action calls the engine,
 * and jump actions and UI-initiated actions record an analytics event through the tracker. Pitch
 * and playback rate are mirrored into state flows seeded from the engine at construction. Audio
 * focus changes from the I/O device controller are collected in the given scope by an
 * AudioFocusLossHandler.
 */
package app.audio.export;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tracking.PlaybackTracker;

import com.gardalix.audio.io.controller.AudioIoDevicesControllerCore;
import com.gardalix.audiocore.generated.TalneViaEngine;

public final class PlaybackController {
    public final TalneViaEngine engine;
    public final AudioIoDevicesControllerCore ioDevices;
    public final PlaybackTracker tracker;
    public final MutableStateFlow pitchShiftFlow;
    public final MutableStateFlow playbackRateFlow;

    public boolean initialized;
    public boolean active;
    public Double pitchShiftValue;
    public Double playbackRateValue;
    public Boolean playingState;

    public PlaybackController(TalneViaController talneViaController, PlaybackTracker playbackTracker, CoroutineScope scope) {
        this.tracker = playbackTracker;
        this.engine = talneViaController.stretchEngine;
        this.ioDevices = talneViaController.audioIoController;
        this.pitchShiftFlow = StateFlowKt.MutableStateFlow(this.engine.getPitchShift());
        this.playbackRateFlow = StateFlowKt.MutableStateFlow(this.engine.getPlaybackRate());
        this.initialized = true;
        this.active = true;

        // The focus collection is launched in the caller's scope, so it stops when that scope is
        // cancelled.
        Flow focus = this.ioDevices.getFocus();
        AudioFocusLossHandler handler = new AudioFocusLossHandler(this, null);
        FlowKt.launchIn(FlowKt.onEach(focus, handler), scope);
    }

    public final void jumpBackward() {
        this.engine.jumpBack();
        Pair[] params = new Pair[0];
        this.tracker.analytics.track("jump_backwards", params);
    }

    public final void jumpForward() {
        this.engine.jumpForward();
        Pair[] params = new Pair[0];
        this.tracker.analytics.track("jump_forward", params);
    }

    public final void pause(boolean isFromUi) {
        if (isFromUi) {
            Pair[] params = new Pair[0];
            this.tracker.analytics.track("pause", params);
        }
        this.engine.pause();
    }

    /**
     * Playback starts the engine first and then the I/O devices, whereas pause calls only
     * engine.pause and does not touch the devices.
     */
    public final void play(boolean isFromUi) {
        if (isFromUi) {
            Pair[] params = new Pair[0];
            this.tracker.analytics.track("play", params);
        }
        this.engine.play();
        this.ioDevices.start();
    }

    public final void changePitch(double pitchShift, boolean isFromUi) {
        if (isFromUi) {
            Pair[] params = new Pair[0];
            this.tracker.analytics.track("change_pitch", params);
        }
        // The flow receives the pitch read back from the engine after setting it, not the
        // argument, so the published value is whatever the engine holds.
        this.engine.setPitchShift(pitchShift);
        Double pitch = this.engine.getPitchShift();
        MutableStateFlow pitchState = this.pitchShiftFlow;
        pitchState.setValue(pitch);
    }

    public final void changeSpeed(double speed, boolean isFromUi) {
        if (isFromUi) {
            Pair[] params = new Pair[0];
            this.tracker.analytics.track("change_speed", params);
        }
        // As with pitch, the rate flow gets the engine's value read back after the set.
        this.engine.setPlaybackRate(speed);
        Double rate = this.engine.getPlaybackRate();
        MutableStateFlow rateState = this.playbackRateFlow;
        rateState.setValue(rate);
    }
}
