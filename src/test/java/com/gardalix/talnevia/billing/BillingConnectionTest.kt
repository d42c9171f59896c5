/*
 * Runs the started app under Robolectric twice, once with no billing service on the device and
 * once with a fake Play billing binder bound in its place, and checks what follows from the
 * store's answer. Each test first calls sheet(), which builds the launcher, opens the settings
 * sheet from the toolbar menu and returns the Compose semantics root that find() searches by exact
 * text. draw() has to run between steps, because the main looper only moves when idled and the
 * billing client answers from other threads. Outcomes are read from the Billing log tag,
 * PurchaseStore.paid, the injector's tier flow and the engine's private liteMode field.
 */
package com.gardalix.talnevia.billing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Bundle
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
import app.injection.ShadowOutputRate
import app.injection.TalneViaAppInjector
import com.gardalix.talnevia.AndroidHost
import com.gardalix.talnevia.R
import com.gardalix.talnevia.TalneViaApp
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import tiers.Tier
import java.time.Duration

/** The billing of the started app: it asks the store at start, the offer card and lite mode follow the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BillingConnectionTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp
    /**
     * Set by sheet(), then used by draw() and for touch dispatch, so neither may run before
     * sheet().
     */
    private lateinit var window: View

    /** Starts the launcher and opens the settings sheet from its menu; gives the sheet's semantics root. */
    private fun sheet(): SemanticsNode {
        AndroidHost.serveBindings()
        val activity = Robolectric.buildActivity(AndroidHost.launcher()).setup().get()
        // The decor view is the window's root: touches dispatched to it reach the Compose sheet,
        // and drawing it draws everything.
        window = activity.window.decorView
        // A draw before the menu action and one after it let the sheet compose and lay out, so its
        // nodes have the bounds the touch test needs.
        draw()
        activity.findViewById<Toolbar>(R.id.playerToolbar)!!.menu.performIdentifierAction(R.id.menuSettings, 0)
        draw()
        // Assumes the content's first child is the Compose host and that its first child is a
        // ViewRootForTest; any other layout makes these casts throw.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    }

    /**
     * Reads the private field by reflection and returns it untyped, so tests compare it with true
     * or false through assertEquals.
     */
    private fun liteMode(): Any? {
        val engine = (app.injector.value as TalneViaAppInjector).stretchEngine.stretchController.stretchEngine
        return engine.javaClass.getDeclaredField("liteMode").apply { isAccessible = true }.get(engine)
    }

    @Test
    fun withoutAStoreTheAppStaysLiteAndTappingTheOfferFailsQuietly() {
        val root = sheet()

        // At start the app asked the billing client, which found no store on the device.
        assertTrue(ShadowLog.getLogsForTag("Billing").any { it.msg == "Billing not connected: BILLING_UNAVAILABLE" })
        assertFalse(app.resolveDependency(PurchaseStore::class).paid.value)
        assertEquals(Tier.LITE, (app.injector.value as TalneViaAppInjector).timeSource.stateFlow.value)
        assertEquals(true, liteMode())
        assertNotNull(find(root, "TalneVia Pro"))

        // A finger on the offer's Unlock button starts the purchase, which has no store to go to.
        val button = find(root, "Unlock")!!.boundsInWindow.center
        // Down and up share down time t, and the up comes 80 ms later, well inside a tap and short
        // of a long press.
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, button.x, button.y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, button.x, button.y, 0))
        draw()
        // The client never connected, so starting the purchase gives SERVICE_DISCONNECTED, and
        // paid stays false.
        assertTrue(ShadowLog.getLogsForTag("Billing").any { it.msg == "Purchase failed: SERVICE_DISCONNECTED" })
        assertFalse(app.resolveDependency(PurchaseStore::class).paid.value)
        assertNotNull(find(root, "TalneVia Pro"))
    }

    @Test
    fun aPurchaseTheStoreReportsAtStartLiftsLiteModeAndHidesTheOffer() {
        // Test-only: a Play Store whose billing service reports the product as bought.
        val store = PaidPlayStore("talnevia_full")
        // The package manager must resolve this bind intent to a service in the vending package,
        // or the client finds no store; the next step then hands this binder to the bindService
        // call for that component.
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.android.vending"; name = "PlayStore" }
        })
        val playStore = ComponentName("com.android.vending", "PlayStore")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(playStore), playStore, store)

        val root = sheet()
        val paid = app.resolveDependency(PurchaseStore::class).paid
        // Polls for up to 10 s of wall time, drawing in between; on timeout the loop ends and the
        // assertions below fail on paid.
        val end = System.currentTimeMillis() + 10_000
        while (!paid.value && System.currentTimeMillis() < end) draw() // the client answers from its own thread

        assertTrue("the client asked the store", store.storeCalls > 0)
        assertTrue(app.resolveDependency(PurchaseStore::class).paid.value)
        assertEquals(false, liteMode())
        assertNull(find(root, "TalneVia Pro"))
    }

    /** Idles and draws the window, as a display would; the store answers from its own threads. */
    private fun draw() = repeat(20) {
        // Each round moves the paused main looper 50 ms of fake time; 20 rounds make 1 s of looper
        // time and about 200 ms of real sleep for the client's threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // maxOf(1, …) keeps the bitmap at least 1×1, as createBitmap rejects a zero width or
        // height before the first layout.
        window.draw(Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888)))
        Thread.sleep(10)
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Depth-first search on the Text property alone; the first node whose texts include the
        // exact string wins, and null means no match.
        if (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    /** Play's billing service (its AIDL interface as the client library names it) with one bought product. */
    private class PaidPlayStore(product: String) : Binder(), zze {
        /**
         * Volatile, as the client calls answer() from its own thread while the test reads the
         * count on the main thread.
         */
        @Volatile var storeCalls = 0
        /**
         * One Bundle, built once, answers every query: response code 0 is billing OK, and the
         * lists carry the product, its purchase JSON and a signature at matching positions.
         */
        private val purchases = Bundle().apply {
            putInt("RESPONSE_CODE", 0)
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", arrayListOf(product))
            putStringArrayList("INAPP_PURCHASE_DATA_LIST",
                arrayListOf("""{"productId":"$product","purchaseState":0,"purchaseToken":"token","acknowledged":true}"""))
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", arrayListOf("signature"))
        }

        init {
            // With this descriptor attached, queryLocalInterface returns this object itself, so
            // the client calls these methods directly instead of through a Parcel.
            attachInterface(this, "com.android.vending.billing.IInAppBillingService")
        }

        /**
         * Every counted call gets the same Bundle instance.
         */
        private fun answer(): Bundle = purchases.also { storeCalls++ }

        override fun asBinder() = this
        /**
         * These three return the OK code 0 without counting as store calls.
         */
        override fun zza(v: Int, p: String?, t: String?) = 0
        override fun zzr(v: Int, p: String?, t: String?) = 0
        override fun zzc(v: Int, p: String?, t: String?, b: Bundle?) = 0
        override fun zzd(v: Int, p: String?, t: String?, b: Bundle?) = answer()
        override fun zze(v: Int, p: String?, t: String?, b: Bundle?) = answer()
        override fun zzf(v: Int, p: String?, t: String?, s: String?, u: String?) = answer()
        override fun zzg(v: Int, p: String?, t: String?, s: String?, u: String?, b: Bundle?) = answer()
        override fun zzh(v: Int, p: String?, t: String?, s: String?, b: Bundle?) = answer()
        override fun zzi(v: Int, p: String?, t: String?, s: String?) = answer()
        override fun zzj(v: Int, p: String?, t: String?, s: String?, b: Bundle?) = answer()
        override fun zzk(v: Int, p: String?, t: String?, b: Bundle?) = answer()
        override fun zzl(v: Int, p: String?, t: String?, b: Bundle?, c: Bundle?) = answer()
        override fun zzm(v: Int, p: String?, t: String?, s: String?, b: Bundle?) = answer()
        /**
         * zzn does nothing and is not counted.
         */
        override fun zzn(v: Int, p: String?, b: Bundle?, g: zzg?) = Unit
    }
}
