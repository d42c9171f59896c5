package app.font

import android.content.SharedPreferences
import app.talnevia.LoadItemSuspendLambda
import app.talnevia.settings.RecallSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AudioItem
import kotlin.reflect.KProperty1

/**
 * Reads one song's saved state from its preferences file, keeping only what the recall settings
 * allow.
 */
class AudioStore(@JvmField val settings: RecallSettings, @JvmField val prefs: SharedPreferences) {

    /** The stored double (see StateEditor.putDoubleProperty), or null when absent or not recalled. */
    fun readDouble(property: KProperty1<AudioItem, *>, recall: Boolean): Double? {
        if (!recall || !prefs.contains(property.name)) return null
        return java.lang.Double.longBitsToDouble(prefs.getLong(property.name, 0L))
    }

    /** The stored flag, or false when absent or not recalled. */
    fun readBoolean(property: KProperty1<AudioItem, *>, recall: Boolean): Boolean =
        recall && prefs.getBoolean(property.name, false)

    /** Reads the item on the IO dispatcher; null when nothing was saved for it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(id: String): Result<AudioItem?> = runCatching {
        withContext(Dispatchers.IO, LoadItemSuspendLambda(this, id, null) as suspend CoroutineScope.() -> AudioItem?)
    }
}
