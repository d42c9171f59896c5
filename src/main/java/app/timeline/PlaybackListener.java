package app.timeline;

import app.timeline.X_2;

/**
 * Listener for {@link PlaybackController} callbacks.
 */
public interface PlaybackListener {

  /**
   * Receives the controller that reports to this listener.
   */
  void onController(PlaybackController controller);

  void onSource(X_2 source);
}
