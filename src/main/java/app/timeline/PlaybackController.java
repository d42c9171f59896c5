package app.timeline;

import app.timeline.W_2;
import app.timeline.X_2;
import app.timeline.c0_2;

/**
 * A playable component that reports to a {@link PlaybackListener}.
 */
public interface PlaybackController extends X_2 {

  /**
   * Prepare the player with a start position.
   * @param listener     receives this controller's callbacks
   * @param positionUs   start position
   */
  void prepare(PlaybackListener listener, long positionUs);

  /**
   * Applies the track selections from positionUs and returns a position in the same units.
   */
  long applySelections(h2.o_2[] trackSelections,
      boolean[] mayRetainStreamFlags,
      W_2[] streams,
      boolean[] streamResetFlags,
      long positionUs);
  c0_2 getGroups();
  /**
   * Adjusts a requested position using the given seek parameters.
   */
  long adjustPosition(long positionUs, c2.U_2 seekParameters);
  long resolvePosition(long positionUs);
  long getPosition();
  void seek(long positionUs);
  void stop();
}
