package settingsui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ContextHolder
import androidx.lifecycle.lifecycleScope
import app.audio.config.AudioSettings
import app.store.ConfigKey
import app.talnevia.screen.TalneViaViewModel
import app.talnevia.settings.SettingsComponent
import app.talnevia.settings.SettingsContent
import app.talnevia.settings.SettingsInfoBlockState
import app.tooltip.TooltipManager
import com.gardalix.audiocore.generated.AudioMode
import com.gardalix.talnevia.billing.BillingConnection
import com.gardalix.talnevia.billing.PurchaseStore
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scope.DefaultSlots
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsSheetTest {

    private val footer: @Composable () -> Unit = { Text("footer") }

    @Test
    fun sheetShowsOfferAndTogglesThatWriteUserPrefAndSetsTheAudioMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = SettingsComponent(activity)
        val viewModel = newViewModel(activity, component)
        val store = PurchaseStore()
        val audioSettings = AudioSettings(activity, BillingConnection(activity, ConfigKey("talnevia"), store), store)
        val holder = AudioSettingsHolder(viewModel, component, audioSettings)
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { SettingsSheet(holder, DefaultSlots.defaultSlot, footer as ComposableLambda) }
        viewModel.visibleFlow.value = true
        idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        assertNotNull(find(root, "footer"))
        // Unpaid (no store here): the offer shows; its purchase fails without a store and it stays.
        click(root, "Unlock")
        idle()
        assertEquals(false, store.paid.value)
        assertNotNull(find(root, "TalneVia Pro"))

        click(root, "Keyboard and spectrum")
        click(root, "Mono")
        idle()

        val prefs = activity.getSharedPreferences("user_pref", Context.MODE_PRIVATE)
        waitFor { !prefs.getBoolean("keyboard and spectrum", true) && prefs.getString("talnevia - audio mode", null) == "MONO" }
        assertEquals(AudioMode.MONO, component.settings.modeState.value)

        holder.close()
        idle()
        assertEquals(false, viewModel.visibleFlow.value)
    }

    @Test
    fun infoBlockShowsTheVersionAndOpensItsLinks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened = ""
        val state = SettingsInfoBlockState(false, { opened = "support" }, { opened = "help" }, { opened = "review" },
            { opened = "policy" }, { opened = "studio" }, "TalneVia 1.6.0")
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { SettingsContent(state, 0).invoke(currentComposer, 0) }
        idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        assertNotNull(find(root, "TalneVia 1.6.0"))
        click(root, "Write a review")
        assertEquals("review", opened)
    }

    private fun newViewModel(activity: FragmentActivity, component: SettingsComponent) =
        TalneViaViewModel(activity, activity.lifecycleScope, activity.onBackPressedDispatcher, activity.lifecycle,
            component, TooltipManager(ContextHolder(activity), activity.lifecycleScope), MutableStateFlow(null), {})

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assert(condition())
    }

    private fun click(root: SemanticsNode, text: String) {
        val node = find(root, text) ?: throw AssertionError("No \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        if (text in texts) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }
}
