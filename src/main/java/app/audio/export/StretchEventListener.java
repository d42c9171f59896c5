/*
 * Relays engine callbacks into the controller's flows. Play-state changes become a Boolean, time
 * changes become the engine's current time, and lite-limit hits become LimitEvent values on a
 * shared flow.
 */
package app.audio.export;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.Logger2;
import playback.LimitEvent;

import com.gardalix.audiocore.generated.TalneViaEventListener;
import com.gardalix.audiocore.generated.LiteLimitType;

public final class StretchEventListener extends TalneViaEventListener {
    public final TalneViaController controller;

    public StretchEventListener(TalneViaController talneViaController) {
        this.controller = talneViaController;
    }

    @Override
    public final void onPlayStateChanged() {
        boolean z = true;
        // Playing is taken as the inverse of isPaused, read from the engine at callback time since
        // the callback carries no arguments.
        if (this.controller.stretchEngine.isPaused()) {
            z = false;
        }
        String message = "onPlayStateChanged: isPlaying " + z;
        Logger2.debug(message);
        Boolean valueOf = Boolean.valueOf(z);
        MutableStateFlow playingFlow = this.controller.loopFlow;
        playingFlow.setValue(valueOf);
    }

    @Override
    public final void onTimeChanged() {
        Double timeSec = Double.valueOf(this.controller.stretchEngine.getCurrentTime());
        MutableStateFlow timeFlow = this.controller.positionFlow;
        timeFlow.setValue(timeSec);
    }

    @Override
    public final void onLiteLimitReached(LiteLimitType limitType) {
        LimitEvent limitEvent;
        MutableSharedFlow sharedFlow = this.controller.markersFlow;
        // A null limitType throws NullPointerException at the switch, and a constant with no case
        // throws NoWhenBranchMatchedException.
        switch (limitType) {
            case LITE_LIMIT_SPEED:
                limitEvent = LimitEvent.SPEED;
                break;
            case LITE_LIMIT_PITCH_SHIFT:
                limitEvent = LimitEvent.PITCH_SHIFT;
                break;
            case LITE_LIMIT_DURATION:
                limitEvent = LimitEvent.DURATION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // tryEmit never suspends this callback; if the shared flow cannot take the event without
        // suspending, it returns false and the event is not delivered.
        sharedFlow.tryEmit(limitEvent);
    }
}
