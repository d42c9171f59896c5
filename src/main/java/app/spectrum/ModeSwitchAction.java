/*
 * A no-argument seek action. Mode 0 shows the seek tooltip and jumps forward, and any other mode
 * shows the seek-back tooltip and jumps backward. The tooltip is shown before the jump, and every
 * call returns Unit.
 */
package app.spectrum;

import app.audio.export.PlaybackController;
import app.toolbar.TooltipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
    public final int mode;
    public final StretchScreenBinding holder;
    public final PlaybackController callback;

    public ModeSwitchAction(int mod, PlaybackController playbackController, StretchScreenBinding stretchScreenBinding) {
        super();
        mode = mod;
        this.holder = stretchScreenBinding;
        this.callback = playbackController;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The tooltip manager is read from the binding at call time rather than stored at
                // construction.
                TooltipManager tooltipManager = holder.presenter;
                tooltipManager.showTooltip(tooltipManager.seekTooltip);
                callback.jumpForward();
                return Unit.INSTANCE;
            }
            default: {
                TooltipManager tooltipManager = holder.presenter;
                tooltipManager.showTooltip(tooltipManager.seekBackTooltip);
                callback.jumpBackward();
                return Unit.INSTANCE;
            }
        }

    }
}
