/*
 * Bundles what audio route handling needs: the playback controller, the system AudioManager, a
 * pending flag that starts false, and a device callback bound to this controller.
 */
package app.media;

import app.audio.export.PlaybackController;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioRouteController {
  public final PlaybackController playControl;
  public final AudioManager audioManager;
  public final AtomicBoolean pending;
  public final AudioRouteListener deviceCallback;
  public HandlerThread routeThread;

  public AudioRouteController(Context context, PlaybackController playControl) {
    this.playControl = playControl;
    AudioManager systemService = context.getSystemService(AudioManager.class);
    // Construction fails at once when the AudioManager service is unavailable, so audioManager is
    // never null afterwards.
    if (systemService == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    this.audioManager = systemService;
    this.pending = new AtomicBoolean(false);
    this.deviceCallback = new AudioRouteListener(this);
  }
}
