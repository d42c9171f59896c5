/*
 * Coroutine state for BillingRepository.queryProductDetails; on resume it stores the outcome, sets
 * label's sign bit and re-enters queryProductDetails, returning its value unwrapped.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryProductDetailsContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public QueryProductDetailsContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever comes back, a suspension marker included, goes to the caller unchanged.
        return this.owner.queryProductDetails(null, this);
    }
}
