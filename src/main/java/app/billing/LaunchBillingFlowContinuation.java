/*
 * Coroutine state for BillingRepository.launchBillingFlow; on resume it stores the outcome, sets
 * label's sign bit and re-enters launchBillingFlow, passing its result straight back.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchBillingFlowContinuation extends ContinuationImpl {
    public final BillingRepository handler;
    public BillingRepository owner;
    public Object result;
    public int label;

    public LaunchBillingFlowContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.handler = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // No Result boxing here, unlike the query continuations: the return value goes up
        // unchanged.
        return this.handler.launchBillingFlow(null, this);
    }
}
