package app.talnevia.screen

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ContextHolder
import androidx.lifecycle.lifecycleScope
import app.talnevia.settings.SettingsComponent
import app.toolbar.TooltipController
import app.tooltip.TooltipManager
import com.gardalix.talnevia.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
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
import java.time.Duration

/** Job 14: the studio check posts its pending item; once answered, 3 s later it dismisses and the overlay hides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudioCheckTest {
    @Test
    fun pendingItemThenDismissAfterThreeSeconds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissed = false
        val scope = activity.lifecycleScope
        val vm = TalneViaViewModel(
            activity, scope, activity.onBackPressedDispatcher, activity.lifecycle, SettingsComponent(activity),
            TooltipManager(ContextHolder(activity), scope), MutableStateFlow(null),
        ) { dismissed = true }
        val overlay = TooltipController(vm.popupController, scope)
        overlay.showResource(R.string.studio_check_message)
        scope.launch { StudioDelayedCheck(vm, overlay).run() }
        shadowOf(Looper.getMainLooper()).idle()

        val check = vm.pendingState.value as StudioCheck
        assertEquals("studioCheckIdle", check.descriptor.tag)
        check.select()
        assertNull(vm.pendingState.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(dismissed)
        assertEquals(true, vm.popupController.enabled.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(dismissed)
        assertEquals(false, vm.popupController.enabled.value)
    }
}
