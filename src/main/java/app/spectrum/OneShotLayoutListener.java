/*
 * Waits for the next layout pass of the view it is registered on, then runs once: it asks the
 * ImportPanel for a per-second line list for the source and passes the list with the source to the
 * presenter's waveform import.
 */
package app.spectrum;

import android.view.View;

import app.controls.ControlsPresenter;
import app.audio.state.ImportedFile;

import java.util.List;

public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final ImportPanel helper;
    public final ControlsPresenter presenter;
    public final ImportedFile source;

    public OneShotLayoutListener(ControlsPresenter controlsPresenter, ImportedFile importedFile, ImportPanel importPanel) {
        this.presenter = controlsPresenter;
        this.source = importedFile;
        this.helper = importPanel;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregistering first stops later layout passes from starting a second import.
        view.removeOnLayoutChangeListener(this);
        ImportPanel importPanel = this.helper;
        List computeLinesPerSec = importPanel.computeLinesPerSec(this.source);
        this.presenter.startWaveformImport(this.source, computeLinesPerSec);
    }
}
