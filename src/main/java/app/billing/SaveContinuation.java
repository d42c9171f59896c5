/*
 * Coroutine state for PreferenceDelegate.save; resuming stores the outcome, sets label's sign bit
 * and calls the static save with the stored delegate and this object.
 */
package app.billing;

import app.font.PreferenceDelegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final PreferenceDelegate handler;
    public Object result;
    public int label;
    /**
     * Writable delegate slot, never set by this class.
     */
    public PreferenceDelegate owner;

    public SaveContinuation(PreferenceDelegate preferenceDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.handler = preferenceDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PreferenceDelegate.save(this.handler, null, this);
    }
}
