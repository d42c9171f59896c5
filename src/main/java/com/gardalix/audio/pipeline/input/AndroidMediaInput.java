/*
 * Pipeline input that decodes a file path or file descriptor through MediaCodecAudioDecoder.
 * onPreProcess creates the decoder, and onPostProcess closes it and drops it. Every other method
 * reads from that decoder, so it only works between those two calls. readChunk advances decoding,
 * after which obtainLastChunk returns the decoded bytes, and endOfStream and dataRead report how
 * far decoding has got.
 */
package com.gardalix.audio.pipeline.input;

import com.gardalix.audio.codecs.MediaCodecAudioDecoder;
import com.gardalix.audio.pipeline.AudioPipe;

import java.io.FileDescriptor;
import java.io.IOException;

public class AndroidMediaInput extends AudioPipe.Input {

    private MediaCodecAudioDecoder decoder;

    // constructors
    public AndroidMediaInput(String inputPath) {
        super(inputPath, "android_media");
    }

    public AndroidMediaInput(FileDescriptor inputFd) {
        super(inputFd, "android_media");
    }

    @Override
    public long dataRead() {
        return decoder.getPlayedDuration();
    }

    @Override
    public boolean endOfStream() {
        return decoder.sawOutputEOS();
    }

    @Override
    public byte[] obtainLastChunk() {
        return decoder.getLastChunk();
    }

    @Override
    public AudioPipe.MetaData obtainMetaData() {
        long durationMillis = decoder.getDuration();
        // Rejects a negative duration before any metadata is built.
        if (durationMillis < 0) {
            throw new IllegalArgumentException("Duration cannot be less than 0");
        }

        // The second value is the decoder's duration and the third is that duration divided by
        // 1000 with integer division, so 90500 gives 90.
        return new AudioPipe.MetaData(
                decoder.getChannels(),
                durationMillis,
                durationMillis / 1000,
                decoder.getSamplingRate(),
                decoder.getBytesPerSample()
        );
    }

    @Override
    public void onPostProcess(AudioPipe.ProcessInfo info) throws IOException {
        // The null check makes a repeat call, or a call without onPreProcess, do nothing.
        if (decoder != null) {
            decoder.close();
            decoder = null;
        }
    }

    @Override
    public void onPreProcess() {

        String inputPath = getFilePath();
        FileDescriptor inputFd = getFileDescriptor();

        // The path wins when both are set. With neither set, no decoder is created.
        if (inputPath != null) {
            decoder = new MediaCodecAudioDecoder(inputPath);
        } else if (inputFd != null) {
            decoder = new MediaCodecAudioDecoder(inputFd);
        }
    }

    @Override
    public boolean readChunk() {
        return decoder.decodeChunk();
    }
}
