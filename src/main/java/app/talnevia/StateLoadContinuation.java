/*
 * Continuation frame for AudioStore.load. On resume it keeps the value, sets the label's top bit
 * and calls load again with itself. A COROUTINE_SUSPENDED marker is passed back unchanged, and any
 * other outcome is wrapped in ResultValue.
 */
package app.talnevia;

import app.font.AudioStore;

import base.ResultValue;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class StateLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioStore store;

    public StateLoadContinuation(AudioStore store, ContinuationImpl continuation) {
      super(continuation);
      this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      Object load = this.store.load(null, this);
      if (load == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return load;
      }
      return new ResultValue(load);
    }
}
