/*
 * Receives an encoder's output buffers and format changes, and is closed once encoding ends.
 */
package com.gardalix.audio.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface EncoderOutput {
  void writeOutput(ByteBuffer output, MediaCodec.BufferInfo bufferInfo);

  void formatChanged(MediaFormat mediaFormat);

  void close();
}
