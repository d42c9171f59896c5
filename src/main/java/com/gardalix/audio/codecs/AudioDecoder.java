/*
 * Pull-style decoder: each decodeChunk call that returns true leaves data in getLastChunk, and
 * sawOutputEOS marks the end.
 */
package com.gardalix.audio.codecs;

import java.io.Closeable;

public interface  AudioDecoder extends Closeable{

  int getSamplingRate();

  int getChannels();

  int getBytesPerSample();

  long getDuration();

  boolean decodeChunk();

  boolean sawOutputEOS();

  byte[] getLastChunk();

  long getPlayedDuration();

  void resetEOS();

  void seek(long pos, boolean accurately);

  String getType();
}
