/*
 * Checks the progress notifications of MediaNotifier. An update within 50 ms of the last posted
 * one returns null. A later one returns a notification. A final update at 1.0 is always posted,
 * and the next job's first update is never throttled by it.
 */
package app.media

import android.app.PendingIntent
import android.content.Intent
import android.media.session.MediaSession
import android.os.SystemClock
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaNotifierTest {
    @Test
    fun progressUpdatesAreThrottledUntilTheJobEnds() {
        val context = RuntimeEnvironment.getApplication()
        val notifier = MediaNotifier(context, MediaSession(context, "test"), "Playback", null)
        val cancel = PendingIntent.getBroadcast(context, 0, Intent("cancel"), PendingIntent.FLAG_IMMUTABLE)

        // The first update of a job is always built.
        assertNotNull(notifier.buildProgressNotification("Import", 0.2, cancel))
        // within the 50 ms interval: skipped; after it: posted
        SystemClock.sleep(30)
        // 30 ms after the last posted update, inside 50 ms, so it is skipped.
        assertNull(notifier.buildProgressNotification("Import", 0.3, cancel))
        SystemClock.sleep(30)
        // 60 ms after the update at 0.2, past 50 ms, so it is posted.
        assertNotNull(notifier.buildProgressNotification("Import", 0.4, cancel))
        // the end always posts, and the next job's first update is not skipped
        assertNotNull(notifier.buildProgressNotification("Import", 1.0, cancel))
        assertNotNull(notifier.buildProgressNotification("Export", 0.1, cancel))
    }
}
