package com.gardalix.talnevia.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.audio.config.AudioSettings
import app.store.ConfigKey
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import app.audio.route.AudioRouteProvider2
import app.talnevia.settings.SettingsComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tiers.Tier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingConnectionTest {
    private val product = ConfigKey("talnevia_full")

    @Test
    fun withoutStoreTheAppStaysUnpaidAndShowsTheOffer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tiers = AudioRouteProvider2(SettingsComponent(activity))
        val store = PurchaseStore(tiers.stateFlow)
        // Connects the real client at once; with no Play Store it answers BILLING_UNAVAILABLE.
        val settings = AudioSettings(activity, BillingConnection(activity, product, store), store)
        shadowOf(Looper.getMainLooper()).idle()
        settings.purchase()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(store.paid.value)
        assertEquals(Tier.LITE, tiers.stateFlow.value)
        assertTrue(runBlocking { settings.showOffer.first() })
    }

    @Test
    fun aPaidPurchaseLiftsLiteModeAndTheOffer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tiers = AudioRouteProvider2(SettingsComponent(activity))
        val store = PurchaseStore(tiers.stateFlow)
        val connection = BillingConnection(activity, product, store)
        val job = CoroutineScope(Dispatchers.Unconfined).launch { connection.load(PaidStore(product.value)) }

        assertTrue(store.paid.value)
        assertEquals(Tier.FULL, tiers.stateFlow.value)
        assertFalse(runBlocking { AudioSettings(activity, connection, store).showOffer.first() })
        job.cancel()
    }

    /** Test-only client: a store that reports the product as bought. */
    private class PaidStore(private val productId: String) : BillingClient() {
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
            val json = """{"productId":"$productId","purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
            listener.onQueryPurchasesResponse(ok, listOf(Purchase(json, "signature")))
        }

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
            listener.onAcknowledgePurchaseResponse(ok)

        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun isReady() = true
        override fun isFeatureSupported(feature: String) = ok
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = ok
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = ok
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = Unit
        override fun endConnection() = Unit
        override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) = Unit
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = Unit
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = Unit
        override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) = Unit
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = Unit
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = Unit
        override fun startConnection(listener: BillingClientStateListener) = Unit
    }
}
