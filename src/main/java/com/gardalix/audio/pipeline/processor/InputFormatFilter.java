package com.gardalix.audio.pipeline.processor;

import androidx.annotation.Nullable;

import com.gardalix.audio.pipeline.AudioPipe;
import com.gardalix.audio.pipeline.exceptions.UnsupportedBitrateException;

/**
 * Processor that verify if input type can be processed in pipe. The only
 * supported input is 16-bit PCM (2 bytes per sample).
 */
@SuppressWarnings("unused")
public class InputFormatFilter implements AudioPipe.ChunkProcessor {

    private AudioPipe.MetaData metaData;

    /**
     * Rejects any sample width other than 2 bytes. The exception receives bits, so 3 bytes per
     * sample reports 24.
     */
    private void checkByteRate(AudioPipe.MetaData metaData) {
        int bytesPerSample = metaData.getBytesPerSample();

        if (bytesPerSample != 2) {
            // reported in bits per sample
            throw new UnsupportedBitrateException(bytesPerSample * 8);
        }
    }

    @Override
    @Nullable
    public AudioPipe.MetaData getUpdatedMetaData() {
        return metaData;
    }

    @Override
    public void onPostProcess() {
        // skip
    }

    @Override
    public AudioPipe.MetaData onPreProcess(String inputName, String inputMime,
                                           AudioPipe.MetaData metaData) {
        checkByteRate(metaData);
        return metaData;
    }

    @Override
    public byte[] process(byte[] raw, AudioPipe.MetaData metaData) {
        // Remembers the latest chunk's metadata, so getUpdatedMetaData returns null until the
        // first chunk has passed.
        this.metaData = metaData;
        checkByteRate(metaData);
        return raw;
    }
}
