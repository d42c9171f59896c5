/*
 * Suspending wrapper that only calls connect on the billing connection.
 */
package app.billing

import com.gardalix.talnevia.billing.BillingConnection

suspend fun BillingConnection.connectBillingSuspend() {
    connect()
}
