/*
 * Handles gestures on the loop toggle control. A confirmed single tap flips the engine's looping
 * flag, logs it and shows a tooltip when looping ends up off. A double tap rebuilds the loop from
 * snap points on the up event, and a long press calls the presenter's setLoopEnd and then sets the
 * loop start to zero. Each gesture that changes the engine ends with LoopState.updateLoop.
 */
package app.spectrum;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardalix.audiocore.generated.TalneViaEngine;

import app.audio.export.LoopState;
import app.controls.ControlsPresenter;
import app.toolbar.TooltipManager;
import kotlin.jvm.internal.Intrinsics;

public final class LoopToggleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ControlsPresenter screen;
    /**
     * Supplies the tooltip that is shown when a single tap leaves looping off.
     */
    public final TooltipManager speedPitch;
    public final ControlsPresenter longPressScreen;
    public final ControlsPresenter doubleTapScreen;

    public LoopToggleGestureListener(ControlsPresenter controlsPresenter, TooltipManager tooltipManager, ControlsPresenter controlsPresenter2, ControlsPresenter controlsPresenter3) {
        super();
        this.screen = controlsPresenter;
        this.speedPitch = tooltipManager;
        this.longPressScreen = controlsPresenter2;
        this.doubleTapScreen = controlsPresenter3;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Reports every down event as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // setLoopEnd runs before A is reset to 0.0, and updateLoop follows only the reset. The
        // event name logged matches the one for A's long press in LoopTapListener.
        super.onLongPress(motionEvent);
        ControlsPresenter controlsPresenter = longPressScreen;
        controlsPresenter.setLoopEnd();
        LoopState loopState = controlsPresenter.player.loopState;
        kotlin.Pair[] pairs = new kotlin.Pair[0];
        loopState.tracker.analytics.logEvent("set_a_long_tap", pairs);
        TalneViaEngine talneViaEngine = loopState.engine;
        talneViaEngine.setLoopStart(0.0d);
        loopState.updateLoop();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        ControlsPresenter controlsPresenter = screen;
        LoopState loopState = controlsPresenter.player.loopState;
        // The toggle reads the current flag and writes its inverse, so on becomes off and off
        // becomes on.
        loopState.engine.setLoop(!loopState.engine.getLoop());
        loopState.engine.getLoop();
        kotlin.Pair[] pairs = new kotlin.Pair[0];
        loopState.tracker.analytics.logEvent("toggle_ab_loop", pairs);
        loopState.updateLoop();
        // This check reads the loop state's engine. The tooltip shows only if looping is off after the
        // toggle.
        if (!controlsPresenter.player.loopState.engine.getLoop()) {
            TooltipManager tooltipManager = speedPitch;
            tooltipManager.showTooltip(tooltipManager.removeAbTooltip);
        }
        return true;
    }

    /**
     * This can run for several events of the second tap; only the up event rebuilds the loop from
     * snap points.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) return true;
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        LoopState loopState = doubleTapScreen.player.loopState;
        // Unlike the single tap and the long press, this gesture logs no analytics event.
        loopState.engine.createLoopFromSnapPoints();
        loopState.updateLoop();
        return true;
    }
}
