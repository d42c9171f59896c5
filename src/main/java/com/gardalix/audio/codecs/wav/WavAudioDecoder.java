/*
 * Decodes a WAV file into raw byte chunks for the audio decoder interface. from() opens the file
 * through WavFile. Each decodeChunk call refills the reusable lastChunk buffer, which callers then
 * read with getLastChunk, and sets the end-of-stream flag once a read comes up short. Format and
 * duration queries read from the open WavFile, and seek and resetEOS have no effect.
 */
package com.gardalix.audio.codecs.wav;

import com.gardalix.audio.codecs.AudioDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class WavAudioDecoder implements AudioDecoder {

    /**
     * Read buffer size in bytes, 16384; a short read replaces lastChunk with a smaller array.
     */
    public static final int LAST_CHUNK_SIZE = 64 * 256;

    WavFile wave;
    private boolean sawOutputEOS;
    private byte[] lastChunk;

    public static WavAudioDecoder from(String filepath) {
        return new WavAudioDecoder(new File(filepath));
    }

    /**
     * An open failure becomes an unchecked IllegalStateException, so from() declares no checked
     * exception.
     */
    private WavAudioDecoder(File file) {
        try {
            wave = WavFile.openWavFile(file);
        } catch (IOException | WavFileException e) {
            wave = null;
            throw new IllegalStateException("Can't create wav decoder: null wav");
        } finally {
            lastChunk = new byte[LAST_CHUNK_SIZE];
            sawOutputEOS = false;
        }
    }

    @Override
    public void seek(long timeMs, boolean sawOutputEOS) {
    }

    @Override
    public boolean decodeChunk() {
        try {
            if (null == wave) {
                throw new IOException("Can't decode chunk: null wav file");
            }
            // With 20000 bytes of data, the first call fills all 16384 bytes and returns true; the
            // second call gets 3616, trims lastChunk to that length, sets the end-of-stream flag
            // and still returns true.
            int bytes = wave.readBytes(lastChunk);
            // A negative count means nothing was read, so the chunk becomes empty and false is
            // returned.
            if (bytes < 0) {
                sawOutputEOS = true;
                lastChunk = new byte[0];
            } else {
                if (bytes < lastChunk.length) {
                    sawOutputEOS = true;
                    lastChunk = Arrays.copyOfRange(lastChunk, 0, bytes);
                }
            }
            return bytes > 0;
        } catch (Throwable e) {
            // Lets IOException and other checked exceptions escape even though the interface
            // method declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void resetEOS() {
    }

    @Override
    public int getSamplingRate() {
        if (null == wave) {
            throw new IllegalStateException("Can't get sampling rate: null wav file");
        }
        return (int) wave.getSampleRate();
    }

    @Override
    public int getBytesPerSample() {
        if (null == wave) {
            throw new IllegalStateException("Can't get bytes per sample: null wav file");
        }
        return wave.getBytesPerSample();
    }

    @Override
    public int getChannels() {
        if (null == wave) {
            throw new IllegalStateException("Can't get channels: null wav file");
        }
        return wave.getNumChannels();
    }

    @Override
    public String getType() {
        return "audio/raw";
    }

    @Override
    public long getDuration() {
        if (null == wave) {
            throw new IllegalStateException("Can't get duration: null wav file");
        }
        // Whole seconds, truncated: 441000 frames at 44100 Hz gives 10, and so does 450000 frames.
        return wave.getNumFrames() / wave.getSampleRate();
    }

    @Override
    public long getPlayedDuration() {
        // Unlike the other queries, a decoder with no file reports zero instead of throwing.
        if (null == wave) {
            return 0;
        }
        return wave.getFramesRead() / wave.getSampleRate();
    }

    @Override
    public void close() throws IOException {
        try {
            if (wave != null) {
                wave.close();
            }
        } catch (WavFileException e) {
            throw new IOException(e);
        }
    }

    @Override
    public byte[] getLastChunk() {
        return lastChunk;
    }

    @Override
    public boolean sawOutputEOS() {
        return sawOutputEOS;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
