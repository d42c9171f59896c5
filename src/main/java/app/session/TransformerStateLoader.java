/*
 * Coroutine body that reads a transformer's state and returns it as a boxed Integer. It returns 3
 * when transformer.v is 1 to 4 and 1 when it is 5 or 6. Otherwise it returns r.y from the
 * transformer's r object, or 0 when r is null or r.A is set.
 */
package app.session;

import H7.CoroutineScope;

import J6.a_2;

import R2.Transformer;
import R2.i0_2;

import android.os.Looper;

import j7.Unit;

import n7.Continuation;

import o7.CoroutineSingletons;

import p7.SuspendLambda;

import w7.Function2;

import z7.b_2;

public final class TransformerStateLoader extends SuspendLambda implements Function2 {
    public final Transformer transformer;
    public final a_2 callback;

    public TransformerStateLoader(Transformer exportTransformer, a_2 progressHolder, Continuation continuation) {
        super(2, continuation);
        this.transformer = exportTransformer;
        this.callback = progressHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransformerStateLoader(this.transformer, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TransformerStateLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.B(obj);
        Transformer transformer = this.transformer;
        a_2 progressHolder = this.callback;
        // The read is allowed only on the thread whose looper is transformer.l; any other thread
        // gets an IllegalStateException before any field is read.
        if (Looper.myLooper() != transformer.l) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
        int stage = transformer.v;
        int state = 3;
        boolean running = stage == 1 || stage == 2 || stage == 3 || stage == 4;
        if (!running) {
            if (stage == 5 || stage == 6) {
                state = 1;
            } else {
                i0_2 internal = transformer.r;
                if (internal != null && !internal.A) {
                    // r.y and r.z are read within one hold of the lock on r.r. For example, y of 2
                    // and z of 57 set callback.t to 57 and return 2, while any other y leaves
                    // callback.t unchanged.
                    synchronized (internal.r) {
                        state = internal.y;
                        // progress is only available in this state
                        if (state == 2) {
                            progressHolder.t = internal.z;
                        }
                    }
                } else {
                    state = 0;
                }
            }
        }
        return new Integer(state);
    }
}
