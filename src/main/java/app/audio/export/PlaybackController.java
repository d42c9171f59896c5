package app.audio.export;

import K7.c0_2;
import K7.p0_2;
import tracking.PlaybackTracker;

import com.gardalix.audio.io.controller.AudioIoDevicesControllerCore;
import com.gardalix.audiocore.generated.TalneViaEngine;

public final class PlaybackController {
    public final TalneViaEngine engine;
    public final AudioIoDevicesControllerCore ioDevices;
    public final PlaybackTracker tracker;
    public final p0_2 pitchShiftFlow;
    public final p0_2 playbackRateFlow;

    public boolean initialized;
    public boolean active;
    public Double pitchShiftValue;
    public Double playbackRateValue;
    public Boolean playingState;

    /**
     * Seeds both flows from the engine's current values. Constructing this also starts collecting
     * focus changes in scope, handled by AudioFocusLossHandler.
     */
    public PlaybackController(TalneViaController talneViaController, PlaybackTracker playbackTracker, M7.c_2 scope) {
        this.tracker = playbackTracker;
        this.engine = talneViaController.stretchEngine;
        this.ioDevices = talneViaController.audioIoController;
        this.pitchShiftFlow = c0_2.c(this.engine.getPitchShift());
        this.playbackRateFlow = c0_2.c(this.engine.getPlaybackRate());
        this.initialized = true;
        this.active = true;

        K7.i_2 focus = this.ioDevices.getFocus();
        AudioFocusLossHandler handler = new AudioFocusLossHandler(this, null);
        c0_2.r(new K7.y_2(focus, handler, 3), scope);
    }

    public final void jumpBackward() {
        this.engine.jumpBack();
        j7.h_2[] params = new j7.h_2[0];
        this.tracker.analytics.track("jump_backwards", params);
    }

    public final void jumpForward() {
        this.engine.jumpForward();
        j7.h_2[] params = new j7.h_2[0];
        this.tracker.analytics.track("jump_forward", params);
    }

    /**
     * Only UI-initiated pauses are tracked; the engine pauses either way.
     */
    public final void pause(boolean isFromUi) {
        if (isFromUi) {
            j7.h_2[] params = new j7.h_2[0];
            this.tracker.analytics.track("pause", params);
        }
        this.engine.pause();
    }

    /**
     * Unlike pause, play also starts the IO devices after the engine.
     */
    public final void play(boolean isFromUi) {
        if (isFromUi) {
            j7.h_2[] params = new j7.h_2[0];
            this.tracker.analytics.track("play", params);
        }
        this.engine.play();
        this.ioDevices.start();
    }

    public final void changePitch(double pitchShift, boolean isFromUi) {
        if (isFromUi) {
            j7.h_2[] params = new j7.h_2[0];
            this.tracker.analytics.track("change_pitch", params);
        }
        // The flow gets the value read back from the engine, not the argument, so collectors see
        // whatever the engine holds after the call.
        this.engine.setPitchShift(pitchShift);
        Double pitch = this.engine.getPitchShift();
        p0_2 pitchState = this.pitchShiftFlow;
        pitchState.j(null, pitch);
    }

    public final void changeSpeed(double speed, boolean isFromUi) {
        if (isFromUi) {
            j7.h_2[] params = new j7.h_2[0];
            this.tracker.analytics.track("change_speed", params);
        }
        // As with pitch, the flow receives the engine's rate after the call, not the requested
        // speed.
        this.engine.setPlaybackRate(speed);
        Double rate = this.engine.getPlaybackRate();
        p0_2 rateState = this.playbackRateFlow;
        rateState.j(null, rate);
    }
}
