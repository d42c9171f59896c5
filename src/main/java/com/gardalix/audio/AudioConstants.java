/*
 * Holds the value WaveGenerator returns once a wave cycle is done.
 */
package com.gardalix.audio;

public final class AudioConstants {

  private AudioConstants() {
  }

  public static final int FINISHED_WAVE_FILL = -1;

}
