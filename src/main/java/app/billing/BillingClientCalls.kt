/*
 * Wraps three callback-based BillingClient calls as suspend functions. Each one suspends until the
 * client's listener fires, then resumes with the BillingResult and any list it delivered. Callers
 * check the response code themselves rather than catching exceptions.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspending forms of the Play Billing client's callback calls that BillingRepository uses
// (billing-ktx is not served here).

class PurchasesResult(val result: BillingResult, val purchases: List<Purchase>)

class ProductDetailsResult(val result: BillingResult, val skuList: List<ProductDetails>)

/**
 * No cancellation handler is registered, so cancelling the waiting coroutine leaves the client's
 * query running. A later callback's resume of the cancelled continuation is ignored.
 */
suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(productType) { result, purchases ->
            continuation.resume(PurchasesResult(result, purchases))
        }
    }

/**
 * This runs queryProductDetailsAsync and returns the ProductDetails under skuList.
 */
suspend fun BillingClient.querySkuDetailsAsync(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { result, details ->
            continuation.resume(ProductDetailsResult(result, details))
        }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { continuation ->
        acknowledgePurchase(params) { result -> continuation.resume(result) }
    }
