/*
 * Continuation for StudioCheck.runCheck. Each resume stores the result, sets only the sign bit of
 * label, and calls runCheck on the stateMachine given at construction, passing itself.
 */
package app.talnevia.screen;

import p7.ContinuationImpl;

public final class ContentContinuation extends ContinuationImpl {
    public StudioCheck machine;
    public Object result;
    public int label;
    public final StudioCheck stateMachine;

    public ContentContinuation(StudioCheck machine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | -2147483648;
        return this.stateMachine.runCheck(this);
    }
}
