/*
 * Coroutine state for ValueCollector.emit: resuming records the outcome, flags label with its sign
 * bit and calls emit again with this object, returning whatever emit returns.
 */
package app.billing;

import flow.ValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ValueCollector flow;
    public Object result;
    public int label;

    public EmitContinuation(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.flow = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
