package com.gardalix.audio.core.common.mocks;

import com.gardalix.audiocore.generated.AudioInput;

/**
 * Test double: there is nothing connected, so disconnecting is a no-op.
 */
public final class AudioInput_Stub extends AudioInput {
    @Override
    public void disconnectAll() {
    }
}
