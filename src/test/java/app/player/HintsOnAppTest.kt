package app.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.controls.PlayerFragment
import app.injection.ShadowOutputRate
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The onboarding hints on the started app: user actions ask for them, the queue shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class HintsOnAppTest {
    private lateinit var activity: FragmentActivity

    private fun frames(times: Int = 100, until: () -> Boolean = { false }) {
        val window = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            window.draw(canvas)
            if (until()) return
            Thread.sleep(10)
        }
    }

    /** The jump and markers buttons take touches (a tap, or a hold), not clicks. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun start(): Pair<ActivityController<*>, PlayerFragment> {
        val controller = Robolectric.buildActivity(AndroidHost.launcher()).setup()
        activity = controller.get() as FragmentActivity
        frames(20)
        return controller to activity.supportFragmentManager.findFragmentByTag("StretchFragment") as PlayerFragment
    }

    @Test
    fun aHintShowsAnchoredDismissingItShowsTheQueuedOneAndANewStartShowsNeitherAgain() {
        AndroidHost.serveBindings()
        val (first, player) = start()
        val hints = player.tooltipManager!!
        val screen = player.requireView()
        val forward = screen.findViewById<View>(R.id.stForward)!!

        // A jump forward asks for the seek hint: it pops up over the jump button.
        tap(forward)
        frames { hints.popupWindow?.isShowing == true }
        assertEquals(hints.seekTooltip, hints.currentTooltip.value)
        val seekPopup = hints.popupWindow!!
        val at = IntArray(2).also { forward.getLocationInWindow(it) }
        val arrow = IntArray(2).also { hints.tooltipView.arrowEnd.getLocationInWindow(it) }
        val popupX = (seekPopup.contentView.rootView.layoutParams as WindowManager.LayoutParams).x
        assertEquals(at[0] + forward.width / 2f, popupX + arrow[0] + hints.tooltipView.arrowEnd.width / 2f, 2f)

        // A tap on markers asks for the hold hint while the first shows: it waits in the queue.
        tap(screen.findViewById<View>(R.id.stMarkers)!!)
        frames(20)
        assertEquals(hints.seekTooltip, hints.currentTooltip.value)

        // Dismissing the first brings up the queued one.
        seekPopup.dismiss()
        frames { hints.currentTooltip.value == hints.removeAllMarkersTooltip && hints.popupWindow?.isShowing == true }
        assertFalse(seekPopup.isShowing)
        assertEquals(hints.removeAllMarkersTooltip, hints.currentTooltip.value)
        assertTrue(hints.popupWindow!!.isShowing)
        hints.popupWindow!!.dismiss()
        frames(20)
        first.pause().stop().destroy()

        // A new start: the same actions (and the jump back, which shares the seek hint's key) show
        // no hint again.
        val (_, again) = start()
        val hintsAgain = again.tooltipManager!!
        val screenAgain = again.requireView()
        tap(screenAgain.findViewById<View>(R.id.stForward)!!)
        tap(screenAgain.findViewById<View>(R.id.stBackward)!!)
        tap(screenAgain.findViewById<View>(R.id.stMarkers)!!)
        frames(40)
        assertNull(hintsAgain.currentTooltip.value)
        assertNull(hintsAgain.popupWindow)
    }

    @Test
    fun backWithAHintShowingHidesTheHintAndASecondBackClosesTheLauncher() {
        AndroidHost.serveBindings()
        val (_, player) = start()
        val hints = player.tooltipManager!!
        tap(player.requireView().findViewById<View>(R.id.stForward)!!)
        frames { hints.popupWindow?.isShowing == true }
        val popup = hints.popupWindow!!

        activity.onBackPressedDispatcher.onBackPressed()
        frames { !popup.isShowing }
        assertFalse(popup.isShowing)
        assertNull(hints.currentTooltip.value)
        assertFalse(activity.isFinishing)

        // Nothing left to hide and no settings sheet open: Back closes the launcher.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
