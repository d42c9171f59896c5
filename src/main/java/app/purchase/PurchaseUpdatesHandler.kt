package app.purchase

import android.util.Log
import app.billing.BillingResponseCodes
import app.store.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Receives the client's purchase updates (after a billing flow) and passes the purchases of an OK
 * answer on through [updates]; a cancelled or failed flow changes nothing.
 */
class PurchaseUpdatesHandler : PurchasesUpdatedListener {
    private val flow = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 8)
    val updates: SharedFlow<List<Purchase>> = flow

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val code = BillingResponseCodes.RESPONSE_CODES.getValue(result.responseCode)
        Log.d("Billing", "Purchases updated: $code")
        if (code == BillingResponseCode.OK && purchases != null) {
            flow.tryEmit(purchases)
        }
    }
}
