package com.gardalix.talnevia.engine.service

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import app.audio.export.PlayerComponent
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.talnevia.StateRegistry
import app.injection.ShadowOutputRate
import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl
import com.gardalix.audio.io.controller.api.InternalAudioFocusManager
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.TalneViaApp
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import java.time.Duration

/** The engine service on the started app: the service with a song loaded, driven as Android drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class, ShadowSessionService::class])
class EngineServiceTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    private val player = app.resolveDependency(PlayerComponent::class)
    private val engine = player.playbackController.engine
    private lateinit var window: android.view.View

    /** Idles the main looper for [ms] while the window draws, as a display would. */
    private fun run(ms: Long, until: () -> Boolean = { false }) {
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.draw(frame)
            Thread.sleep(10)
        }
    }

    /** A headset key: Android broadcasts it to the receiver the service registered at run time. */
    private fun press(key: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the session's double-tap wait
    }

    @Test
    fun withASongTheServiceIsInTheForegroundFollowsMediaButtonsAndFocusAndStopsWhenIdle() {
        // 20 s of silence, 16-bit mono WAV, opened from the launcher
        val song = writeMonoWav(userFile("Quiet.wav"), 44100, 882000)
        AndroidHost.serveBindings()
        val service = AndroidHost.SERVED[EngineService::class.java.name] as EngineService
        val intent = Intent(app, EngineService::class.java)
        val launch = Robolectric.buildActivity(AndroidHost.launcher(), Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/wav")).setup()
        window = launch.get().window.decorView
        run(60_000) { player.session.stateFlow.value is ImportSuccess }
        ShadowSessionService.sessions += service.mediaSession

        // The user leaves and comes back: Android unbinds and rebinds the service (Robolectric only hands out its binder).
        launch.pause().stop()
        service.onUnbind(intent)
        // Unbinding saves the song's state: the registry reloads this song at launch.
        val id = ((player.session.stateFlow.value as ImportSuccess).result as ImportedFile).audioId
        val saved = app.resolveDependency(StateRegistry::class).stateIdPrefs
        run(5000) { saved.value.getString("loadedStateId", null) == id }
        assertEquals(id, saved.value.getString("loadedStateId", null))
        launch.restart().resume()
        service.onRebind(intent)
        run(500)
        assertEquals(1042, shadowOf(service).lastForegroundNotificationId)

        // A seek from the session (a controller's seek bar), then the notification's next and previous keys.
        (ShadowSessionService.callbacks(service.mediaSession) as MediaSession.CallbackStub).onSeekTo(app.packageName, 0, 0, 8000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8.0, engine.currentTime, 0.05)
        press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertEquals(13.0, engine.currentTime, 0.05)
        press(KeyEvent.KEYCODE_MEDIA_REWIND)
        assertEquals(8.0, engine.currentTime, 0.05)

        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse("play/pause plays", engine.isPaused)
        val audio = shadowOf(app.getSystemService(AudioManager::class.java)!!)
        run(5000) { audio.lastAudioFocusRequest != null }
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        run(5000) { engine.isPaused }
        assertTrue("a focus loss pauses", engine.isPaused)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(engine.isPaused)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue("and pauses", engine.isPaused)
        // The session reports the position in milliseconds, as its controllers read it.
        val state = MediaSession::class.java.getDeclaredField("mPlaybackState").apply { isAccessible = true }.get(service.mediaSession)
        assertEquals(engine.currentTime * 1000, (state as PlaybackState).position.toDouble(), 100.0)

        // Paused, the app left and the notification swiped away: Android sends its delete intent to the service.
        launch.pause().stop()
        service.onUnbind(intent)
        shadowOf(app).clearStartedServices()
        app.getSystemService(NotificationManager::class.java)!!.activeNotifications.single { it.id == 1042 }.notification.deleteIntent.send()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("idle 10 s, it stops itself", shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aHolderThatGivesUpFocusOnItsLossLeavesTheRequesterTheOnlyHolder() {
        val focus = InternalAudioFocusManagerImpl()
        val held = mutableMapOf<String, Boolean>()
        val first = InternalAudioFocusManager.Listener { held["first"] = it }
        lateinit var second: InternalAudioFocusManager.Listener
        second = InternalAudioFocusManager.Listener { held["second"] = it; if (!it) focus.abandon(second) }
        focus.request(first)
        focus.request(second)
        focus.request { held["third"] = it }
        assertEquals("no listener but the third believes it holds focus", mapOf("first" to false, "second" to false), held)
    }
}

/**
 * Android's media session service, which Robolectric leaves out: a media button given to a
 * session's controller reaches that session's callback, as the system hands it on.
 */
@Implements(MediaController::class)
class ShadowSessionService : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    protected fun dispatchMediaButtonEvent(key: KeyEvent): Boolean {
        val session = sessions.firstOrNull { it.controller === controller } ?: return false
        val button = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key)
        (callbacks(session) as MediaSession.CallbackStub).onMediaButton(RuntimeEnvironment.getApplication().packageName, 0, 0, button, 0, null)
        return true
    }

    companion object {
        /** The sessions the system knows. */
        val sessions = mutableListOf<MediaSession>()

        /** The binder through which the system calls a session. */
        fun callbacks(session: MediaSession): Any =
            MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    }
}
