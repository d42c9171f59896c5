package app.storage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * The settings store over the preferences file "user_pref". Values set in the app are kept in
 * memory as overrides (`cache`), which win over the file, and are written to the file on the IO
 * dispatcher, one write at a time.
 */
class SettingsStore(@JvmField val context: Context, @JvmField val scope: CoroutineScope) {
    // Mode 0 is Context.MODE_PRIVATE. The file is opened on the first read.
    private val preferences: Lazy<SharedPreferences> = lazy { context.getSharedPreferences("user_pref", 0) }
    private val mutex = Mutex()
    @JvmField val cache = ConcurrentHashMap<String, Any>()

    fun getPreferences(): SharedPreferences = preferences.value

    fun getStringValue(name: String, defaultValue: String?): String? {
        // An in-memory override wins over the stored preference. Non-String entries are ignored.
        val override = cache[name] as? String
        return override ?: getPreferences().getString(name, defaultValue)
    }

    fun updateStringValue(name: String, value: String?) {
        // A null value removes the in-memory override and launches the removal on the IO
        // dispatcher. A non-null value is stored and then persisted through postUpdate.
        if (value == null) {
            cache.remove(name)
            scope.launch(Dispatchers.IO) {
                mutex.withLock { getPreferences().edit().remove(name).commit() }
            }
        } else {
            cache[name] = value
            postUpdate()
        }
    }

    /** Writes every override to the file. */
    fun postUpdate() {
        scope.launch(Dispatchers.IO) {
            mutex.withLock {
                val editor = getPreferences().edit()
                for ((key, value) in cache) {
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                    }
                }
                editor.commit()
            }
        }
    }
}
