/*
 * Continuation frame for StateRegistry.saveState. On resume it records the value, sets the label's
 * top bit and re-enters saveState with itself. A COROUTINE_SUSPENDED marker is returned unchanged,
 * and anything else is wrapped in ResultValue.
 */
package app.talnevia;

import base.ResultValue;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateRegistry owner;

    public SaveStateContinuation(StateRegistry stateRegistry, ContinuationImpl continuation) {
      super(continuation);
      this.owner = stateRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      Object saveState = this.owner.saveState(null, this);
      if (saveState == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return saveState;
      }
      return new ResultValue(saveState);
    }
}
