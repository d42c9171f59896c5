/*
 * Adapts an IResampler to the chunk pipeline by replacing the sampling rate in the metadata with
 * the target rate, copying the other fields, and initialising the resampler from the source rate
 * to the target rate. Setup runs in onPreProcess, or lazily on the first process call if no
 * metadata reached onPreProcess. onPostProcess resets the resampler but keeps the metadata.
 */
package com.gardalix.audio.pipeline.processor;

import com.gardalix.audio.pipeline.AudioPipe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResamplerProcessor implements AudioPipe.ChunkProcessor {

    @NotNull
    private final IResampler resampler;
    private final int targetSr;
    @Nullable
    private AudioPipe.MetaData updatedMetaData;

    public ResamplerProcessor(@NotNull IResampler resampler, int targetSr) {
        this.resampler = resampler;
        this.targetSr = targetSr;
    }

    private void init(AudioPipe.MetaData metaData) {
        this.updatedMetaData = new AudioPipe.MetaData(
                metaData.getChannels(), metaData.getDuration(), metaData.getDurationMs(),
                this.targetSr, metaData.getBytesPerSample()
        );
        this.resampler.init(metaData.getSamplingRate(), this.targetSr);
    }

    @Override
    @Nullable
    public AudioPipe.MetaData getUpdatedMetaData() {
        return this.updatedMetaData;
    }

    /**
     * Clears resampler state at the end of a run. updatedMetaData is kept, so process does not run
     * init again.
     */
    @Override
    public void onPostProcess() {
        this.resampler.reset();
    }

    @Override
    @Nullable
    public AudioPipe.MetaData onPreProcess(
            @Nullable String inputName,
            @NotNull String inputFormat,
            @Nullable AudioPipe.MetaData metaData)
    {
        if (metaData != null) {
            this.init(metaData);
            return this.updatedMetaData;
        }
        return metaData;
    }

    @Override
    @NotNull
    public byte[] process(@NotNull byte[] bytes, @Nullable AudioPipe.MetaData metaData) {
        // Lazy setup; with no metadata at all there is no source rate, so an empty array is
        // returned.
        if (this.getUpdatedMetaData() == null) {
            if (metaData == null) {
                return new byte[0];
            }

            this.init(metaData);
        }

        // Source already at the target rate, e.g. 44100 to 44100, returns the bytes unchanged
        // without touching the resampler.
        if (metaData != null && metaData.getSamplingRate() == this.targetSr) {
            return bytes;
        }

        boolean isEmpty = bytes.length == 0;

        // The channel count comes from the cached metadata, not from this chunk's argument.
        return isEmpty ?
                new byte[0] :
                this.resampler.process(bytes, this.getUpdatedMetaData().getChannels());
    }
}
