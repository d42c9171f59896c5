/*
 * Writes each encoded AAC packet from MediaCodec to a file, truncated on open, with a 7-byte ADTS
 * header in front. The channel count and sampling-rate index are fixed at construction and go into
 * every header. IOExceptions are rethrown unchecked through sneakyThrow, since the interface
 * methods declare none; formatChanged does nothing.
 */
package com.gardalix.audio.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class AacEncoderOutput implements EncoderOutput {
  private final BufferedOutputStream outputStream;
  private final int channels;
  private final int samplingRateKey;

  public AacEncoderOutput(int samplingRate, int channels, String filenameOut) throws FileNotFoundException {
    this.channels = channels;
    this.samplingRateKey = determineSamplingRateKey(samplingRate);
    this.outputStream = new BufferedOutputStream(new FileOutputStream(filenameOut, false));
  }

  @Override
  public void writeOutput(ByteBuffer output, MediaCodec.BufferInfo bufferInfo) {
    try {
      int outBitsSize = bufferInfo.size;
      int outPacketSize = outBitsSize + 7; // 7 is ADTS size
      byte[] outData = new byte[outPacketSize];
      addADTStoPacket(outData, outPacketSize);

      // Reads from the buffer's current position; if fewer than bufferInfo.size bytes remain, the
      // BufferUnderflowException is rethrown as is.
      output.get(outData, 7, outBitsSize);
      outputStream.write(outData, 0, outData.length);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions that the interface method does not declare.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public void formatChanged(MediaFormat mediaFormat) {

  }

  @Override
  public void close() {
    try {
      outputStream.flush();
      outputStream.close();
    } catch (IOException e) {
      try {
        outputStream.close();
      } catch (IOException ignored) {
        // The first failure is the one reported to the caller.
      }
      throw sneakyThrow(e);
    }
  }

  /**
   * Add ADTS header at the beginning of each and every AAC packet.
   * <p>
   * Note the packetLen must count in the ADTS header itself.
   */
  private void addADTStoPacket(byte[] packet, int packetLen) {
    int profile = 2; //AAC LC
    int freqIdx = this.samplingRateKey;
    int chanCfg = this.channels;

    // Bytes 0 and 1 hold the 12-bit sync word, the MPEG-2 ID and the no-CRC flag.
    packet[0] = (byte) 0xFF;
    packet[1] = (byte) 0xF9;
    // The object type is the profile minus one; the 3-bit channel config is split, with its top
    // bit here and its low two bits in byte 3.
    packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
    // The 13-bit frame length spans bytes 3 to 5, so packets must stay under 8192 bytes. For
    // example, packetLen 371 gives byte 3 = 0, byte 4 = 46 and byte 5 = 96 + 0x1F = 127.
    packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
    packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
    // 0x1F here plus 0xFC next set the 11-bit buffer fullness to all ones and mark one raw data
    // block.
    packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
    packet[6] = (byte) 0xFC;
  }

  private int determineSamplingRateKey(int samplingRate) {
    int samplingRateKey;
    switch (samplingRate) {
      case 96000:
        samplingRateKey = 0;
        break;
      case 88200:
        samplingRateKey = 1;
        break;
      case 64000:
        samplingRateKey = 2;
        break;
      case 48000:
        samplingRateKey = 3;
        break;
      case 44100:
        samplingRateKey = 4;
        break;
      case 32000:
        samplingRateKey = 5;
        break;
      case 24000:
        samplingRateKey = 6;
        break;
      case 22050:
        samplingRateKey = 7;
        break;
      case 16000:
        samplingRateKey = 8;
        break;
      case 12000:
        samplingRateKey = 9;
        break;
      case 11025:
        samplingRateKey = 10;
        break;
      case 8000:
        samplingRateKey = 11;
        break;
      case 7350:
        samplingRateKey = 12;
        break;
      // Unlisted rates fall back to index 3, so the header then claims 48000 Hz.
      default:
        samplingRateKey = 3;
    }
    return samplingRateKey;
  }
}
