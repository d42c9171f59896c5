/*
 * Coroutine state for BillingRepository.toSkuDetailsList: resuming records the outcome, marks
 * label with its sign bit and re-enters toSkuDetailsList with this object.
 */
package app.billing;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToSkuDetailsListContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public ToSkuDetailsListContinuation(BillingRepository billingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSkuDetailsList = this.owner.toSkuDetailsList(null, this);
        // If the call suspends, the marker returns unchanged; otherwise its value is boxed in
        // kotlin.Result for the waiting caller.
        return objSkuDetailsList == CoroutineSingletons.COROUTINE_SUSPENDED ? objSkuDetailsList : new Result(objSkuDetailsList);
    }
}
