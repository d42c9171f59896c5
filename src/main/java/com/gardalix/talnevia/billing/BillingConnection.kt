package com.gardalix.talnevia.billing

import android.app.Activity
import android.util.Log
import app.billing.BillingRepository
import app.billing.connectBillingClient
import app.purchase.PurchaseUpdatesHandler
import app.store.BillingException
import app.store.BillingResponseCode
import app.store.ConfigKey
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * The billing client of one activity: [connect] connects it, reads the purchases once and then
 * follows the purchase updates while the calling coroutine runs; [purchase] starts the store's
 * billing flow for the product.
 */
class BillingConnection(
    val host: Activity,
    private val product: ConfigKey,
    private val store: PurchaseStore,
) {
    private val updates = PurchaseUpdatesHandler()
    private var repository: BillingRepository? = null

    /** A billing that can't be had (no store) settles the app as unpaid, then throws. */
    suspend fun connect() = try {
        connectBillingClient(TAG, ::load, updates)
    } catch (e: BillingException) {
        store.settle(false)
        throw e
    }

    internal suspend fun load(client: BillingClient) {
        val repository = BillingRepository(host, client, updates.updates)
        this.repository = repository
        repository.queryPurchases()
            .onSuccess { save(repository, it) }
            .onFailure {
                Log.w(TAG, "Query purchases failed", it)
                store.settle(false)
            }
        updates.updates.collect { save(repository, it) }
    }

    private suspend fun save(repository: BillingRepository, purchases: List<Purchase>) {
        val owned = purchases.filter {
            product.value in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        owned.filter { !it.isAcknowledged }.forEach {
            repository.acknowledgePurchase(it.purchaseToken)
                .onFailure { error -> Log.w(TAG, "Acknowledge failed", error) }
        }
        store.settle(owned.isNotEmpty())
    }

    /** Throws a BillingException when the client is not connected or the product can't be had. */
    suspend fun purchase() {
        val repository = repository ?: throw BillingException(BillingResponseCode.SERVICE_DISCONNECTED)
        repository.launchBillingFlow(product)
    }

    private companion object {
        const val TAG = "Billing"
    }
}
