package app.importer;

import H7.A_2;

import O.Y_2;

import j7.p_2;

import p7.i_2;

import n7.c_2;

import o7.a_2;

import w7.e_2;

/**
 * Two-argument suspend lambda that sets visibleState to true. It never returns the suspended
 * marker, so it completes in one step.
 */
public final class SetVisibleCoroutine extends i_2 implements e_2 {
    public final Y_2 visibleState;

    public SetVisibleCoroutine(Y_2 mutableState, c_2 continuation) {
        super(2, continuation);
        this.visibleState = mutableState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // Each create makes a new instance sharing the same state holder, so every run writes the
        // same flag.
        return new SetVisibleCoroutine(this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetVisibleCoroutine) create((A_2) obj, (c_2) obj2)).invokeSuspend(p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(obj);
        this.visibleState.setValue(Boolean.TRUE);
        return p_2.a;
    }
}
