/*
 * Continuation passed to ImportPanel.loadWaveform: on resume it stores the result, sets the sign
 * bit of label and re-enters loadWaveform with null arguments and itself.
 */
package app.spectrum;

import app.controls.ControlsPresenter;
import app.importer.ImportedFile;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HelperCoroutine extends ContinuationImpl {
    public ImportPanel currentHelper;
    public ControlsPresenter presenter;
    public Object result;
    public int label;
    public final ImportPanel helper;
    public ImportedFile source;

    public HelperCoroutine(ImportPanel importPanel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        // The ImportPanel whose loadWaveform is re-entered on every resume.
        this.helper = importPanel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.loadWaveform(null, null, this);
    }
}
