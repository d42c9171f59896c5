/*
 * Pipeline output that writes chunks to a WAV file. The WavFile is created on the first writeChunk
 * from that chunk's metadata, and each chunk's bytes are then appended. onPostProcess closes the
 * file and wraps a WavFileException in an IOException. onPreProcess does nothing.
 */
package com.gardalix.audio.pipeline.output;

import com.gardalix.audio.codecs.wav.WavFile;
import com.gardalix.audio.codecs.wav.WavFileException;
import com.gardalix.audio.pipeline.AudioPipe;

import java.io.File;
import java.io.IOException;

public class WavOutput extends AudioPipe.Output {

    private static final int BITS_PER_BYTE = 8;

    private WavFile wave;

    // constructors
    public WavOutput(String outputPath) {
        super(outputPath, "WAV");
    }

    public WavOutput(File file) {
        this(file.getAbsolutePath());
    }

    private void initFromMetadata(AudioPipe.MetaData metaData) {
        File file = new File(getFilePath());
        try {
            // The WAV header takes bits per sample, so 2 bytes per sample becomes 16 bits.
            int bitsPerSample = metaData.getBytesPerSample() * BITS_PER_BYTE;
            wave = WavFile.newWavFile(file, metaData.getChannels(), bitsPerSample, metaData.getSamplingRate());
        } catch (Exception e) {
            // Wraps any creation failure in an IOException and throws it without a throws clause,
            // because writeChunk declares none.
            throw sneakyThrow(new IOException(e));
        }
    }

    @Override
    public void onPostProcess(AudioPipe.ProcessInfo info) throws IOException {
        if (wave == null) {
            // No chunk was ever written, so there is no file to close.
            return;
        }
        try {
            wave.close();
        } catch (WavFileException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void onPreProcess(AudioPipe.MetaData metaData) {
    }

    @Override
    public void writeChunk(byte[] bytes, AudioPipe.MetaData metaData) {
        if (wave == null) {
            // The first chunk's metadata decides channels, bit depth and sampling rate for the
            // whole file.
            initFromMetadata(metaData);
        }
        wave.writeBytes(bytes, 0, bytes.length);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the IOException propagates as is.
        throw (T) thrown;
    }
}
