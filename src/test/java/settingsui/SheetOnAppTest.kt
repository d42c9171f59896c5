/*
 * Starts the launcher, opens the settings sheet from the toolbar menu and works it through its
 * Compose semantics tree instead of touches. find() searches Text and ContentDescription
 * depth-first, and click() invokes a node's OnClick action directly. After the review link and the
 * display and mode choices, the test checks that the piano and spectrum views are gone and that
 * the engine's private audioMode field, read by reflection through field(), is MONO. draw() must
 * follow each change the views have to show, since the main looper only moves when idled.
 */
package settingsui

import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.injection.ShadowOutputRate
import app.injection.TalneViaAppInjector
import com.gardalix.audiocore.generated.AudioMode
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The settings sheet on the started app: the launcher's menu opens the sheet, which shows the info block; its choices reach the player screen and the engine (the offer card: BillingConnectionTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetOnAppTest {
    @Test
    fun sheetFromTheMenuHidesThePianoAndSetsTheEngineMode() {
        val app = RuntimeEnvironment.getApplication() as TalneViaApp
        AndroidHost.serveBindings()
        val activity = Robolectric.buildActivity(AndroidHost.launcher()).setup().get()
        draw(activity.window.decorView)
        activity.findViewById<Toolbar>(R.id.playerToolbar)!!.menu.performIdentifierAction(R.id.menuSettings, 0)
        draw(activity.window.decorView)

        // Assumes the content's first child is the Compose host and its first child a
        // ViewRootForTest; another layout makes the casts throw.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val injector = app.injector.value as TalneViaAppInjector
        val engine = injector.stretchEngine.stretchController.stretchEngine

        // The info block shows the app's version; its review link opens the store's page.
        assertNotNull(find(root, "TalneVia 1.6.0"))
        click(root, "Write a review")
        // Robolectric records the started activity instead of launching it; its data must be the
        // market URI carrying this package's id.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(activity).nextStartedActivity.data)

        // Each label must be in the tree when its click runs, or click() throws an AssertionError
        // naming it; Close shuts the sheet before the redraw.
        click(root, "Keyboard and spectrum")
        click(root, "Mono")
        click(root, "Close")
        draw(activity.window.decorView)

        assertEquals(View.GONE, activity.findViewById<View>(R.id.piano)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spectrum)!!.visibility)
        assertEquals(AudioMode.MONO, field(engine, "audioMode"))
    }

    private fun field(target: Any, name: String) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /** Idles and draws the window, as a display would: Compose lays out its hosted views when it draws. */
    private fun draw(window: View) {
        // One canvas serves all 20 rounds, and maxOf(1, …) avoids a zero-sized bitmap before
        // layout; 20 × 50 ms gives one second of looper time, with no real sleep.
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.draw(canvas)
        }
    }

    private fun click(root: SemanticsNode, text: String) {
        val node = find(root, text) ?: throw AssertionError("No \"$text\"")
        // config[...] throws if the node has no OnClick at all, and the !! throws if it has one
        // whose action is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Text holds AnnotatedStrings, mapped to plain strings; ContentDescription is already
        // strings, so an icon that has only a description still matches.
        val labels = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (text in labels) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }
}
