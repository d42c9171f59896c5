package app.billing

import app.audio.AudioBillingClient
import app.audio.BillingConnectionListener
import app.font.PreferenceDelegate
import app.pending.PendingPurchases
import app.purchase.PurchaseUpdatesHandler
import app.version.Logger2
import android.app.Activity
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a billing client for the delegate's activity and starts its connection.
 * The connection is ended when the calling coroutine is cancelled.
 */
suspend fun PreferenceDelegate.connectBillingClient(
    logTag: String,
    executeOnSuccess: suspend (AudioBillingClient) -> Unit,
    purchaseUpdatesListener: PurchaseUpdatesHandler?,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val activity = (host as Activity)
        Logger2.log("$logTag Connect to $this")
        // Without a purchase updates handler, EmptyCallback receives purchase updates.
        val userPreferences =
            AudioBillingClient.newBuilder(activity).setPendingPurchases(PendingPurchases())
                .setListener(purchaseUpdatesListener ?: EmptyCallback)
                .build()

        // The continuation is handed to this listener; nothing else here resumes it.
        val connectionListener = BillingConnectionListener(
            logTag = logTag,
            delegate = this,
            continuation = continuation,
            billingClient = userPreferences,
            doOnSuccess = executeOnSuccess,
        )
        // Registered before startConnection, so cancelling while the connection starts still ends
        // the client's connection.
        continuation.invokeOnCancellation { userPreferences.endConnection() }
        userPreferences.startConnection(connectionListener)
    }
}
