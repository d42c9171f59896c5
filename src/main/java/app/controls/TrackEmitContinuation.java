/*
 * Keeps where a suspended SpectrumCollector.emit call stopped, and the value it resumes with, then
 * re-enters emit with this object.
 */
package app.controls;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SpectrumCollector collector;

    public TrackEmitContinuation(SpectrumCollector spectrumCollector, Continuation continuation) {
        super(continuation);
        this.collector = spectrumCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells emit it is being resumed, so it takes its state from this object and
        // ignores the null passed in.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
