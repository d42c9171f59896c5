package com.gardalix.talnevia.billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tiers.Tier

/**
 * The app's purchase state, one for the whole app. It starts unpaid and only turns paid when
 * [BillingConnection] finds the product among the purchases the store reports. Each answer of the
 * billing also sets [tier] (the app's tier flow, null until billing answered): FULL once paid,
 * else LITE; the controller switches the engine's lite mode from it.
 */
class PurchaseStore(private val tier: MutableStateFlow<Tier?> = MutableStateFlow(null)) {
    private val state = MutableStateFlow(false)

    /** True once the product is bought; lite mode goes off then. */
    val paid: StateFlow<Boolean> = state.asStateFlow()

    internal fun settle(bought: Boolean) {
        if (bought) state.value = true
        tier.value = if (state.value) Tier.FULL else Tier.LITE
    }
}
