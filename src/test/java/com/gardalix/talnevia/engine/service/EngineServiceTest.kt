package com.gardalix.talnevia.engine.service

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.media.session.MediaSession
import org.robolectric.util.ReflectionHelpers
import app.audio.events.LoadedFileEvent
import app.audio.export.PlayerComponent
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.TalneViaApp
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.talnevia.StateRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class EngineServiceTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val player = app.resolveDependency(PlayerComponent::class)
    private val registry = app.resolveDependency(StateRegistry::class)
    private val engine = player.playbackController.engine

    /** Loads 20 s of silence, 16-bit stereo WAV. */
    private fun loadSong() {
        val frames = 44100 * 20
        val b = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44100).putInt(44100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(frames * 4)
        val file = File(app.cacheDir, "quiet.wav").apply { writeBytes(b.array()) }
        player.session.load(LoadedFileEvent(file), false, true)
        // The app's session runs on the main thread: let it run until the song is in.
        val deadline = System.currentTimeMillis() + 20_000
        while (player.session.stateFlow.value !is ImportSuccess && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(player.session.stateFlow.value is ImportSuccess)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The callback the service set on its media session (Robolectric's controller does not reach it). */
    private fun callback(service: EngineService): MediaSession.Callback =
        ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(service.mediaSession, "mCallback"), "mCallback")

    @Test
    fun mediaSessionDrivesTheEngineAndIdleStopEndsTheService() {
        loadSong()
        val controller = Robolectric.buildService(EngineService::class.java)
        val service = controller.create().get()
        service.onBind(Intent(app, EngineService::class.java))
        idle()
        // Bound with a song loaded: foreground with the notification 1042.
        assertEquals(1042, shadowOf(service).lastForegroundNotificationId)

        val session = callback(service)
        session.onPlay()
        assertFalse("play toggles", engine.isPaused)
        session.onPlay()
        assertTrue("and toggles back", engine.isPaused)

        session.onSeekTo(8000)
        assertEquals(8.0, engine.currentTime, 0.05)
        session.onSkipToNext()
        assertEquals(13.0, engine.currentTime, 0.05)
        session.onSkipToPrevious()
        assertEquals(8.0, engine.currentTime, 0.05)
        // The session reports the position in milliseconds.
        idle()
        service.updatePlaybackState()
        assertEquals(8000L, service.playbackStateBuilder.build().position)

        // Nothing playing, unbound and the session inactive: it stops itself after 10 s.
        service.onUnbind(Intent(app, EngineService::class.java))
        idle()
        // Unbinding saves the song's state: the registry now reloads this song at launch.
        val id = ((player.session.stateFlow.value as ImportSuccess).result as ImportedFile).audioId
        val deadline = System.currentTimeMillis() + 5000
        while (registry.stateIdPrefs.value.getString("loadedStateId", null) != id && System.currentTimeMillis() < deadline) idle()
        assertEquals(id, registry.stateIdPrefs.value.getString("loadedStateId", null))
        service.onStartCommand(Intent(app, EngineService::class.java).putExtra("stopService", true), 0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun focusLossPauses() {
        loadSong()
        val service = Robolectric.buildService(EngineService::class.java).create().get()
        service.onBind(Intent(app, EngineService::class.java))
        idle()
        callback(service).onPlay()
        assertFalse(engine.isPaused)
        val audioManager = app.getSystemService(AudioManager::class.java)
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(audioManager).lastAudioFocusRequest == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(audioManager).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        // The app's focus handling runs on the main thread.
        while (!engine.isPaused && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("a focus loss pauses", engine.isPaused)
    }
}
