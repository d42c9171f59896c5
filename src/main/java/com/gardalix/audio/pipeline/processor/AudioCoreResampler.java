package com.gardalix.audio.pipeline.processor;

import com.gardalix.audiocore.generated.Resampler;

/**
 * {@link IResampler} over the audio core's Resampler. The core resampler is made on the first chunk
 * that needs one (it needs the channel count, which only process gets), so audio that is already at
 * the output rate never makes one.
 */
public final class AudioCoreResampler implements IResampler {

    private int inputSamplingRate;
    private int outputSamplingRate;
    private int channels;
    private Resampler resampler;

    @Override
    public void init(int inputSamplingRate, int outputSamplingRate) {
        this.inputSamplingRate = inputSamplingRate;
        this.outputSamplingRate = outputSamplingRate;
        this.channels = 0;
        reset();
    }

    @Override
    public byte[] process(byte[] raw, int channelsCount) {
        if (inputSamplingRate == outputSamplingRate) {
            return raw;
        }
        if (resampler == null || channels != channelsCount) {
            if (resampler == null) {
                resampler = Resampler.create();
            }
            resampler.init(inputSamplingRate, outputSamplingRate, channelsCount);
            channels = channelsCount;
        }
        // The core counts samples per channel (frames) of 16-bit PCM.
        return resampler.process(raw, raw.length / (2 * channelsCount));
    }

    @Override
    public void reset() {
        if (resampler != null) {
            resampler.reset();
        }
    }
}
