/*
 * Coroutine state for PreferenceDelegate.load: resuming saves the outcome, marks label with its
 * sign bit and calls load with this object.
 */
package app.billing;

import app.font.PreferenceDelegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final PreferenceDelegate handler;
    public Object result;
    public int label;
    /**
     * Writable, unlike handler, and never set by this class.
     */
    public PreferenceDelegate owner;

    public LoadContinuation(PreferenceDelegate preferenceDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.handler = preferenceDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.load(this);
    }
}
