/*
 * Continuation state for ViewUtils.decodeBitmap: on resume it stores the result, sets the label's
 * sign bit and re-enters decodeBitmap with itself, returning the suspension marker unchanged or
 * wrapping any other value in a Result.
 */
package app.screen;

import lang.Result;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuation.ContinuationImpl;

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
        Object decoded =
            ViewUtils.INSTANCE.decodeBitmap(
                (byte[]) null,
                0,
                0,
                (Continuation) this);
        return decoded == CoroutineSingletons.COROUTINE_SUSPENDED
            ? decoded
            : new Result(decoded);
    }
}
