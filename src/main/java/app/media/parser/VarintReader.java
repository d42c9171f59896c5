package app.media.parser;

import extractor.DataReader;

public final class VarintReader {
  /**
   * Entry i is the marker bit for a varint of length i + 1. For example, 0x40 marks a length of 2.
   */
  public static final long[] lengthMasks = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
  public int state;
  public int length;
  public final byte[] buffer = new byte[8];

  public static long decodeValue(int length, boolean removeLengthMask, byte[] buffer) {
    long decoded = buffer[0] & 0xFF;
    if (removeLengthMask) {
      // Drops the marker bit. With length 2, first byte 0x41 and second byte 0x02, this gives 0x01
      // and then 0x0102.
      decoded &= ~lengthMasks[length - 1];
    }
    for (int i = 1; i < length; i++) {
      decoded = (decoded << 8) | (buffer[i] & 0xFFL);
    }
    return decoded;
  }

  // Returns the varint length given by the first set bit of the first byte, or -1 if none is set.
  public static int findLengthMask(int firstByte) {
    for (int i = 0; i < 8; i++) {
      if ((firstByte & lengthMasks[i]) != 0) return i + 1;
    }
    return -1;
  }

  // Returns -1 at the end of input and -2 if the varint is longer than maxLength.
  public final long readVarint(DataReader reader, boolean allowEnd, boolean removeMask, int maxLength) {
    // State 1 means the first byte is already consumed. If a later read throws, the next call
    // resumes with the stored length and does not read a new first byte.
    if (state == 0) {
      if (!reader.readFully(buffer, 0, 1, allowEnd)) return -1;
      length = findLengthMask(buffer[0] & 0xFF);
      // A zero first byte has no marker bit in any of its 8 positions.
      if (length == -1) throw new IllegalStateException("No valid varint length mask found");
      state = 1;
    }
    if (length > maxLength) {
      // The reset makes the next call read a fresh first byte. The rejected varint's first byte
      // stays consumed.
      state = 0;
      return -2;
    }
    if (length != 1) reader.readFully(buffer, 1, length - 1, false);
    state = 0;
    return decodeValue(length, removeMask, buffer);
  }
}
