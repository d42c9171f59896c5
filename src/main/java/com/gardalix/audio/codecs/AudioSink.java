/*
 * Destination for raw audio bytes, written piecewise and then closed.
 */
package com.gardalix.audio.codecs;

import java.io.IOException;

public interface AudioSink {

  int write(byte[] buffer, int size, int offset);

  void close() throws IOException;
}
