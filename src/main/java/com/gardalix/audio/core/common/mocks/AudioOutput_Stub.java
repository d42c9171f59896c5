/*
 * No-op AudioOutput: connect, disconnect and disconnectAll do nothing and record no connections.
 */
package com.gardalix.audio.core.common.mocks;

import com.gardalix.audiocore.generated.AudioInput;
import com.gardalix.audiocore.generated.AudioOutput;

public final class AudioOutput_Stub extends AudioOutput {
    @Override
    public void connect(AudioInput audioInput) {
    }

    @Override
    public void disconnect(AudioInput audioInput) {
    }

    @Override
    public void disconnectAll() {
    }
}
