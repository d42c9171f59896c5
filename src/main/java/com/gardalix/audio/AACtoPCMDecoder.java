/*
 * Decodes a compressed audio file with MediaCodecAudioDecoder and writes each decoded chunk,
 * unchanged, to a file through a 64 KiB buffered stream. The static decode runs one instance on
 * AsyncTask's background executor and hands the output path and channel count to a callback.
 * decode() pulls chunks until the decoder reports end of output or finish() is called, then closes
 * the stream, so each instance decodes once.
 */
package com.gardalix.audio;

import logging.LoggerHolder;

import android.os.AsyncTask;

import com.gardalix.audio.codecs.MediaCodecAudioDecoder;
import com.gardalix.audio.codecs.SoundStreamDecoderException;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AACtoPCMDecoder {

  private OutputStream outputStream;
  private boolean finished;
  private String outPath;
  private int channelsNumber;
  private MediaCodecAudioDecoder decoder;
  private final Object decodeLock = new Object();
  private DecoderCallback decoderCallback;
  public static final int BUFFER_SIZE = 65536;

  public interface DecoderCallback {
    void onProgress(float progress);

    void onDecodingFinished(String audioPath, int channels);

  }

  /**
   * The callback is called directly and never installed with setDecoderCallback, so on success it
   * gets onDecodingFinished once and no progress reports; on a caught failure it gets nothing.
   */
  public static void decode(String path, String oldSuffix, String newSuffix, DecoderCallback callback) {
    AsyncTask.execute(new Runnable() {
      @Override
      public void run() {
        AACtoPCMDecoder pcMdecoder = null;
        try {
          pcMdecoder = new AACtoPCMDecoder(path, oldSuffix, newSuffix);
          callback.onDecodingFinished(pcMdecoder.decode(), pcMdecoder.getChannelsNumber());
        } catch (SoundStreamDecoderException | IllegalStateException | IllegalArgumentException | IOException e) {
          if (pcMdecoder != null) {
            pcMdecoder.finish();
          }
          LoggerHolder.logger.warn(e, "WaveformDecoder Cannot init waveform decoder for: %s", new Object[]{path});
        }
      }
    });
  }

  public AACtoPCMDecoder(String path, String oldSuffix, String newSuffix) throws FileNotFoundException {
    decoder = new MediaCodecAudioDecoder(path);
    channelsNumber = decoder.getChannels();
    // Only the ending is swapped. For example, "a.m4a" with ".m4a"→".pcm" gives "a.pcm". A path
    // without oldSuffix gets newSuffix appended, so the output never overwrites the input.
    outPath = (path.endsWith(oldSuffix) ? path.substring(0, path.length() - oldSuffix.length()) : path) + newSuffix;
    outputStream = new BufferedOutputStream(new FileOutputStream(outPath), BUFFER_SIZE);
  }

  /**
   * Rewraps the checked IOException as a RuntimeException, so this constructor declares no checked
   * exceptions.
   */
  public AACtoPCMDecoder(String path, String pcmPath) {
    try {
      decoder = new MediaCodecAudioDecoder(path);
      channelsNumber = decoder.getChannels();
      outPath = pcmPath;
      outputStream = new BufferedOutputStream(new FileOutputStream(outPath), BUFFER_SIZE);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public String decode() throws SoundStreamDecoderException, IOException {
    // Progress is the played duration divided by this value: for example, 5000 played of 20000
    // gives 0.25. This is float division, so a zero duration gives Infinity or NaN rather than an
    // exception.
    float duration = decoder.getDuration();

    boolean decoded;
    while (!finished) {
      synchronized (decodeLock) {
        try {
          decoded = decoder.decodeChunk();
        } catch (IllegalArgumentException | IllegalStateException e) {
          throw new SoundStreamDecoderException("Buggy google decoder", e);
        }
      }

      if (decoded) {
        processChunk(decoder.getLastChunk());
        if (decoderCallback != null) {
          float time =  decoder.getPlayedDuration();
          float progress = time / duration;
          decoderCallback.onProgress(progress);
        }
      }

      // Checked after every attempt, whether or not a chunk came out, so the final decoded chunk
      // is written before the loop stops.
      if (decoder.sawOutputEOS()) {
        break;
      }

    }
    // The stream is closed before the callback runs, so the file is complete when its path is
    // reported; clearing the callback afterwards prevents a repeat notification.
    finish();
    if (decoderCallback != null) {
      decoderCallback.onDecodingFinished(outPath, channelsNumber);
      decoderCallback = null;
    }
    return outPath;
  }

  private void processChunk(byte[] chunk) throws IOException {
    outputStream.write(chunk, 0, chunk.length);
  }

  /**
   * Also stops a running decode loop at its next check; close errors are printed, not thrown.
   */
  public void finish() {
    finished = true;
    try {
      if (outputStream != null) {
        outputStream.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public int getChannelsNumber() {
    return channelsNumber;
  }

  public void setDecoderCallback(DecoderCallback decoderCallback) {
    this.decoderCallback = decoderCallback;
  }

}
