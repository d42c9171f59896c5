// Stand-in for the native AudioInput (libgardalix_audio_engine.so is not here): the input end
// of the output device; the AudioOutputs connected to it are the sources it takes audio from.
package com.gardalix.audiocore.generated;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class AudioInputStandIn extends AudioInput {
    final List<AudioOutputStandIn> sources = new CopyOnWriteArrayList<>();
    final AudioOutputDeviceStandIn device;

    AudioInputStandIn(AudioOutputDeviceStandIn device) {
        this.device = device;
    }

    @Override
    public void disconnectAll() {
        for (AudioOutputStandIn source : sources) {
            source.disconnect(this);
        }
    }
}
