package app.injection

import app.engine.EngineBridge
import app.mix.MixRepository
import app.project.ProjectStore
import app.talnevia.settings.SettingsComponent
import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl
import com.gardalix.talnevia.TalneViaApp
import java.io.File

/**
 * Builds the app's object graph: picks the cache dir, makes the engine bridge, mix repository,
 * settings, project store and audio focus manager, and hands them to TalneViaAppInjector.
 */
class InjectorFactory(private val app: TalneViaApp) : () -> TalneViaAppInjector {
    override fun invoke(): TalneViaAppInjector {
        val applicationContext = app.applicationContext
        // The external cache dir is used only if it exists or can be created, and is writable.
        // Otherwise the internal cache dir is used.
        val externalCacheDir = applicationContext.externalCacheDir
        val cacheDir: File = externalCacheDir
            ?.takeIf { (it.exists() || it.mkdirs()) && it.canWrite() }
            ?: applicationContext.cacheDir
        return TalneViaAppInjector(
            applicationContext,
            cacheDir,
            EngineBridge(),
            MixRepository(app),
            SettingsComponent(applicationContext),
            ProjectStore(),
            InternalAudioFocusManagerImpl(),
        )
    }
}
