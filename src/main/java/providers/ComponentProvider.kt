package providers

import kotlin.reflect.KClass

/**
 * The app's one lookup: the application (TalneViaApp) and its injector hand out the shared object
 * registered for a key class.
 */
interface ComponentProvider {
    fun <T : Any> resolveDependency(klass: KClass<T>): T
}
