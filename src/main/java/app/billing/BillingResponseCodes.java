/*
 * Maps raw integer billing response codes to the BillingResponseCode enum, with UNKNOWN as the
 * fallback.
 */
package app.billing;

import java.util.Map;

import app.store.BillingResponseCode;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class BillingResponseCodes {
    /**
     * withDefault only affects getValue: getValue(7) gives ITEM_ALREADY_OWNED and getValue(12)
     * gives UNKNOWN, while get(12) still returns null. A null key is mapped explicitly to UNKNOWN.
     */
    public static final Map<Integer, BillingResponseCode> RESPONSE_CODES = MapsKt.withDefault(MapsKt.mapOf(new Pair[]{new Pair(null, BillingResponseCode.UNKNOWN), new Pair(-2, BillingResponseCode.FEATURE_NOT_SUPPORTED), new Pair(-1, BillingResponseCode.SERVICE_DISCONNECTED), new Pair(0, BillingResponseCode.OK), new Pair(1, BillingResponseCode.USER_CANCELED), new Pair(2, BillingResponseCode.SERVICE_UNAVAILABLE), new Pair(3, BillingResponseCode.BILLING_UNAVAILABLE), new Pair(4, BillingResponseCode.ITEM_UNAVAILABLE), new Pair(5, BillingResponseCode.DEVELOPER_ERROR), new Pair(6, BillingResponseCode.ERROR), new Pair(7, BillingResponseCode.ITEM_ALREADY_OWNED), new Pair(8, BillingResponseCode.ITEM_NOT_OWNED)}), code -> BillingResponseCode.UNKNOWN);
}
