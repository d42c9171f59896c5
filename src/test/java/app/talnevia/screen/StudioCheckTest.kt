/*
 * Opens a generated six-second WAV in the launcher through a VIEW Intent and starts playback. It
 * then fires the toolbar's studio action and checks that the engine time freezes, that a Compose
 * node tagged studioCheckIdle appears and that the popup controller is enabled. A down/up pair at
 * that node's centre must remove it. The paused main looper is then advanced to just before and
 * just after 3 s, to pin when the activity starts finishing and when the controller turns off.
 * frames pumps the looper and draws the window, and pendingItem searches the Compose semantics
 * tree under the decor view.
 */
package app.talnevia.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.audio.export.PlayerComponent
import app.audio.state.ImportSuccess
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.userFile
import com.gardalix.talnevia.writeMonoWav
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The started app with a song playing: the toolbar's studio item stops playback and
 * shows the pending check item; a tap on the item answers it, and 3 s later the launcher is
 * dismissed and the overlay hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class StudioCheckTest {
    /**
     * Cast so the test can resolve the PlayerComponent whose session and engine it inspects.
     */
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    /**
     * Assigned in the test before canvas, frames or pendingItem are used, since each of them reads
     * this activity's window.
     */
    private lateinit var activity: Activity
    /**
     * Created on first draw, after setup has laid out the decor view, so the bitmap takes the
     * window's size. maxOf(1, …) keeps createBitmap from getting a zero width or height.
     */
    private val canvas by lazy {
        val window = activity.window.decorView
        Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
    }

    /**
     * Depth-first, each parent before its children, so firstOrNull finds the first match in tree
     * order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns the view itself when it is a Compose root. Otherwise it returns the first root found
     * in the children's subtrees, in child order, or null when none holds one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Uses the unmerged tree so a tag on a child inside a merged node is still found. A null
     * result is what the test reads as the check being answered, and the !! fails the test when
     * the window hosts no Compose root.
     */
    private fun pendingItem(): SemanticsNode? = nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "studioCheckIdle" }

    /** Frames of real time; drawn (which lays out the player's views) unless [draw] is off. */
    private fun frames(ms: Long, draw: Boolean = true, done: () -> Boolean = { false }) {
        val window = activity.window.decorView
        // The deadline is wall-clock time, so workers on real threads, such as the import, get
        // real time to progress.
        val end = System.currentTimeMillis() + ms
        // done is checked before each frame, so a condition that is already true returns without
        // advancing the looper.
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric can't make the bitmap that Compose caches the item's close icon in.
            if (draw) window.draw(canvas)
            // The sleep yields real time to background threads between looper steps.
            Thread.sleep(20)
        }
    }

    @Test
    fun theStudioItemStopsPlaybackShowsThePendingCheckAndOnceAnsweredDismissesAfterThreeSeconds() {
        // 8000 Hz with 8000 * 6 samples gives 6 s of sound, enough that playback is still going
        // when the studio action fires.
        val file = writeMonoWav(userFile("Studio take.wav"), 8000, 8000 * 6, amplitude = 8000)
        // Served before the activity is built, so any bind it makes during setup connects.
        AndroidHost.serveBindings()
        val player = app.resolveDependency(PlayerComponent::class)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/wav")
        activity = Robolectric.buildActivity(AndroidHost.launcher(), intent).setup().get()
        // Waits up to 10 s of real time for the import to succeed.
        frames(10_000) { player.session.stateFlow.value is ImportSuccess }
        val engine = player.playbackController.engine
        activity.findViewById<View>(R.id.playButton)!!.performClick()
        // 0.3 s of played time shows the engine actually advanced.
        frames(10_000) { engine.currentTime > 0.3 }
        assertTrue(engine.currentTime > 0.3)

        activity.findViewById<Toolbar>(R.id.playerToolbar)!!.menu.performIdentifierAction(R.id.menuStudio, 0)
        // Drawing stays off from here on, since the pending item may be on screen, for the reason
        // given in frames.
        frames(300, draw = false)
        // Read through the activity's viewModelLazy to get the instance the screen holds.
        val vm = ((activity as TalneViaNavigationActivity).viewModelLazy as Lazy<*>).value as TalneViaViewModel
        // Fails here if the studio action did not show the item.
        val item = pendingItem()!!
        assertEquals(true, vm.popupController.enabled.value)
        val stoppedAt = engine.currentTime
        frames(300, draw = false)
        // A delta of 0.0 means playback counts as stopped only if the time did not move at all
        // over another 300 ms.
        assertEquals(stoppedAt, engine.currentTime, 0.0)

        // A tap on the item answers the check.
        val bounds = item.boundsInWindow
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events carry down + 50 as their event time. They are routed through the decor
            // view to the Compose root, as a real touch is.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, bounds.center.x, bounds.center.y, 0))
        }
        // idle runs only what is already due and leaves the clock where it is, so the 3 s delay
        // has not started to elapse.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(pendingItem())
        // 2900 ms after the tap, just short of 3 s, the activity must still be running and the
        // overlay still enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(activity.isFinishing)
        assertEquals(true, vm.popupController.enabled.value)
        // 200 ms more makes 3100 ms, past the 3 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
        assertEquals(false, vm.popupController.enabled.value)
    }
}
