package app.spectrum;

import K7.c0_2;
import K7.n0_2;
import K7.p0_2;

import android.view.View;
import android.widget.ImageView;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;
import com.gardalix.talnevia.stretch.screen.views.DigitsTextView;
import com.gardalix.talnevia.waveform.TimelineView;

import app.factories.MultiHelper;
import app.factories.ServiceFactory;
import app.app.listeners.UserInputListener;
import app.screen.ViewUtils;
import app.toolbar.TooltipManager;
import app.version.StateEditor;
import app.app.views.LoopViews;
import w7.Function0;
import w7.Function2;

/**
 * Holds the stretch screen's views and collaborators, and connects adjust views to their flows.
 * Child views are looked up only once, in the constructor.
 */
public final class StretchScreenBinding {
    public final View aButton;
    public final View bButton;
    public final LoopViews loopViews;
    public final DigitsTextView digitsView;
    public final TooltipManager presenter;
    public final AdjustView pitchAdjust;
    public final AdjustView speedAdjust;
    public final M7.c_2 scope;
    public final MultiHelper preferences;
    public final PlaybackSync playbackController;
    public final View root;
    public final StateEditor viewModel;
    public final ImageView toggleImage;
    public final TimelineView timeline;

    public StretchScreenBinding(
        M7.c_2 coroutineScope,
        View view,
        MultiHelper preferences,
        LoopViews loopViews,
        StateEditor viewModel2,
        TooltipManager tooltipManager,
        PlaybackSync playbackSync) {
        // A view of the wrong type fails the cast here, at construction, and not later when it is
        // used.
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, R.id.toggleImage);
        View a = ViewUtils.findChildViewById(view, R.id.aButton);
        View b = ViewUtils.findChildViewById(view, R.id.bButton);
        DigitsTextView digitsView = (DigitsTextView) ViewUtils.findChildViewById(view, R.id.digitsView);
        // The speed adjust view is found under R.id.adjustView.
        AdjustView speedAdjust = (AdjustView) ViewUtils.findChildViewById(view, R.id.adjustView);
        AdjustView pitchAdjust = (AdjustView) ViewUtils.findChildViewById(view, R.id.pitchAdjust);
        TimelineView timeline = (TimelineView) ViewUtils.findChildViewById(view, R.id.timeline);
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
     * The value flow sets the view's shown value. The view's changing value drives the published
     * title info. User input goes to userInputListener and the toggle goes to action. Both
     * collectors run in this.scope, not in a scope supplied by the caller.
     */
    public final void bindAdjust(AdjustView adjustView, StateEditor stateEditor, Function2 userInputListener, p0_2 valueFlow, Function0 action) {
        AdjustValueUpdater valueUpdater = new AdjustValueUpdater(adjustView, null);
        K7.y_2 valueCollector = new K7.y_2(valueFlow, valueUpdater, 3);
        M7.c_2 coroutineScope = this.scope;
        c0_2.r(valueCollector, coroutineScope);
        adjustView.setOnUserInput(new UserInputListener(2, userInputListener));
        adjustView.setOnToggle(new ServiceFactory(action));
        n0_2 changingValue = adjustView.getChangingValue();
        K7.y_2 titleCollector = new K7.y_2(changingValue, new AdjustTitleUpdater(stateEditor, adjustView, null), 3);
        c0_2.r(titleCollector, coroutineScope);
    }
}
