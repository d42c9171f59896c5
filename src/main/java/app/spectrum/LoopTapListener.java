/*
 * Handles taps on the A or B loop control: mode 0 acts on the loop start (A) and any other mode on
 * the loop end (B). A confirmed single tap sets that point to the current playback time, and a
 * double tap moves the whole loop so that point lands on the current time. A long press sets A to
 * zero in mode 0 and calls setLoopEnd on the presenter otherwise. Each direct engine change is
 * followed by LoopState.updateLoop, and five of the six paths log an analytics event first.
 */
package app.spectrum;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardalix.audiocore.generated.TalneViaEngine;

import app.audio.export.LoopState;
import app.talnevia.settings.Settings;
import app.controls.ControlsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class LoopTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 selects A; every other value selects B.
     */
    public final int mode;
    /**
     * The constructor takes these in the order single tap, long press, double tap, which differs
     * from the field order here.
     */
    public final ControlsPresenter longPressScreen;
    public final ControlsPresenter doubleTapScreen;
    public final ControlsPresenter singleTapScreen;

    public LoopTapListener(ControlsPresenter controlsPresenter, ControlsPresenter controlsPresenter2, ControlsPresenter controlsPresenter3, int mod) {
        super();
        this.mode = mod;
        this.singleTapScreen = controlsPresenter;
        this.longPressScreen = controlsPresenter2;
        this.doubleTapScreen = controlsPresenter3;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                return true;
            }
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // The base method runs first, then A jumps to 0.0 seconds while B keeps its value.
                super.onLongPress(motionEvent);
                ControlsPresenter controlsPresenter = longPressScreen;
                LoopState loopState = controlsPresenter.player.loopState;
                kotlin.Pair[] pairs = new kotlin.Pair[0];
                loopState.tracker.analytics.logEvent("set_a_long_tap", pairs);
                TalneViaEngine talneViaEngine = loopState.engine;
                talneViaEngine.setLoopStart(0.0d);
                // updateLoop is called after the engine write, as on every path here that changes
                // the engine directly.
                loopState.updateLoop();
                return ;
            }
            default: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                super.onLongPress(motionEvent);
                ControlsPresenter controlsPresenter = longPressScreen;
                // For B the long press is left wholly to the presenter; this listener logs no
                // event and calls no updateLoop for it.
                controlsPresenter.setLoopEnd();
                return ;
            }
        }
    }

    /**
     * A double tap moves the whole loop to the current time and keeps its length. Example: loop
     * 10–14 s (length 4), current time 30 s. A gives 30–34 and B gives 26–30. Android can call
     * this for several events of the second tap, and only the up event shifts the loop.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Any action other than up returns true at once, reporting the event as handled without
        // moving the loop.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) return true;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                LoopState loopState = doubleTapScreen.player.loopState;
                kotlin.Pair[] pairs = new kotlin.Pair[0];
                loopState.tracker.analytics.logEvent("set_a_double_tap", pairs);
                TalneViaEngine talneViaEngine = loopState.engine;
                double loopEnd = talneViaEngine.getLoopEnd();
                double loopStart = talneViaEngine.getLoopStart();
                // The length is read before setLoopStartToCurrentTime, because after that call the
                // start already holds the new time and the old length could no longer be derived.
                double d = loopEnd - loopStart;
                talneViaEngine.setLoopStartToCurrentTime();
                // B is computed from the engine's new start, not from a cached time, so it lands
                // exactly one loop length after wherever the engine placed A.
                talneViaEngine.setLoopEnd(talneViaEngine.getLoopStart() + d);
                loopState.updateLoop();
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                LoopState loopState = doubleTapScreen.player.loopState;
                kotlin.Pair[] pairs = new kotlin.Pair[0];
                loopState.tracker.analytics.logEvent("set_b_double_tap", pairs);
                TalneViaEngine talneViaEngine = loopState.engine;
                double loopEnd = talneViaEngine.getLoopEnd();
                double loopStart = talneViaEngine.getLoopStart();
                double d = loopEnd - loopStart;
                talneViaEngine.setLoopEndToCurrentTime();
                // A is placed one loop length before the new B; example: loop 10–14 s and current
                // time 2 s give B 2 and A -2, and that value is passed to the engine as is.
                talneViaEngine.setLoopStart(talneViaEngine.getLoopEnd() - d);
                loopState.updateLoop();
                return true;
            }
        }

    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
               ControlsPresenter controlsPresenter = singleTapScreen;
                LoopState loopState = controlsPresenter.player.loopState;
                // The current time and the auto-loop setting are read before A is written.
                // Example: at 12.5 s with auto loop on, A becomes 12.5, the loop updates, looping
                // turns on and the loop updates again.
                double d = controlsPresenter.player.playbackController.engine.getCurrentTime();
                boolean autoLoop = ((Settings) controlsPresenter.transportConfig).isAutoLoop();
                kotlin.Pair[] pairs = new kotlin.Pair[0];
                loopState.tracker.analytics.logEvent("set_a_single_tap", pairs);
                TalneViaEngine talneViaEngine = loopState.engine;
                talneViaEngine.setLoopStart(d);
                loopState.updateLoop();
                // With auto loop on, looping is switched on after the point is set, and updateLoop
                // runs a second time so the loop state also takes in the looping flag.
                if(autoLoop) {
                    talneViaEngine.setLoop(true);
                    loopState.updateLoop();
                }
                return true;

            }
            default: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ControlsPresenter controlsPresenter = singleTapScreen;
                LoopState loopState = controlsPresenter.player.loopState;
                double d = controlsPresenter.player.playbackController.engine.getCurrentTime();
                boolean autoLoop = ((Settings) controlsPresenter.transportConfig).isAutoLoop();
                kotlin.Pair[] pairs = new kotlin.Pair[0];
                loopState.tracker.analytics.logEvent("set_b_single_tap", pairs);
                TalneViaEngine talneViaEngine = loopState.engine;
                // Only B changes; A keeps its value whatever the current time is.
                talneViaEngine.setLoopEnd(d);
                loopState.updateLoop();
                if(autoLoop) {
                    talneViaEngine.setLoop(true);
                    loopState.updateLoop();
                }
                return true;
            }
        }
    }
}
