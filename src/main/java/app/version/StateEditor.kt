package app.version

import android.content.SharedPreferences
import app.talnevia.SaveItemSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AudioItem
import kotlin.reflect.KProperty0

/**
 * Writes one song's saved state into its preferences file. All writes of a save go through one
 * editor, committed at the end.
 */
class StateEditor {
    lateinit var preferences: Lazy<SharedPreferences>
    private var editor: SharedPreferences.Editor? = null

    /** The editor of this save, made on the first call. */
    fun edit(): SharedPreferences.Editor =
        editor ?: preferences.value.edit().also { editor = it }

    /** Writes the item on the IO dispatcher; the value is what commit() reported. */
    @Suppress("UNCHECKED_CAST")
    suspend fun save(item: AudioItem): Result<Boolean> = runCatching {
        withContext(Dispatchers.IO, SaveItemSuspendLambda(this, item, null) as suspend CoroutineScope.() -> Boolean)
    }

    companion object {
        /** A double is stored as its raw long bits; null removes the key. */
        @JvmStatic
        fun putDoubleProperty(editor: StateEditor, property: KProperty0<*>) {
            val value = property.get() as Double?
            if (value == null) {
                editor.edit().remove(property.name)
            } else {
                editor.edit().putLong(property.name, java.lang.Double.doubleToRawLongBits(value))
            }
        }

        @JvmStatic
        fun putBooleanProperty(editor: StateEditor, property: KProperty0<*>) {
            editor.edit().putBoolean(property.name, property.get() as Boolean)
        }
    }
}
