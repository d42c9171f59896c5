/*
 * ProductEntry is a mutable builder whose setters return the entry itself for chaining.
 * toFetchParams maps a list of entries into one QueryProductDetailsParams.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * One product to query, kept readable until the query is built (the library's
 * QueryProductDetailsParams.Product hides its fields).
 */
class ProductEntry {
    var productId: String? = null
        private set
    var productType: String? = null
        private set

    fun setProductId(productId: String?) = apply { this.productId = productId }

    fun setProductType(productType: String?) = apply { this.productType = productType }

    object ProductType {
        const val INAPP = BillingClient.ProductType.INAPP
        const val PLAY_PASS_SUBS = "play_pass_subs"
    }
}

/**
 * Every entry must have both fields set: a null id or type throws NullPointerException at the !!
 * before the library's builder sees it.
 */
fun List<ProductEntry>.toFetchParams(): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder()
        .setProductList(map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId!!)
                .setProductType(it.productType!!)
                .build()
        })
        .build()
