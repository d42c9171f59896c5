/*
 * Continuation frame for StateRegistry.loadState. On resume it stores the value, sets the label's
 * top bit and calls loadState again with itself, so that method can continue from its saved label.
 */
package app.talnevia;

import continuations.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateRegistry owner;

    public LoadStateContinuation(StateRegistry stateRegistry, ContinuationImpl continuation) {
      super(continuation);
      this.owner = stateRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadState(null, this);
    }
}
