/*
 * Forwards media button broadcasts to the session given at construction. Intents with the media
 * button action and a key event extra have their KeyEvent dispatched through the session's
 * controller, and anything else is logged and ignored.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Parcelable;
import android.view.KeyEvent;

import logging.Logger2;

public final class MediaButtonReceiver extends BroadcastReceiver {
  public static final int REQUEST_CODE = 0;
  public final MediaSession mediaSession;

  public MediaButtonReceiver(MediaSession mediaSession) {
    this.mediaSession = mediaSession;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
      if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
        KeyEvent keyEvent;
        // API 33 added the typed getParcelableExtra overload; older releases use the untyped call
        // plus an instanceof check, which turns an extra that is not a KeyEvent into null.
        if (Build.VERSION.SDK_INT >= 33) {
          keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
        } else {
          Parcelable extra = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
          keyEvent = extra instanceof KeyEvent ? (KeyEvent)extra : null;
        }
        // A missing key event returns quietly, without the log written for unsupported intents.
        if (keyEvent == null) {
          return;
        }

        this.mediaSession.getController().dispatchMediaButtonEvent(keyEvent);
      }
    } else {
      String message = "Ignore unsupported intent: " + intent;
      Logger2.log(message);
    }
  }
}
