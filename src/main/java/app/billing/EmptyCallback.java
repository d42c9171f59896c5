/*
 * A stateless PurchasesUpdatedListener that discards every purchase update; the shared INSTANCE
 * can be used wherever such a listener is required.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class EmptyCallback implements PurchasesUpdatedListener {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Updates are ignored.
    }
}
