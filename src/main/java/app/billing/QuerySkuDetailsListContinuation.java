/*
 * Coroutine state for BillingRepository.querySkuDetailsList; each resumption stores the outcome,
 * sets label's sign bit and re-enters that method with this object.
 */
package app.billing;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuerySkuDetailsListContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public QuerySkuDetailsListContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objQuerySkuDetailsList = this.owner.querySkuDetailsList(null, this);
        // Only the suspension marker escapes unboxed; a completed value is wrapped in Result,
        // matching a Result-returning suspend call.
        return objQuerySkuDetailsList == CoroutineSingletons.COROUTINE_SUSPENDED ? objQuerySkuDetailsList : new Result(objQuerySkuDetailsList);
    }
}
