/*
 * Writes 16-bit stereo PCM to a WAV file at the given path and sample rate. initOutput must run
 * first to create the file through WavFile; until then, writeChunk and close have no file to use.
 * After that, writeChunk appends bytes and close closes the file.
 */
package com.gardalix.audio.codecs.wav;

import com.gardalix.audio.codecs.AudioEncoder;
import com.gardalix.audio.codecs.EncoderDelayInfo;
import com.gardalix.audio.codecs.EncoderOutput;

import java.io.File;
import java.io.IOException;

public class WavAudioEncoder implements AudioEncoder {

    static final int NUM_CHANS = 2;
    static final int NUM_BITS = 16;

    private WavFile file;

    private int sampleRate;
    private String filepath;

    public WavAudioEncoder(int sampleRate, String filepath) {
        this.sampleRate = sampleRate;
        this.filepath = filepath;
    }

    @Override
    public void initOutput(EncoderOutput output) throws IOException {
        try {
            file = WavFile.newWavFile(new File(filepath), NUM_CHANS,
                    NUM_BITS, sampleRate);
        } catch (WavFileException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int writeChunk(byte[] intermediateBuffer, int offset, int size) {
        file.writeBytes(intermediateBuffer, offset, size);
        // Always reports the full requested size as written.
        return size;
    }

    @Override
    public EncoderDelayInfo finishWriting() {
        // No encoder delay information is produced for WAV output.
        return null;
    }

    @Override
    public void close() throws IOException {
        try {
            file.close();
        } catch (WavFileException e) {
            throw new IOException(e);
        }
    }

}
