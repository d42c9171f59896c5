package app.talnevia

import android.app.Application
import app.storage.SettingsStore
import app.talnevia.settings.RecallSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AudioItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateRegistryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val item = AudioItem(
        "song-1", "Song", "mp3", 12.5, 0.8, -2.0, true, 1.0, 5.0, listOf(1.5, 3.0), false, true,
    )

    private fun recall() = RecallSettings(SettingsStore(context, CoroutineScope(Dispatchers.Unconfined)))

    @Test
    fun savedSongComesBackInANewRegistry() = runBlocking {
        StateRegistry(context, recall()).saveState(item).getOrThrow()

        val registry = StateRegistry(context, recall())
        assertEquals(item, registry.loadState("song-1"))
        // The saved song is the one a launch reloads.
        assertEquals("song-1", registry.stateIdPrefs.value.getString("loadedStateId", null))
        assertNull(registry.loadState("never-saved"))
    }

    @Test
    fun recallFlagOffLeavesItsValueAtTheDefault() = runBlocking {
        StateRegistry(context, recall()).saveState(item).getOrThrow()
        val settings = recall()
        settings.recallSpeed.setValue(RecallSettings.PROPERTIES[1], false)
        settings.recallLoop.setValue(RecallSettings.PROPERTIES[3], false)

        val loaded = StateRegistry(context, settings).loadState("song-1")!!
        assertNull(loaded.playbackRate)
        assertEquals(false, loaded.loopEnabled)
        assertNull(loaded.loopStart)
        assertEquals(-2.0, loaded.pitchShift!!, 0.0)
        assertEquals(12.5, loaded.position!!, 0.0)
    }
}
