// Stand-in for the native AudioOutput (libgardalix_audio_engine.so is not here): the output end
// of a source (the engine); connect routes its rendered audio to a device's AudioInput.
package com.gardalix.audiocore.generated;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class AudioOutputStandIn extends AudioOutput {
    final List<AudioInputStandIn> targets = new CopyOnWriteArrayList<>();

    @Override
    public void connect(AudioInput audioInput) {
        AudioInputStandIn input = (AudioInputStandIn) audioInput;
        if (!targets.contains(input)) {
            targets.add(input);
            input.sources.add(this);
        }
    }

    @Override
    public void disconnect(AudioInput audioInput) {
        AudioInputStandIn input = (AudioInputStandIn) audioInput;
        targets.remove(input);
        input.sources.remove(this);
    }

    @Override
    public void disconnectAll() {
        for (AudioInputStandIn input : targets) {
            disconnect(input);
        }
    }

    /**
     * Hands rendered frames (interleaved stereo, 16 bit) to every connected device and returns
     * true if a running device took them at its real pace; false if none did.
     */
    boolean write(short[] frames, int frameCount, int sampleRate) {
        boolean taken = false;
        for (AudioInputStandIn input : targets) {
            taken |= input.device.consume(frameCount, sampleRate);
        }
        return taken;
    }
}
