/*
 * Reacts to audio devices being added or removed by restarting the playback controller's device
 * I/O, and both callbacks follow the same steps.
 */
package app.media;

import app.audio.export.PlaybackController;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioRouteListener extends AudioDeviceCallback {
  public final AudioRouteController controller;

  public AudioRouteListener(AudioRouteController controller) {
    this.controller = controller;
  }

  @Override
  public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
    // Restart the output for the new route, pausing around it while playback is running.
    PlaybackController playControl = controller.playControl;
    // The paused state is read before pausing, so play resumes only playback that was running; a
    // player that was already paused stays paused after the restart.
    boolean paused = playControl.engine.isPaused();
    if (!paused) {
      playControl.pause(false);
    }
    playControl.ioDevices.restart();
    if (!paused) {
      playControl.play(false);
    }
  }

  @Override
  public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
    PlaybackController playControl = controller.playControl;
    boolean paused = playControl.engine.isPaused();
    if (!paused) {
      playControl.pause(false);
    }
    playControl.ioDevices.restart();
    if (!paused) {
      playControl.play(false);
    }
  }
}
