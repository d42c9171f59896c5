/*
 * Coroutine state for PurchaseUpdateHandler.handle; each resumption saves the outcome, sets the
 * sign bit of label and calls handle again with this object.
 */
package app.billing;

import app.ui.core.PurchaseUpdateHandler;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final PurchaseUpdateHandler stateOwner;
    /**
     * Mutable slots, never set by this class, where the resumed method can keep a repository and
     * an iterator across a suspension.
     */
    public BillingRepository owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public CollectContinuation(PurchaseUpdateHandler purchaseUpdateHandler, Continuation continuation) {
        super(continuation);
        this.stateOwner = purchaseUpdateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateOwner.handle(null, this);
    }
}
