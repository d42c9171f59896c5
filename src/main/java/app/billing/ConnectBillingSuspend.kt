package app.billing

import app.font.PreferenceDelegate

suspend fun PreferenceDelegate.connectBillingSuspend() {
    // Delegates directly to connect on this same receiver.
    connect()
}
