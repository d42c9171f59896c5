package app.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import app.store.BillingException
import app.store.BillingResponseCode
import app.store.ConfigKey
import app.store.ProductDetailsInfo
import kotlinx.coroutines.flow.SharedFlow

/**
 * Wraps one billing client; billing flows are always launched on activity.
 */
class BillingRepository(
    val activity: Activity,
    val billingClient: BillingClient,
    val purchases: SharedFlow<Any>
) {
    /**
     * Gets the details of a product from Play.
     *
     * This uses [querySkuDetailsList] with the single product.
     *
     * @param product the product to get information about.
     * @return the product details if the query was successful; otherwise the
     * query's exception is thrown, or a [BillingException] when no details came back.
     */
    suspend fun queryProductDetails(
        product: ConfigKey,
    ) = querySkuDetailsList(listOf(product)).map { skuList ->
        skuList.firstOrNull()
            ?: throw BillingException(BillingResponseCode.ITEM_UNAVAILABLE)
    }.getOrThrow()

    /**
     * Creates a Result containing a list of product details
     * for the provided sku's.
     *
     * This function relies on [querySkuDetailsList] from this class
     * and remaps the result from [ProductDetails] to [ProductDetailsInfo].
     *
     * @return Result with the list of [ProductDetailsInfo]
     */
    suspend fun toSkuDetailsList(
        subscriptions: List<ConfigKey>,
    ) = querySkuDetailsList(subscriptions)
        .map { list ->
            list.map { skuDetails ->
                ProductDetailsInfo(
                    id = ConfigKey(skuDetails.productId),
                    title = skuDetails.title,
                    description = skuDetails.description,
                    price = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                )
            }
        }

    /**
     * Starts a flow to buy an item.
     * Once the [ProductDetails] are retrieved it launches the billing flow
     * for them on [activity].
     *
     * @param product used to request the [ProductDetails] object.
     */
    suspend fun launchBillingFlow(
        product: ConfigKey,
    ) {
        // Throws rather than returning a failure when details cannot be fetched, so no flow is
        // launched then.
        val skuDetails = queryProductDetails(product)
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()
                )
            ).build()

        billingClient.launchBillingFlow(
            activity,
            billingFlowParams,
        )
    }


    suspend fun queryPurchases() =
        billingClient.queryPurchasesAsync(ProductEntry.ProductType.INAPP).run {
            // A raw code with no mapping reads as UNKNOWN (the map's default).
            val billingResponseCode = BillingResponseCodes.RESPONSE_CODES.getValue(result.responseCode)
            if (billingResponseCode != BillingResponseCode.OK) {
                Result.failure(
                    BillingException(
                        billingResponseCode,
                    )
                )
            } else Result.success(purchases)
        }

    suspend fun querySkuDetailsList(
        products: List<ConfigKey>,
    ): Result<List<ProductDetails>> {
        // Every product is queried as INAPP; a null product id throws before any query is made.
        val queryProductDetailsParams = products.map { product ->
            ProductEntry()
                .setProductId(
                    product.value,
                )
                .setProductType(
                    ProductEntry.ProductType.INAPP,
                )
                .also {
                    if (it.productId == null) {
                        throw IllegalArgumentException("Product id must be provided.")
                    }
                }
        }

        // An empty input list throws here instead of producing a failure Result.
        if (queryProductDetailsParams.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // PLAY_PASS_SUBS entries are left out when checking that all products share one type.
        val distinctTypeCount =
            queryProductDetailsParams
                .filter { it.productType != ProductEntry.ProductType.PLAY_PASS_SUBS }
                .distinctBy { it.productType }
                .size

        if (distinctTypeCount > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        return billingClient.querySkuDetailsAsync(
            queryProductDetailsParams.toFetchParams(),
        )
            .run {
                // A raw code with no mapping reads as UNKNOWN (the map's default).
                val responseCode = BillingResponseCodes.RESPONSE_CODES.getValue(result.responseCode)
                if (responseCode != BillingResponseCode.OK) {
                    Result.failure(
                        BillingException(
                            responseCode,
                        )
                    )
                } else if (skuList.isEmpty()) {
                    // An OK response with no details is still reported as ITEM_UNAVAILABLE, so a
                    // success always holds at least one entry.
                    Result.failure(BillingException(BillingResponseCode.ITEM_UNAVAILABLE))
                }
                else Result.success(skuList)
            }
    }

    suspend fun acknowledgePurchase(
        purchaseToken: String?,
    ): Result<Unit> {
        // A null token throws instead of producing a failure Result.
        val token = purchaseToken
            ?: throw IllegalArgumentException("Purchase token must be set")

        val billingResult = billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token).build())

        // A raw code with no mapping reads as UNKNOWN (the map's default).
        val responseCode = BillingResponseCodes.RESPONSE_CODES.getValue(billingResult.responseCode)
        return when (responseCode) {
            BillingResponseCode.OK -> Result.success(Unit)
            else -> Result.failure(BillingException(responseCode))
        }
    }

    companion object {
        /**
         * Looks up a product by its SKU.
         *
         * This uses [toSkuDetailsList] from this class.
         *
         * @param product the product to get information about.
         * @return a Result with the product if the query succeeded; when the query
         * returns no product a [NoSuchElementException] is thrown.
         */
        suspend fun BillingRepository.findProductBySku(
            product: ConfigKey
        ) = toSkuDetailsList(listOf(product)).map { skuList ->
            skuList.firstOrNull() ?: throw NoSuchElementException("SKU ${product.value} not found")
        }

    }

}
