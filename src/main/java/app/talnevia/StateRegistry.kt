package app.talnevia

import android.content.Context
import android.content.SharedPreferences
import app.talnevia.settings.RecallSettings
import app.font.AudioStore
import logging.Logger2
import app.version.StateEditor
import java.time.Instant
import model.AudioItem

/**
 * Registry of the states saved in the shared preferences.
 */
class StateRegistry(val context: Context, val dataSource: RecallSettings) {
    /**
     * Keys here are the prefix plus the state id, and values are epoch milliseconds of the latest
     * access.
     */
    val registryPrefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("talnevia_recent_id", Context.MODE_PRIVATE)
    }
    val stateIdPrefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            "talnevia_loaded_state_id",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Every call, including the one in loadState, rewrites this id's timestamp in the registry.
     */
    fun getStatePreferences(id: String): SharedPreferences {
        // Put the current time to the registry of the states.
        registryPrefs.value
            .edit()
            .putLong(RECENT_ID_SHARED_PREFS_PREFIX + id, Instant.now().toEpochMilli())
            .apply()
        // Get the state data preferences.
        return context.getSharedPreferences(
            STATE_DATA_SHARED_PREFS_PREFIX + id,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Load the state using the specified ID.
     *
     * @param id - State ID.
     * @return The loaded state, or null if it is not in the registry.
     */
    suspend fun loadState(id: String): AudioItem? {
        Logger2.log("Load state " + id)
        // This check must run before getStatePreferences, which would add the id to the registry
        // and make the check always pass.
        if (!registryPrefs.value.contains(RECENT_ID_SHARED_PREFS_PREFIX + id)) {
            Logger2.log("State not found in the registry: " + id)
            return null
        }
        Logger2.log("State found in the registry: " + id)
        val store = AudioStore(dataSource, getStatePreferences(id))
        // Null is returned only for an unregistered id; a failed load throws instead.
        return store.load(id).getOrThrow()
    }

    /** Write the item ID to the loaded state prefs: the song that a launch reloads. */
    fun storeCurrentStateId(id: String) {
        stateIdPrefs.value.edit().putString(LOADED_STATE_ID, id).apply()
    }

    /**
     * Save the state.
     *
     * @param item - State to save.
     */
    suspend fun saveState(item: AudioItem): Result<Unit> {
        storeCurrentStateId(item.id)

        Logger2.log("Save state " + item)
        val statePreferences = getStatePreferences(item.id)
        val editor = StateEditor()
        // The editor writes to the same per-id preferences file that loadState reads.
        editor.preferences = lazy { statePreferences }
        return editor.save(item).map { }
    }

    companion object {
        // Prefix for the keys of shared preferences attribute names.
        private val RECENT_ID_SHARED_PREFS_PREFIX = "talnevia_item_"

        private val LOADED_STATE_ID = "loadedStateId"

        // Prefix for the shared preferences names with the state attributes.
        private val STATE_DATA_SHARED_PREFS_PREFIX = "talnevia_item_"
    }
}
