package app.player

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ContextHolder
import app.talnevia.settings.SettingsComponent
import app.toolbar.TooltipManager
import app.toolbar.TooltipShowJob
import com.gardalix.talnevia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class TooltipHintsTest {

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** One start of the player screen: the hint managers as PlayerFragment builds them. */
    private fun start(activity: AppCompatActivity, scope: CoroutineScope): TooltipManager {
        val root = LayoutInflater.from(activity).inflate(0x7f0d0083, null)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        val repository = app.tooltip.TooltipManager(ContextHolder(activity), scope)
        val manager = TooltipManager(activity, repository, SettingsComponent(activity), root, scope)
        @Suppress("UNCHECKED_CAST")
        manager.currentTooltip.onEach(TooltipShowJob(manager, null) as suspend (Any?) -> Unit).launchIn(scope)
        return manager
    }

    @Test
    fun aHintShowsAnchoredOnceAndStaysDismissedOnTheNextStart() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_TalneVia)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        val first = start(activity, scope)
        first.showTooltip(first.seekTooltip)
        idleUntil { first.popupWindow != null }
        // The seek hint shows as a popup over the laid-out screen.
        assertEquals(first.seekTooltip, first.currentTooltip.value)
        assertTrue(first.popupWindow!!.isShowing)
        first.popupWindow!!.dismiss()
        idleUntil { first.currentTooltip.value == null }
        assertNull(first.popupWindow)
        scope.cancel()

        // A new start: the dismissed hint is remembered and does not show again; another one does.
        val scope2 = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val second = start(activity, scope2)
        second.showTooltip(second.seekTooltip)
        idleUntil { second.popupWindow != null }
        assertNull(second.popupWindow)
        second.showTooltip(second.removeAbTooltip)
        idleUntil { second.popupWindow != null }
        assertEquals(second.removeAbTooltip, second.currentTooltip.value)
        scope2.cancel()
    }
}
