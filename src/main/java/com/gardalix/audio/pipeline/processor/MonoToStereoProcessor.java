/*
 * Caps a chunk's channel count at two by copying only the first two channels of each interleaved
 * frame into a reused buffer, while mono and stereo chunks pass through untouched. onPreProcess
 * returns the capped metadata without storing it. process builds and caches its own capped copy on
 * its first call, and getUpdatedMetaData returns that cache.
 */
package com.gardalix.audio.pipeline.processor;

import androidx.annotation.Nullable;

import com.gardalix.audio.pipeline.AudioPipe;

/**
 * Reduces audio with more than 2 channels to stereo by keeping the first two
 * channels of each frame. In other case skipping (passing through).
 */
public class MonoToStereoProcessor implements AudioPipe.ChunkProcessor {

    private static final int MAX_OUTPUT_CHANNELS = 2;

    @Nullable
    private AudioPipe.MetaData metaData;
    private byte[] stereoChunk;

    @Override
    @Nullable
    public AudioPipe.MetaData getUpdatedMetaData() {
        return metaData;
    }

    @Override
    public void onPostProcess() {
        stereoChunk = null;
    }

    @Override
    public AudioPipe.MetaData onPreProcess(String inputName, String inputMime,
                                           AudioPipe.MetaData metaData) {
        // Uses the literal 2, the same cap as MAX_OUTPUT_CHANNELS.
        final int numChannels = Math.min(metaData.getChannels(), 2);
        return new AudioPipe.MetaData(
                numChannels, metaData.getDuration(), metaData.getDurationMs(),
                metaData.getSamplingRate(), metaData.getBytesPerSample());
    }

    @Override
    public byte[] process(byte[] chunk, AudioPipe.MetaData meta) {
        final int numChannelsInput = meta.getChannels();
        final int numChannels = Math.min(numChannelsInput, MAX_OUTPUT_CHANNELS);
        final int bytesPerSample = meta.getBytesPerSample();

        // Built only once; later chunks with other metadata do not change it, and onPostProcess
        // does not clear it.
        if (this.metaData == null) {
            this.metaData = new AudioPipe.MetaData(
                    numChannels, meta.getDuration(), meta.getDurationMs(),
                    meta.getSamplingRate(), meta.getBytesPerSample());
        }

        // One or two input channels return the caller's own array, not a copy.
        if (numChannels == numChannelsInput) {
            return chunk;
        }

        // Example: 6 channels at 2 bytes per sample in a 120-byte chunk gives 12-byte input
        // frames, 10 frames, 4-byte output frames and a 40-byte result; trailing bytes that do not
        // fill a whole frame are dropped.
        final int inputChannelChunkSize  = bytesPerSample * numChannelsInput;
        final int numFrames              = chunk.length / inputChannelChunkSize;
        final int outputChannelChunkSize = bytesPerSample * numChannels;
        final int expectedOutputSize     = numFrames * outputChannelChunkSize;

        // Reused while the output size stays the same, so the returned array is overwritten by the
        // next call and must be consumed first.
        if (stereoChunk == null || stereoChunk.length != expectedOutputSize) {
            stereoChunk = new byte[expectedOutputSize];
        }

        for (int i = 0; i < numFrames; i++) {
            int inputFrameOffset  = i * inputChannelChunkSize;
            int outputFrameOffset = i * outputChannelChunkSize;
            // The first two channels sit at the start of each frame, so one copy of
            // outputChannelChunkSize bytes takes both.
            System.arraycopy(chunk, inputFrameOffset, stereoChunk, outputFrameOffset, outputChannelChunkSize);
        }

        return stereoChunk;
    }
}
