/*
 * Suspends the caller on a continuation that is handed, together with a newly built billing client
 * and the success callback, to a BillingConnectionListener. The client is built for the
 * connection's host, which must be an Activity, or the cast throws.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.gardalix.talnevia.billing.BillingConnection
import app.purchase.PurchaseUpdatesHandler
import android.app.Activity
import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a billing client for the delegate's activity and starts its connection.
 * The connection is ended when the calling coroutine is cancelled.
 */
suspend fun BillingConnection.connectBillingClient(
    logTag: String,
    executeOnSuccess: suspend (BillingClient) -> Unit,
    purchaseUpdatesListener: PurchaseUpdatesHandler?,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val activity = (host as Activity)
        Log.d(logTag, "$logTag Connect to $this")
        // A null purchaseUpdatesListener is replaced by EmptyCallback.INSTANCE, so setListener
        // always receives a listener.
        val userPreferences =
            BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener(purchaseUpdatesListener ?: EmptyCallback.INSTANCE)
                .build()

        val connectionListener = BillingConnectionListener(
            logTag = logTag,
            delegate = this,
            continuation = continuation,
            billingClient = userPreferences,
            doOnSuccess = executeOnSuccess,
        )
        // This is registered before startConnection, so a cancellation that arrives during setup
        // still ends the connection.
        continuation.invokeOnCancellation { userPreferences.endConnection() }
        userPreferences.startConnection(connectionListener)
    }
}
