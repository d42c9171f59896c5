/*
 * Coroutine state for BillingRepository.acknowledgePurchase: on resumption it stores the incoming
 * outcome, flags label as resuming and re-enters that method with itself, so the method continues
 * from its saved point.
 */
package app.billing;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcknowledgePurchaseContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public AcknowledgePurchaseContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objAcknowledgePurchase = this.owner.acknowledgePurchase(null, this);
        // A suspension marker is passed up as is; a finished value is boxed in kotlin.Result.
        return objAcknowledgePurchase == CoroutineSingletons.COROUTINE_SUSPENDED ? objAcknowledgePurchase : new Result(objAcknowledgePurchase);
    }
}
