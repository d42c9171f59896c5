package app.injection

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioSystem

/** The output sample rate that a device reports (the injector reads it through AudioManager). */
@Implements(className = "android.media.AudioSystem", isInAndroidSdk = false)
class ShadowOutputRate : ShadowAudioSystem() {
    companion object {
        @JvmStatic
        @Implementation
        fun getPrimaryOutputSamplingRate(): Int = 48000
    }
}
