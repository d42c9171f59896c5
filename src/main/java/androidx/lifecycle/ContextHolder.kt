package androidx.lifecycle

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The keys of the onboarding hints already shown, kept in the preferences file
 * "talnevia_tooltips" so each hint shows once across starts (the app's own store; the name and
 * package are the ones the injector uses).
 */
class ContextHolder(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("talnevia_tooltips", Context.MODE_PRIVATE)

    suspend fun read(): Set<String> = withContext(Dispatchers.IO) {
        preferences.getStringSet("shown", emptySet())!!.toSet()
    }

    suspend fun write(value: Set<String>) = withContext(Dispatchers.IO) {
        preferences.edit().putStringSet("shown", value.toSet()).commit()
        Unit
    }
}
