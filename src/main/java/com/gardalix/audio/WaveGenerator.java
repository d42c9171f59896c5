/*
 * Produces 16-bit tone bursts chunk by chunk: delayInBytes of silence, then a full-scale 1 kHz
 * sine, then delayInBytes more silence. generateChunk keeps the remaining counts between calls and
 * returns the bytes filled each time. Once the trailing silence is spent, it returns
 * FINISHED_WAVE_FILL and resets the counters, so the next call starts a new burst.
 */
package com.gardalix.audio;

import logging.LoggerHolder;

import com.gardalix.audio.utils.AudioUtils;

import java.util.Arrays;

public class WaveGenerator {

  private final long delayInBytes;
  private final long waveInBytes;
  private long restDelay;
  private long restWave;
  private long restPostDelay;
  private final double frequency;
  private boolean bufferUpdated;


  public WaveGenerator(long delayInMillis, long waveLengthInMillis, int sampleRate) {
    this.delayInBytes = AudioUtils.getBytesPositionFromMilliseconds(delayInMillis, 1, sampleRate);
    this.waveInBytes = AudioUtils.getBytesPositionFromMilliseconds(waveLengthInMillis, 1, sampleRate);
    // 2 * PI * 1000 / sampleRate
    frequency = 6283.185307179586 / sampleRate;
    LoggerHolder.logger.debug("FREQUENCY %f", new Object[]{frequency});
    reinitCounters();
  }

  private void reinitCounters() {
    this.restDelay = delayInBytes;
    // The wave count is in samples of two bytes each.
    this.restWave = waveInBytes / 2;
    this.restPostDelay = delayInBytes;
    bufferUpdated = false;
  }

  /**
   * @return number of bytes filled, -1 if we have finished to fill wave
   */
  public int generateChunk(byte[] chunk) {
    //goto delay
    int delayFilled = 0;
    int waveFilled = 0;
    // Chunks must have an even length of at least 2 bytes and the same size on every call, because
    // sample slots are taken modulo chunk.length / 2. A delay that ends mid-chunk falls through,
    // so the wave fills the rest of that chunk.
    while (restDelay > 0) {
      if (restDelay > chunk.length) {
        delayFilled = chunk.length;
      } else {
        delayFilled = (int) restDelay;
      }
      restDelay -= delayFilled;
      Arrays.fill(chunk, 0, delayFilled, (byte) 0);
      if (delayFilled == chunk.length) {
        return delayFilled;
      }
    }
    int coeff = 1;
    int thereWasMaxPoint = 0;
    boolean goToNextPeakVlue = false;
    while (restWave > 0) {
      long i = waveInBytes / 2 - restWave;
      // Slot of sample i within the chunk, shifted past the delay bytes. For example, with an
      // 8-byte chunk and a 4-byte delay, i=0 and i=1 go to slots 2 and 3. i=2 wraps to slot 0, so
      // the chunk is returned, and bufferUpdated lets the next call write that sample instead of
      // returning again.
      thereWasMaxPoint = (int) ((i + ((delayInBytes % chunk.length) / 2)) % (chunk.length / 2));
      double angle = frequency * i;
      double preValue = (coeff * (32767 * Math.sin(angle)));
      short value = (short) (preValue);
      if (i > 0 && thereWasMaxPoint == 0 && !bufferUpdated && !goToNextPeakVlue) {
        bufferUpdated = true;
        return chunk.length;
      }
      bufferUpdated = false;
      chunk[thereWasMaxPoint * 2] = AudioUtils.getFirstByteFromShort(value);
      chunk[thereWasMaxPoint * 2 + 1] = AudioUtils.getSecondByteFromShort(value);
      restWave--;
      waveFilled++;
    }
    if (waveFilled != 0) {
      //put rest of chunk to zeros
      int j = thereWasMaxPoint * 2 + 2;
      for (int i = j; i < chunk.length; i++) {
        chunk[i] = 0;
      }
      int filled = chunk.length - j;
      restPostDelay -= filled;
      return chunk.length;
    }
    Arrays.fill(chunk, (byte) 0);
    if (restPostDelay > 0) {
      restPostDelay -= chunk.length;
      return chunk.length;
    }
    reinitCounters();
    return AudioConstants.FINISHED_WAVE_FILL;
  }


}
