package app.audio.export;

import K7.b0_2;
import K7.p0_2;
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
        if (this.controller.stretchEngine.isPaused()) {
            z = false;
        }
        String message = "onPlayStateChanged: isPlaying " + z;
        W7.c_2.j(message);
        Boolean valueOf = Boolean.valueOf(z);
        p0_2 playingFlow = this.controller.loopFlow;
        playingFlow.j(null, valueOf);
    }

    @Override
    public final void onTimeChanged() {
        // Every engine time change pushes the current time in seconds to positionFlow.
        Double timeSec = Double.valueOf(this.controller.stretchEngine.getCurrentTime());
        p0_2 timeFlow = this.controller.positionFlow;
        timeFlow.j(null, timeSec);
    }

    @Override
    public final void onLiteLimitReached(LiteLimitType limitType) {
        LimitEvent limitEvent;
        b0_2 sharedFlow = this.controller.markersFlow;
        // Each limit type maps to exactly one event. An unlisted type throws instead of emitting.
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
                throw new E0.f_2(0);
        }
        sharedFlow.c(limitEvent);
    }
}
