package com.gardalix.talnevia.billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's purchase state, one for the whole app. It starts unpaid and only turns paid when
 * [BillingConnection] finds the product among the purchases the store reports.
 */
class PurchaseStore {
    private val state = MutableStateFlow(false)

    /** True once the product is bought; lite mode goes off then. */
    val paid: StateFlow<Boolean> = state.asStateFlow()

    internal fun markPaid() {
        state.value = true
    }
}
