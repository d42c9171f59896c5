package audio.stretch;

import java.util.Arrays;

/**
 * Time stretch and pitch shift of interleaved 16-bit PCM (the Sonic method: pitch periods found
 * by AMDF are dropped or repeated with overlap-add to change the speed, then the result is
 * resampled to move the pitch and the sample rate). StretchProcessor feeds inputSamples and reads
 * outputSamples directly.
 */
public final class Stretcher {
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    private static final int AMDF_FREQUENCY = 4000;

    private final int inputSampleRate;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /** Input rate over output rate. */
    public final float rateScale;
    private final int minPeriod;
    private final int maxPeriod;
    /** Input frames one pitch search needs. */
    public final int potentialOverlapFrames;
    private final short[] downSampleBuffer;

    public short[] inputSamples;
    public int inputPosition;
    public short[] outputSamples;
    public int availableFrames;
    private short[] pitchSamples;
    /** Frames waiting in the pitch buffer. */
    public int padding;
    public int anchor;
    public int sampleCount;
    /** Input frames still to copy straight to the output. */
    public int latency;
    public int ringPosition;
    public int phaseOffset;
    public int sumOverlap;
    public int sumNorm;
    public double carry;

    public Stretcher(int inputSampleRate, int channelCount, float speed, int outputSampleRate, float pitch) {
        this.inputSampleRate = inputSampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rateScale = (float) inputSampleRate / outputSampleRate;
        this.minPeriod = inputSampleRate / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRate / MINIMUM_PITCH;
        this.potentialOverlapFrames = 2 * maxPeriod;
        this.downSampleBuffer = new short[potentialOverlapFrames];
        this.inputSamples = new short[potentialOverlapFrames * channelCount];
        this.outputSamples = new short[potentialOverlapFrames * channelCount];
        this.pitchSamples = new short[potentialOverlapFrames * channelCount];
    }

