/*
 * Continuation that lets collector.emit suspend and later resume: on resume it stores the result,
 * sets the sign bit of label and calls emit again with itself.
 */
package app.spectrum;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectCoroutine extends ContinuationImpl {
    public final F.k collector;
    public Object result;
    public int label;

    public FlowCollectCoroutine(F.k collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
