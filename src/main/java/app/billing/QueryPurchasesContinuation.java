/*
 * Coroutine state for BillingRepository.queryPurchases: on resume it stores the outcome, flags
 * label with its sign bit and calls queryPurchases, which takes only the continuation.
 */
package app.billing;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryPurchasesContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public QueryPurchasesContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objQueryPurchases = this.owner.queryPurchases(this);
        // Suspension is signalled by COROUTINE_SUSPENDED and returned as is; any finished value is
        // boxed in kotlin.Result before going back up.
        return objQueryPurchases == CoroutineSingletons.COROUTINE_SUSPENDED ? objQueryPurchases : new Result(objQueryPurchases);
    }
}
