// Stand-in for the native resampler of libgardalix_audio_engine.so (not here), behind
// Resampler.create(): the import (importing.ImportTask through AudioCoreResampler) turns decoded
// audio to the output device's rate with it. It resamples interleaved 16-bit PCM by linear
// interpolation and keeps the last input frame and the read position between calls, so a stream
// cut into chunks resamples as one. numSamples counts frames (samples per channel).
package com.gardalix.audiocore.generated;

final class ResamplerStandIn extends Resampler {
    private int inputRate;
    private int outputRate;
    private int channels;
    /** The last frame of the previous chunk (position -1 of the next one). */
    private short[] previous;
    /** Read position in input frames, relative to the first frame of the next chunk. */
    private double position;

    @Override
    public void init(int inputRate, int outputRate, int numChannels) {
        if (inputRate <= 0 || outputRate <= 0 || numChannels <= 0) {
            throw new IllegalArgumentException("Bad resampler setup: " + inputRate + " -> " + outputRate + ", " + numChannels + " channels");
        }
        this.inputRate = inputRate;
        this.outputRate = outputRate;
        this.channels = numChannels;
        reset();
    }

    @Override
    public byte[] process(byte[] data, int numSamples) {
        if (channels == 0) {
            throw new IllegalStateException("Resampler used before init");
        }
        int frames = Math.min(numSamples, data.length / (2 * channels));
        if (frames <= 0) {
            return new byte[0];
        }
        double step = (double) inputRate / outputRate;
        // Output frames whose position lies before the last input frame of this chunk.
        int count = 0;
        for (double p = position; p < frames - 1; p += step) {
            count++;
        }
        byte[] out = new byte[count * channels * 2];
        double p = position;
        for (int i = 0; i < count; i++, p += step) {
            int base = (int) Math.floor(p);
            double fraction = p - base;
            for (int c = 0; c < channels; c++) {
                int a = base < 0 ? previous[c] : sample(data, base, c);
                int b = sample(data, base + 1, c);
                int value = (int) Math.round(a + (b - a) * fraction);
                int at = (i * channels + c) * 2;
                out[at] = (byte) value;
                out[at + 1] = (byte) (value >> 8);
            }
        }
        for (int c = 0; c < channels; c++) {
            previous[c] = (short) sample(data, frames - 1, c);
        }
        // The next chunk's frame 0 comes right after this chunk's last frame.
        position = p - frames;
        return out;
    }

    private int sample(byte[] data, int frame, int channel) {
        int at = (frame * channels + channel) * 2;
        return (short) ((data[at] & 0xff) | (data[at + 1] << 8));
    }

    @Override
    public void reset() {
        previous = new short[Math.max(channels, 1)];
        position = 0;
    }
}
