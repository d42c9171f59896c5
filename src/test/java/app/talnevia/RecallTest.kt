/*
 * Checks that a song's speed, pitch, loop, markers and position survive into a fresh dependency
 * graph built over the same preference files, that one recall setting can turn speed recall off,
 * and that the launcher either reloads the last song or loads a song opened with a VIEW intent.
 * Each test loads a file in one graph, waits in loaded until the session reports ImportSuccess,
 * and saves with saveState. It then builds a second graph or starts the launcher and compares what
 * that loads. start builds a new graph on every call, and song writes a short silent WAV.
 */
package app.talnevia

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.audio.events.LoadedFileEvent
import app.audio.export.PlayerComponent
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.injection.InjectorFactory
import app.injection.ShadowOutputRate
import app.talnevia.settings.RecallSettings
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A song's position, speed, pitch, loop and markers come back in a new start of the app's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class RecallTest {
    /**
     * The config names no application class, so the app's own TalneViaApp runs here; the cast
     * depends on that.
     */
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp

    /** A new start: the graph as TalneViaApp builds it, over the same preference files. */
    private fun start(): PlayerComponent = InjectorFactory(app).invoke().stretchEngine

    /**
     * 44100 × 2 frames is 2 s at 44.1 kHz; each frame is 4 bytes (2 channels × 16 bits).
     */
    private fun song(): File {
        val frames = 44100 * 2
        // allocate zero-fills the buffer, so everything after the 44-byte header is silence.
        val b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        // RIFF size is the file length minus 8 (36 + data bytes). The fmt chunk is 16 bytes: PCM
        // (1), 2 channels, 44100 Hz, byte rate 176400, block align 4, 16 bits.
        b.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44100).putInt(44100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        return userFile("song.wav").apply { writeBytes(b.array()) }
    }

    /**
     * Waits up to 10 s of real time; if the import has not succeeded by then, the cast on the
     * return line throws and the test fails.
     */
    private fun loaded(player: PlayerComponent): ImportedFile {
        val end = System.currentTimeMillis() + 10000
        while (player.session.stateFlow.value !is ImportSuccess && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper so state updates land; the sleep
            // gives background decoding real time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (player.session.stateFlow.value as ImportSuccess).result as ImportedFile
    }

    @Test
    fun songStateComesBackAsTheRecallSettingsAllow() {
        val file = song()
        val first = start()
        first.session.load(LoadedFileEvent(file), false, true)
        loaded(first)
        first.playbackController.changeSpeed(0.8, false)
        first.playbackController.changePitch(-2.0, false)
        first.loopState.engine.setLoopStart(0.5)
        first.loopState.engine.setLoopEnd(1.5)
        first.loopState.engine.setLoop(true)
        // All saved values fit the 2 s song: loop 0.5–1.5 s, position 1.25 s inside it, markers at
        // 0.25 s and 1.75 s.
        first.loopState.engine.allMarkers = arrayListOf(0.25, 1.75)
        first.playbackController.engine.setCurrentTime(1.25)
        // saveState suspends; runBlocking waits for it to finish before the next graph reads the
        // same files.
        runBlocking { first.session.saveState() }

        val second = start()
        second.session.load(LoadedFileEvent(file), false, true)
        loaded(second)
        val engine = second.engineHolder.engine
        assertEquals(0.8, engine.playbackRate, 1e-9)
        assertEquals(-2.0, engine.pitchShift, 1e-9)
        assertTrue(engine.loop)
        assertEquals(0.5, engine.loopStart, 1e-9)
        assertEquals(1.5, engine.loopEnd, 1e-9)
        assertEquals(listOf(0.25, 1.75), engine.allMarkers)
        assertEquals(1.25, engine.currentTime, 1e-9)

        // Speed recall off: the speed is back at its default, the pitch still comes back.
        val graph = InjectorFactory(app).invoke()
        // The setting is written before stretchEngine is taken and the song loaded, so this load
        // runs with speed recall off.
        graph.sampleStore.recallSpeed.setValue(RecallSettings.PROPERTIES[1], false)
        val third = graph.stretchEngine
        third.session.load(LoadedFileEvent(file), false, true)
        loaded(third)
        // The saved 0.8 is not applied; the default 1.0 is.
        assertEquals(1.0, third.engineHolder.engine.playbackRate, 1e-9)
        assertEquals(-2.0, third.engineHolder.engine.pitchShift, 1e-9)
    }

    @Test
    fun aLauncherStartReloadsTheLastSongWithTheInternalFoldersEmpty() {
        val song = writeMonoWav(userFile("Last.wav"), 44100, 44100)
        val earlier = start()
        earlier.session.load(LoadedFileEvent(song), false, true)
        // The audioId is kept to prove that the launcher later reloads this same song.
        val id = loaded(earlier).audioId
        runBlocking { earlier.session.saveState() }
        // The song stays in the session's folder (the external cache); the internal ones are emptied.
        listOf(app.cacheDir, app.filesDir).forEach { dir -> dir.listFiles()!!.forEach { it.deleteRecursively() } }

        // The reload setting is on by default: the launcher's start reloads the song.
        AndroidHost.serveBindings()
        // No intent here, so any song the launcher loads must come from the saved state.
        Robolectric.buildActivity(AndroidHost.launcher()).setup()
        // loaded polls the app's own graph, the one the launcher uses, not one built by start.
        assertEquals(id, loaded(app.resolveDependency(PlayerComponent::class)).audioId)
    }

    @Test
    fun aSongOpenedAtLaunchLoadsInPlaceOfTheLastOne() {
        val earlier = start()
        // This song is 1 s long; the opened one (88200 frames) is 2 s.
        earlier.session.load(LoadedFileEvent(writeMonoWav(userFile("Last.wav"), 44100, 44100)), false, true)
        loaded(earlier)
        runBlocking { earlier.session.saveState() }

        // The reload setting is on, and the launcher is opened with another song.
        val opened = writeMonoWav(userFile("Opened.wav"), 44100, 88200)
        AndroidHost.serveBindings()
        Robolectric.buildActivity(AndroidHost.launcher(), Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(opened), "audio/wav")).setup()
        // The title checked is the opened file's name without its extension, so the last song was
        // not the one loaded.
        assertEquals("Opened", loaded(app.resolveDependency(PlayerComponent::class)).metadata.title)
    }
}
