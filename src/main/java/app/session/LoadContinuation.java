/*
 * Continuation that, on resume, stores the incoming result, sets the sign bit of label and calls
 * y5.f_2.W again, passing itself as the last argument.
 */
package app.session;

import n7.Continuation;

import p7.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return y5.f_2.W(null, null, null, 0L, null, this);
    }
}
