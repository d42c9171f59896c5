package app.talnevia.screen

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.injection.ShadowOutputRate
import androidx.appcompat.widget.Toolbar
import com.gardalix.talnevia.R
import com.gardalix.talnevia.engine.service.EngineService
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity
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
import java.time.Duration

/** Job 14: the toolbar's studio item shows the pending check item on the launcher; once answered, 3 s later the launcher is dismissed and the overlay hides. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class StudioCheckTest {
    private fun tags(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)) + node.children.flatMap { tags(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @Test
    fun pendingItemThenDismissAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(app, EngineService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            service, Robolectric.buildService(EngineService::class.java).create().get().onBind(Intent().setComponent(service)),
        )
        val activity = Robolectric.buildActivity(TalneViaNavigationActivity::class.java).setup().get()
        val vm = (activity.viewModelLazy as Lazy<*>).value as TalneViaViewModel
        shadowOf(Looper.getMainLooper()).idle()
        // The player's toolbar menu: its studio item.
        activity.findViewById<Toolbar>(R.id.playerToolbar)!!.menu.performIdentifierAction(R.id.menuStudio, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoot(activity.window.decorView)!!
        assertTrue(tags(root.semanticsOwner.unmergedRootSemanticsNode).contains("studioCheckIdle"))
        (vm.pendingState.value as StudioCheck).select()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tags(root.semanticsOwner.unmergedRootSemanticsNode).contains("studioCheckIdle"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(activity.isFinishing)
        assertEquals(true, vm.popupController.enabled.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
        assertEquals(false, vm.popupController.enabled.value)
    }
}
