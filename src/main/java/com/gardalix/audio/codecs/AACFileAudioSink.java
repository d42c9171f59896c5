/*
 * Encodes raw audio into an AAC file: a MediaCodecAudioEncoder feeds an AacEncoderOutput, and the
 * encoder is closed if that setup throws. finishWriting drains and closes the encoder, after which
 * close() skips a second close.
 */
package com.gardalix.audio.codecs;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.util.Arrays;

public class AACFileAudioSink implements AudioSink {

  private volatile boolean finishedWriting;
  private AudioEncoder encoder;

  public AACFileAudioSink(String filenameOut, int samplingRate, int channels, int bitrate) throws IOException {
    encoder = new MediaCodecAudioEncoder(samplingRate, channels, bitrate);
    try {
      encoder.initOutput(new AacEncoderOutput(samplingRate, channels, filenameOut));
    } catch (IOException | RuntimeException e) {
      encoder.close();
      throw e;
    }
  }

  @Override
  @SuppressLint("NewApi")
  public int write(byte[] data, int length, int offset) {
    // Maps this method's (length, offset) order onto writeChunk's (offset, size), and copies the
    // array before handing it over.
    int result = length - offset;
    byte[] samples = Arrays.copyOf(data, data.length);
    encoder.writeChunk(samples, offset, length);
    return result;
  }

  public void finishWriting() throws IOException {
    finishedWriting = true;
    encoder.finishWriting();
    encoder.close();
  }

  @Override
  public void close() throws IOException {
    if (!finishedWriting) {
      encoder.close();
    }
  }
}
