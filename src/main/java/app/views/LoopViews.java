package app.views;

import android.view.View;
import android.widget.ImageView;

import com.gardalix.talnevia.R;
import com.gardalix.talnevia.waveform.MarkersView;

/**
 * The player's loop views: the loop toggle, the A and B buttons, the markers button, and the two
 * marker rows (over the main waveform and over the whole-song overview).
 */
public final class LoopViews {
    public final ImageView loopButton;
    public final View aButton;
    public final View bButton;
    public final View markersButton;
    public final View playButton;
    public final MarkersView primaryMarkers;
    public final MarkersView secondaryMarkers;

    public LoopViews(View view) {
        this.loopButton = view.findViewById(R.id.toggleImage);
        this.aButton = view.findViewById(R.id.aButton);
        this.bButton = view.findViewById(R.id.bButton);
        this.markersButton = view.findViewById(R.id.stMarkers);
        this.playButton = view.findViewById(R.id.playButton);
        this.primaryMarkers = view.findViewById(R.id.mainMarkers);
        this.secondaryMarkers = view.findViewById(R.id.overviewMarkers);
    }

    /** The overview's marker row (the import panel sets its scale). */
    public final MarkersView getMarkersView() {
        return this.secondaryMarkers;
    }

    /** The A/B range shows only while a song is loaded. */
    public final void setLoopEnabled(boolean enabled) {
        this.loopButton.setEnabled(enabled);
        this.aButton.setEnabled(enabled);
        this.bButton.setEnabled(enabled);
    }
}
