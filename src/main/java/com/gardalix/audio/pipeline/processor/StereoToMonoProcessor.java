/*
 * Reduces interleaved audio to one channel by keeping every numChannels-th 2-byte sample, starting
 * with the first, in a reused buffer of chunk length divided by channel count. Reported metadata
 * always has one channel. process caches it on its first call, and onPreProcess returns a fresh
 * copy.
 */
package com.gardalix.audio.pipeline.processor;

import androidx.annotation.Nullable;

import com.gardalix.audio.pipeline.AudioPipe;

/**
 * Converts multichannel audio to mono by keeping the first channel of each frame.
 * If audio contains a single channel it passes through.
 */
@SuppressWarnings("unused")
public final class StereoToMonoProcessor implements AudioPipe.ChunkProcessor {

    @Nullable
    private AudioPipe.MetaData metaData;
    private byte[]             monoChunk;

    private AudioPipe.MetaData getMetaData(AudioPipe.MetaData metaData) {
        return new AudioPipe.MetaData(
                1, metaData.getDuration(), metaData.getDurationMs(),
                metaData.getSamplingRate(), metaData.getBytesPerSample());
    }

    @Override
    @Nullable
    public AudioPipe.MetaData getUpdatedMetaData() {
        return metaData;
    }

    @Override
    public void onPostProcess() {
        monoChunk = null;
    }

    @Override
    public AudioPipe.MetaData onPreProcess(String inputName, String inputMime,
                                           AudioPipe.MetaData metaData) {
        return getMetaData(metaData);
    }

    @Override
    public byte[] process(byte[] chunk, AudioPipe.MetaData metaData) {

        final int numChannels = metaData.getChannels();

        if (this.metaData == null) {
            this.metaData = getMetaData(metaData);
        }

        // A mono chunk returns the caller's own array.
        if (numChannels == 1) {
            return chunk;
        }

        // Reallocated only when the size changes, so the returned array is overwritten by the next
        // call.
        if (monoChunk == null || monoChunk.length != chunk.length / numChannels) {
            monoChunk = new byte[chunk.length / numChannels];
        }

        // walks the input in 2-byte samples, k counts samples
        int u = 0;
        int k = 0;
        for (int i = 0; i + 2 < chunk.length; i += 2, k++) {
            // Example with 2 channels: samples k = 0, 2, 4 are kept, at byte offsets 0, 4 and 8.
            if (k % numChannels == 0) {
                System.arraycopy(chunk, i, monoChunk, u, 2);
                u += 2;
            }
        }

        return monoChunk;
    }
}
