package app.billing

import android.util.Log
import app.store.BillingException
import app.store.BillingResponseCode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.gardalix.talnevia.billing.BillingConnection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException

/**
 * Ends connectBillingClient's wait: on a ready client it runs doOnSuccess in the connecting
 * coroutine (so the work ends with the connection); any other answer, or a lost service, fails
 * the continuation with a BillingException and ends the client's connection.
 */
class BillingConnectionListener(
    private val logTag: String,
    private val delegate: BillingConnection,
    private val continuation: CancellableContinuation<Unit>,
    private val billingClient: BillingClient,
    private val doOnSuccess: suspend (BillingClient) -> Unit,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        val code = BillingResponseCodes.RESPONSE_CODES.getValue(result.responseCode)
        Log.d(logTag, "$logTag Setup of $delegate finished: $code ${result.debugMessage}")
        if (code == BillingResponseCode.OK) {
            CoroutineScope(continuation.context).launch { doOnSuccess(billingClient) }
        } else {
            fail(code)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(logTag, "$logTag Service of $delegate disconnected")
        fail(BillingResponseCode.SERVICE_DISCONNECTED)
    }

    private fun fail(code: BillingResponseCode) {
        if (continuation.isActive) {
            billingClient.endConnection()
            continuation.resumeWithException(BillingException(code))
        }
    }
}