    /** Returns buffer, or a larger copy of it, with room for frames + additional frames. */
    public short[] resizeBuffer(short[] buffer, int frames, int additional) {
        int capacityFrames = buffer.length / channelCount;
        if (frames + additional <= capacityFrames) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (3 * capacityFrames / 2 + additional) * channelCount);
    }

    /** Turns as much of the queued input as possible into output. */
    public void processChunk() {
        int originalAvailable = availableFrames;
        double stretch = speed / pitch;
        float rate = rateScale * pitch;
        if (stretch > 1.00001 || stretch < 0.99999) {
            changeSpeed(stretch);
        } else {
            copyToOutput(inputSamples, 0, inputPosition);
            inputPosition = 0;
        }
        if (rate != 1.0f) {
            adjustRate(rate, originalAvailable);
        }
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputSamples = resizeBuffer(outputSamples, availableFrames, frameCount);
        System.arraycopy(samples, positionFrames * channelCount, outputSamples, availableFrames * channelCount, frameCount * channelCount);
        availableFrames += frameCount;
    }

    private int copyInputToOutput(int positionFrames) {
        int frameCount = Math.min(potentialOverlapFrames, latency);
        copyToOutput(inputSamples, positionFrames, frameCount);
        latency -= frameCount;
        return frameCount;
    }

    private void downSampleInput(short[] samples, int position, int skip) {
        // Averages skip frames of all channels into one value.
        int frameCount = potentialOverlapFrames / skip;
        int samplesPerValue = channelCount * skip;
        position *= channelCount;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            downSampleBuffer[i] = (short) (value / samplesPerValue);
        }
    }

    private int findPitchPeriodInRange(short[] samples, int position, int minP, int maxP) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        position *= channelCount;
        for (int period = minP; period <= maxP; period++) {
            long diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            if (diff * bestPeriod < (long) minDiff * period) {
                minDiff = (int) diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > (long) maxDiff * period) {
                maxDiff = (int) diff;
                worstPeriod = period;
            }
        }
        sumOverlap = minDiff / bestPeriod;
        sumNorm = maxDiff / worstPeriod;
        return bestPeriod;
    }

    private boolean previousPeriodBetter(int minDiff, int maxDiff) {
        if (minDiff == 0 || ringPosition == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > phaseOffset * 3;
    }

    private int findPitchPeriod(short[] samples, int position) {
        int period;
        int skip = inputSampleRate > AMDF_FREQUENCY ? inputSampleRate / AMDF_FREQUENCY : 1;
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            period = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int minP = Math.max(period - skip * 4, minPeriod);
                int maxP = Math.min(period + skip * 4, maxPeriod);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSampleInput(samples, position, 1);
                    period = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        int result = previousPeriodBetter(sumOverlap, sumNorm) ? ringPosition : period;
        phaseOffset = sumOverlap;
        ringPosition = period;
        return result;
    }

    private void moveNewSamplesToPitchBuffer(int originalAvailable) {
        int frameCount = availableFrames - originalAvailable;
        pitchSamples = resizeBuffer(pitchSamples, padding, frameCount);
        System.arraycopy(outputSamples, originalAvailable * channelCount, pitchSamples, padding * channelCount, frameCount * channelCount);
        availableFrames = originalAvailable;
        padding += frameCount;
    }

    private void removePitchFrames(int frameCount) {
        if (frameCount == 0) {
            return;
        }
        System.arraycopy(pitchSamples, frameCount * channelCount, pitchSamples, 0, (padding - frameCount) * channelCount);
        padding -= frameCount;
    }

    private short interpolate(short[] in, int inPos, long oldRate, long newRate) {
        short left = in[inPos];
        short right = in[inPos + channelCount];
        long position = sampleCount * oldRate;
        long leftPosition = anchor * newRate;
        long rightPosition = (anchor + 1) * newRate;
        long ratio = rightPosition - position;
        long width = rightPosition - leftPosition;
        return (short) ((ratio * left + (width - ratio) * right) / width);
    }

    private void adjustRate(float rate, int originalAvailable) {
        if (availableFrames == originalAvailable) {
            return;
        }
        long newRate = (long) (inputSampleRate / rate);
        long oldRate = inputSampleRate;
        // Smaller numbers keep the integer math below in range.
        while (newRate != 0 && oldRate != 0 && newRate % 2 == 0 && oldRate % 2 == 0) {
            newRate /= 2;
            oldRate /= 2;
        }
        moveNewSamplesToPitchBuffer(originalAvailable);
        // One frame stays in the pitch buffer to interpolate against next time.
        for (int position = 0; position < padding - 1; position++) {
            while ((anchor + 1) * newRate > sampleCount * oldRate) {
                outputSamples = resizeBuffer(outputSamples, availableFrames, 1);
                for (int i = 0; i < channelCount; i++) {
                    outputSamples[availableFrames * channelCount + i] = interpolate(pitchSamples, position * channelCount + i, oldRate, newRate);
                }
                sampleCount++;
                availableFrames++;
            }
            anchor++;
            if (anchor == oldRate) {
                anchor = 0;
                sampleCount = 0;
            }
        }
        removePitchFrames(padding - 1);
    }

    private int skipPitchPeriod(short[] samples, int position, double stretch, int period) {
        int newFrameCount;
        if (stretch >= 2.0f) {
            double expected = period / (stretch - 1.0) + carry;
            newFrameCount = (int) Math.round(expected);
            carry = expected - newFrameCount;
        } else {
            newFrameCount = period;
            double expectedToCopy = period * (2.0f - stretch) / (stretch - 1.0f) + carry;
            latency = (int) Math.round(expectedToCopy);
            carry = expectedToCopy - latency;
        }
        outputSamples = resizeBuffer(outputSamples, availableFrames, newFrameCount);
        overlapAdd(newFrameCount, outputSamples, availableFrames, samples, position, samples, position + period);
        availableFrames += newFrameCount;
        return newFrameCount;
    }

    private int insertPitchPeriod(short[] samples, int position, double stretch, int period) {
        int newFrameCount;
        if (stretch < 0.5f) {
            double expected = period * stretch / (1.0f - stretch) + carry;
            newFrameCount = (int) Math.round(expected);
            carry = expected - newFrameCount;
        } else {
            newFrameCount = period;
            double expectedToCopy = period * (2.0f * stretch - 1.0f) / (1.0f - stretch) + carry;
            latency = (int) Math.round(expectedToCopy);
            carry = expectedToCopy - latency;
        }
        outputSamples = resizeBuffer(outputSamples, availableFrames, period + newFrameCount);
        System.arraycopy(samples, position * channelCount, outputSamples, availableFrames * channelCount, period * channelCount);
        overlapAdd(newFrameCount, outputSamples, availableFrames + period, samples, position + period, samples, position);
        availableFrames += period + newFrameCount;
        return newFrameCount;
    }

    private void changeSpeed(double stretch) {
        if (inputPosition < potentialOverlapFrames) {
            return;
        }
        int frameCount = inputPosition;
        int positionFrames = 0;
        do {
            if (latency > 0) {
                positionFrames += copyInputToOutput(positionFrames);
            } else {
                int period = findPitchPeriod(inputSamples, positionFrames);
                if (stretch > 1.0) {
                    positionFrames += period + skipPitchPeriod(inputSamples, positionFrames, stretch, period);
                } else {
                    positionFrames += insertPitchPeriod(inputSamples, positionFrames, stretch, period);
                }
            }
        } while (positionFrames + potentialOverlapFrames <= frameCount);
        // Drops the consumed input frames.
        int remaining = inputPosition - positionFrames;
        System.arraycopy(inputSamples, positionFrames * channelCount, inputSamples, 0, remaining * channelCount);
        inputPosition = remaining;
    }

    private void overlapAdd(int frameCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = outPosition * channelCount + i;
            int u = rampUpPosition * channelCount + i;
            int d = rampDownPosition * channelCount + i;
            for (int t = 0; t < frameCount; t++) {
                out[o] = (short) ((rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
