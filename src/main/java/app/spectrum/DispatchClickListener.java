/*
 * Routes a debounced click to one of two targets, chosen by kind: kind 0 clears the pick result on
 * a ControlsPresenter, and any other kind toggles a PlaybackController between play and pause.
 */
package app.spectrum;

import android.view.View;

import app.audio.export.PlaybackController;
import app.controls.ControlsPresenter;
import app.screen.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener extends DebouncedClickListener {
    /**
     * Picks the branch in onDebouncedClick, so target must be a ControlsPresenter for 0 and a
     * PlaybackController otherwise, or the cast fails.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.screen.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ((ControlsPresenter) this.target).handlePickResult(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                PlaybackController playbackController = (PlaybackController) this.target;
                // A paused engine is resumed and a running one is paused, both with the argument
                // true.
                if (playbackController.engine.isPaused()) {
                    playbackController.play(true);
                    return;
                } else {
                    playbackController.pause(true);
                    return;
                }
        }
    }
}
