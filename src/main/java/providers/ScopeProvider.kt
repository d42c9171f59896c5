package providers

import android.content.Context
import kotlin.reflect.KClass

/**
 * The activity-scope lookup: objects that belong to the activity behind context.
 */
interface ScopeProvider {
    fun <T : Any> resolveScope(context: Context, klass: KClass<T>): T
}
