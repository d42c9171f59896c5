/*
 * Mirrors the stretch engine's loop range and markers into state flows so they can be observed.
 * Both flows are seeded from the engine at construction. After that only loopFlow is refreshed,
 * and only when updateLoop is called, so callers must invoke it after changing the engine's loop.
 */
package app.audio.export;

import tracking.PlaybackTracker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import loop.LoopRange;

import kotlin.jvm.internal.Intrinsics;

import com.gardalix.audiocore.generated.TalneViaEngine;

public final class LoopState {
    public final TalneViaEngine engine;
    public final MutableStateFlow loopFlow;
    public final MutableStateFlow markersFlow;
    public final PlaybackTracker tracker;

    public LoopState(TalneViaController talneViaController, PlaybackTracker playbackTracker) {
        Intrinsics.checkNotNullParameter(playbackTracker, "tracker");
        this.tracker = playbackTracker;
        // Reads the controller's engine field, so the controller must be fully constructed before
        // this runs.
        this.engine = talneViaController.stretchEngine;
        this.markersFlow = StateFlowKt.MutableStateFlow(this.engine.getAllMarkers());
        this.loopFlow = StateFlowKt.MutableStateFlow(new LoopRange(this.engine.getLoopStart(), this.engine.getLoopEnd(), this.engine.getLoop()));
    }

    public final void updateLoop() {
        TalneViaEngine engine = this.engine;
        // A new LoopRange snapshot is built each time from the engine's current start, end and
        // getLoop values rather than changing the previous one.
        LoopRange loopRange = new LoopRange(engine.getLoopStart(), engine.getLoopEnd(), engine.getLoop());
        this.loopFlow.setValue(loopRange);
    }
}
