/*
 * Resampler contract: init the two rates once, process interleaved byte chunks per channel count,
 * reset between runs.
 */
package com.gardalix.audio.pipeline.processor;

public interface IResampler {

    void init(int inputSamplingRate, int outputSamplingRate);

    byte[] process(byte[] raw, int channelsCount);

    void reset();
}
