/*
 * Continuation frame for StateEditor.save. Resuming records the value, flags the label with its
 * top bit and calls save again with itself. A COROUTINE_SUSPENDED marker is passed straight
 * through, and any other result is wrapped in ResultValue.
 */
package app.talnevia;

import app.version.StateEditor;

import base.ResultValue;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEditor store;

    public SaveContinuation(StateEditor store, ContinuationImpl continuation) {
      super(continuation);
      this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      Object save = this.store.save(null, this);
      if (save == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return save;
      }
      return new ResultValue(save);
    }
}
