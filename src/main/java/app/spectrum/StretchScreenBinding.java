/*
 * Holds the views and collaborators of one screen and wires adjust views to flows. The constructor
 * looks up the toggle image, the A and B buttons, the digits view, the speed and pitch adjust
 * views and the timeline by id under the root view, and stores the scope, waveform binding, loop
 * views, state flow, tooltip manager and playback sync it is given. bindAdjust then links one
 * adjust view both ways inside the stored scope: values from a flow reach the view, and the view's
 * changing value feeds the given state flow.
 */
package app.spectrum;


import android.view.View;
import android.widget.ImageView;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;
import com.gardalix.talnevia.stretch.screen.views.DigitsTextView;
import com.gardalix.talnevia.waveform.TimelineView;

import app.screen.ViewUtils;
import app.toolbar.TooltipManager;
import app.views.LoopViews;
import com.gardalix.talnevia.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StretchScreenBinding {
    public final View aButton;
    public final View bButton;
    public final LoopViews loopViews;
    public final DigitsTextView digitsView;
    public final TooltipManager presenter;
    public final AdjustView pitchAdjust;
    public final AdjustView speedAdjust;
    /**
     * This is the scope in which bindAdjust launches its flow collectors; they run for as long as
     * it stays active.
     */
    public final CoroutineScope scope;
    public final WaveformBinding preferences;
    public final PlaybackSync playbackController;
    public final View root;
    public final MutableStateFlow viewModel;
    public final ImageView toggleImage;
    public final TimelineView timeline;

    public StretchScreenBinding(
        CoroutineScope coroutineScope,
        View view,
        WaveformBinding preferences,
        LoopViews loopViews,
        MutableStateFlow viewModel2,
        TooltipManager tooltipManager,
        PlaybackSync playbackSync) {
        // findViewById returns null for an id that is missing under the root, and the casts pass
        // null on, so a missing view only fails when it is first used.
        ImageView imageView = (ImageView) view.findViewById(R.id.toggleImage);
        View a = view.findViewById(R.id.aButton);
        View b = view.findViewById(R.id.bButton);
        DigitsTextView digitsView = (DigitsTextView) view.findViewById(R.id.digitsView);
        // The view with id adjustView becomes the speed control.
        AdjustView speedAdjust = (AdjustView) view.findViewById(R.id.adjustView);
        AdjustView pitchAdjust = (AdjustView) view.findViewById(R.id.pitchAdjust);
        TimelineView timeline = (TimelineView) view.findViewById(R.id.timeline);
        this.scope = coroutineScope;
        this.root = view;
        this.preferences = preferences;
        this.loopViews = loopViews;
        this.viewModel = viewModel2;
        this.presenter = tooltipManager;
        this.playbackController = playbackSync;

        this.toggleImage = imageView;
        this.aButton = a;
        this.bButton = b;
        this.digitsView = digitsView;
        this.speedAdjust = speedAdjust;
        this.pitchAdjust = pitchAdjust;
        this.timeline = timeline;
    }

    /**
     * Each call starts two new collectors in the scope, so binding the same view again adds
     * further collectors.
     */
    public final void bindAdjust(AdjustView adjustView, MutableStateFlow stateEditor, Function2 userInputListener, StateFlow valueFlow, Function0 action) {
        // This instance, built with a null continuation, is only the template that onEach invokes;
        // each value then runs on a copy made by create.
        AdjustValueUpdater valueUpdater = new AdjustValueUpdater(adjustView, null);
        CoroutineScope coroutineScope = this.scope;
        FlowKt.launchIn(FlowKt.onEach(valueFlow, valueUpdater), coroutineScope);
        // User input and toggle events go to the given callbacks on the view rather than through
        // flows.
        adjustView.setOnUserInput(userInputListener);
        adjustView.setOnToggle(action);
        StateFlow changingValue = adjustView.getChangingValue();
        // The view's own changing value drives AdjustTitleUpdater, which writes title info into
        // stateEditor.
        FlowKt.launchIn(FlowKt.onEach(changingValue, new AdjustTitleUpdater(stateEditor, adjustView, null)), coroutineScope);
    }
}
