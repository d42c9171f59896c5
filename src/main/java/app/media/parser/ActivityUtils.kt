package app.media.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

object ActivityUtils {
    private const val ENGINE_SERVICE = "com.gardalix.talnevia.engine.service.EngineService"

    /**
     * A PendingIntent that starts the engine service with a media-button intent for [keyCode]
     * (onStartCommand hands it to the media session). The key code is the request code, so each
     * button keeps its own intent.
     */
    @JvmStatic
    fun mediaButtonIntent(context: Context, keyCode: Int): PendingIntent {
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
            .setClassName(context, ENGINE_SERVICE)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        return PendingIntent.getService(context, keyCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
