package app.injection

import androidx.fragment.app.FragmentActivity
import app.audio.config.AudioSettings
import app.audio.export.EngineHolder
import app.audio.export.PlayerComponent
import app.audio.export.ServiceContext
import app.audio.playback.PlaybackController
import app.audio.route.AudioRouteProvider2
import app.engine.EngineBinder
import app.engine.EngineBridge
import app.mix.MixRepository
import app.project.ProjectStore
import app.store.ConfigKey
import app.talnevia.StateRegistry
import app.talnevia.settings.AudioFocusKey
import app.talnevia.settings.AudioModeSettings
import app.talnevia.settings.AudioRouteKey
import app.talnevia.settings.ClockKey
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.DisplaySettingsProvider
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.ImportExportKey
import app.talnevia.settings.ProjectStoreKey
import app.talnevia.settings.ProjectStoreProvider
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.SampleStoreKey
import app.talnevia.settings.SessionKey
import app.talnevia.settings.Settings
import app.talnevia.settings.SettingsComponent
import app.talnevia.settings.TrackStoreKey
import app.tooltip.TooltipManager
import com.gardalix.talnevia.TalneViaApp
import com.gardalix.talnevia.billing.PurchaseStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioSystem
import kotlin.reflect.KClass

/** The output sample rate that a device reports (the injector reads it through AudioManager). */
@Implements(className = "android.media.AudioSystem", isInAndroidSdk = false)
class ShadowOutputRate : ShadowAudioSystem() {
    companion object {
        @JvmStatic
        @Implementation
        fun getPrimaryOutputSamplingRate(): Int = 48000
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowOutputRate::class])
class TalneViaAppInjectorTest {
    private val app = RuntimeEnvironment.getApplication() as TalneViaApp

    private fun same(expected: KClass<*>, vararg keys: KClass<out Any>) {
        val first = app.resolveDependency(keys[0])
        assertTrue("${keys[0]} gives ${first.javaClass}", expected.isInstance(first))
        for (key in keys) assertSame(key.toString(), first, app.resolveDependency(key))
    }

    @Test
    fun eachMappedKeyResolvesToTheObjectItBuilds() {
        same(PlayerComponent::class, PlayerComponent::class)
        val player = app.resolveDependency(PlayerComponent::class)
        assertSame(player.serviceContext, app.resolveDependency(ServiceContext::class))
        assertSame(player.engineHolder, app.resolveDependency(EngineHolder::class))
        same(DisplaySettings::class, TrackStoreKey::class, DisplaySettingsProvider::class)
        same(AudioModeSettings::class, AudioFocusKey::class, AudioRouteKey::class)
        same(ExportSettings::class, ProjectStoreProvider::class, ProjectStoreKey::class)
        same(Settings::class, ClockKey::class, ClockProvider::class)
        same(RecallSettings::class, SampleStoreKey::class, ImportExportKey::class)
        same(ConfigKey::class, ConfigKey::class)
        same(AudioRouteProvider2::class, PlaybackController::class, AudioRouteProvider2::class)
        same(PurchaseStore::class, PurchaseStore::class)
        same(StateRegistry::class, StateRegistry::class)
        same(ProjectStore::class, ProjectStore::class)
        same(SettingsComponent::class, SessionKey::class, SettingsComponent::class)
        same(MixRepository::class, MixRepository::class)
        same(EngineBridge::class, EngineBridge::class)
        // A new binder and a new hint manager on each lookup.
        assertNotSame(app.resolveDependency(EngineBinder::class), app.resolveDependency(EngineBinder::class))
        assertNotSame(app.resolveDependency(TooltipManager::class), app.resolveDependency(TooltipManager::class))
        // The activity scope: the settings sheet's billing state of that activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(app.resolveScope(activity, AudioSettings::class) is AudioSettings)
    }

    @Test
    fun anUnmappedKeyFails() {
        try {
            app.resolveDependency(String::class)
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!, e.message!!.startsWith("Cannot find dependency class java.lang.String"))
        }
        try {
            app.resolveScope(app, AudioModeSettings::class)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Unknown scope $app. App scope injector supports only FragmentActivity", e.message)
        }
    }
}
