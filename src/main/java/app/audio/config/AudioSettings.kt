package app.audio.config

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.store.BillingException
import com.gardalix.talnevia.billing.BillingConnection
import com.gardalix.talnevia.billing.PurchaseStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings sheet's billing state for one activity: it connects the activity's billing client
 * at once (which reads the purchases) for the activity's life; the offer shows while the app is
 * unpaid; [purchase] starts the store's billing flow, [openGardalix] opens the maker's store page.
 */
class AudioSettings(
    private val activity: FragmentActivity,
    private val connection: BillingConnection,
    store: PurchaseStore,
) {
    val showOffer: Flow<Boolean> = store.paid.map { !it }

    init {
        activity.lifecycleScope.launch {
            try {
                connection.connect()
            } catch (e: BillingException) {
                // No store on the device: the app stays unpaid.
                Log.w("Billing", "Billing not connected: ${e.code}")
            }
        }
    }

    fun purchase() {
        activity.lifecycleScope.launch {
            try {
                connection.purchase()
            } catch (e: BillingException) {
                // No store (or no product): nothing is bought and the offer stays.
                Log.w("Billing", "Purchase failed: ${e.code}")
            }
        }
    }

    fun openGardalix() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(GARDALIX_PAGE))
        try {
            activity.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Log.w("Billing", "No activity for $intent")
        }
    }

    private companion object {
        // The maker's page on the store.
        const val GARDALIX_PAGE = "market://search?q=pub:Gardalix"
    }
}
