package com.gardalix.audio;

import java.io.IOException;

/**
 * A sink for mixed PCM bytes: a file, an encoder, or several of them at once.
 */
public interface IMixerOutput {

    void write(byte[] chunk, int offset, int length) throws IOException;

    void close() throws IOException;
}
