package scope

import androidx.fragment.app.FragmentActivity
import app.audio.config.AudioSettings
import app.store.ConfigKey
import com.gardalix.talnevia.billing.BillingConnection
import com.gardalix.talnevia.billing.PurchaseStore
import providers.ComponentProvider
import kotlin.reflect.KClass

/**
 * The objects of one activity (TalneViaApp.resolveScope): the settings sheet's billing state for
 * the product in config, over the app's one purchase store.
 */
class ActivityScopeInjector(val activity: FragmentActivity, val config: ConfigKey) {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolveDependency(klass: KClass<T>): T {
        return when (klass) {
            AudioSettings::class -> {
                val store = (activity.application as ComponentProvider).resolveDependency(PurchaseStore::class)
                AudioSettings(activity, BillingConnection(activity, config, store), store)
            }
            else -> error("Cannot find dependency $klass on $this")
        } as T
    }
}
