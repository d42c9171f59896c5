package app.timeline;

import app.timeline.a_2;

/**
 * Creates a {@code g2.a_2} for each {@code U1.B_2} and receives option changes.
 */
public interface PlaybackObserver {

  a_2 create(U1.B_2 runtime);

  /**
   * Both callbacks default to no-ops, so implementers override only what they need.
   */
  default void onPlayingChanged(boolean playing) {}

  default void onStateChanged(r5.j state) {}
}
