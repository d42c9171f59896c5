/*
 * Encoder contract: attach an EncoderOutput, feed chunks, then call finishWriting and close.
 */
package com.gardalix.audio.codecs;

import java.io.Closeable;
import java.io.IOException;

public interface AudioEncoder extends Closeable {

  void initOutput(EncoderOutput output) throws IOException;

  int writeChunk(byte[] buffer, int offset, int size);

  EncoderDelayInfo finishWriting();

}
