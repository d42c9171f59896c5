/*
 * Processes 16-bit PCM through a Stretcher to change speed, pitch and sample rate. The expected
 * cycle is configure, then flush to build or clear the stretcher, then pairs of queueInput and
 * getOutput, then queueEndOfStream, draining until isEnded. Input is copied into the stretcher and
 * processed at once, and getOutput moves ready frames into a reusable direct buffer. Byte totals
 * kept on both sides let applySpeedToPosition use the measured ratio once enough output exists.
 */
package audio.stretch;

import audioutil.AudioMath;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class StretchProcessor implements PcmProcessor {
    public float speed;
    public float pitch;
    public int outputSampleRate;

    public PcmFormat inputFormat;
    public PcmFormat outputFormat;
    public PcmFormat lastInputFormat;
    public PcmFormat lastOutputFormat;
    public boolean needsNewStretcher;
    public Stretcher stretcher;
    public ByteBuffer outputBuffer;
    public ShortBuffer shortOutputBuffer;
    public ByteBuffer pendingOutput;

    public long totalInputBytes;
    public long totalOutputBytes;
    public boolean inputEnded;

    @Override
    public boolean isActive() {
        // Active only when the output rate is not -1 and either speed or pitch differs from 1 by
        // at least 0.0001 or the output rate differs from the input rate.
        return outputFormat.sampleRate != -1
                && (Math.abs(speed - 1.0f) >= 1e-4f
                || Math.abs(pitch - 1.0f) >= 1e-4f
                || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public ByteBuffer getOutput() {
        if (stretcher != null) {
            final Stretcher s = stretcher;
            // Two bytes per sample: 100 ready stereo frames give 400 bytes.
            final int byteCount = s.availableFrames * s.channelCount * 2;
            if (byteCount > 0) {
                // The buffer grows only when too small and is otherwise reused, so the previous
                // output must be consumed before the next call.
                if (outputBuffer.capacity() < byteCount) {
                    outputBuffer = ByteBuffer.allocateDirect(byteCount)
                            .order(ByteOrder.nativeOrder());
                    shortOutputBuffer = outputBuffer.asShortBuffer();
                } else {
                    outputBuffer.clear();
                    shortOutputBuffer.clear();
                }

                final ShortBuffer buf = shortOutputBuffer;
                final int channels = s.channelCount;
                // Capacity is at least byteCount here, so maxFrames always equals the ready frame
                // count.
                final int maxFrames = Math.min(buf.remaining() / channels, s.availableFrames);

                buf.put(s.outputSamples, 0, maxFrames * channels);

                s.availableFrames -= maxFrames;
                System.arraycopy(s.outputSamples,
                        maxFrames * channels,
                        s.outputSamples, 0,
                        s.availableFrames * channels);

                totalOutputBytes += byteCount;
                // The short view's writes leave the byte buffer's position at 0, so only the limit
                // needs setting to expose the data.
                outputBuffer.limit(byteCount);
                pendingOutput = outputBuffer;
            }
        }

        final ByteBuffer out = pendingOutput;
        // Each output is handed out once; the next call returns the empty buffer unless new frames
        // are ready.
        pendingOutput = EMPTY_BUFFER;
        return out;
    }

    @Override
    public void queueEndOfStream() {
        if (stretcher != null) {
            final Stretcher s = stretcher;
            final int pending = s.inputPosition;
            final float totalStretch = s.speed / s.pitch;
            final double rateScale = s.rateScale * s.pitch;
            // Number of output frames the remaining input should produce; extra frames from the padding are cut off.
            final int expected = s.availableFrames
                    + (int) (((double) (pending - s.latency) / totalStretch + s.latency + s.carry + s.padding)
                    / rateScale + 0.5);

            // Example: 1000 pending frames, latency 200, speed 2, pitch 1, rate scale 1 and no
            // carry or padding give (800 / 2 + 200) / 1 + 0.5, so expected is the ready frames
            // plus 600. Carry is cleared once it has been counted.
            s.carry = 0;
            // Twice the overlap span of silent frames is appended, so processChunk has enough
            // frames to get through the last real input.
            s.inputSamples = s.resizeBuffer(s.inputSamples, pending, pending + s.potentialOverlapFrames * 2);
            for (int i = 0; i < s.potentialOverlapFrames * 2 * s.channelCount; i++) {
                s.inputSamples[pending * s.channelCount + i] = 0;
            }
            s.inputPosition += s.potentialOverlapFrames * 2;

            s.processChunk();

            if (s.availableFrames > expected) {
                s.availableFrames = expected;
            }

            // Input, latency and padding restart from zero, leaving only the ready frames in the
            // stretcher.
            s.inputPosition = 0;
            s.latency = 0;
            s.padding = 0;
        }
        inputEnded = true;
    }

    @Override
    public boolean isEnded() {
        // Ended only after end of stream is queued and getOutput has taken every ready frame.
        return inputEnded && (stretcher == null
                || stretcher.availableFrames * stretcher.channelCount * 2 == 0);
    }

    @Override
    public PcmFormat configure(final PcmFormat format) throws UnhandledFormatException {
        // Only encoding 2 is accepted, matching the two bytes per sample used throughout.
        if (format.encoding != 2) {
            throw new UnhandledFormatException(format);
        }

        // An output rate of -1 means the output follows the input rate.
        final int outRate = outputSampleRate == -1
                ? format.sampleRate : outputSampleRate;
        inputFormat = format;
        outputFormat = new PcmFormat(outRate, format.channelCount, 2);
        needsNewStretcher = true;
        return outputFormat;
    }

    @Override
    public void queueInput(final ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) return;

        final Stretcher s = stretcher;
        final ShortBuffer input = inputBuffer.asShortBuffer();
        final int bytesRead = inputBuffer.remaining();

        totalInputBytes += bytesRead;

        // Integer division drops a trailing partial frame, which is still marked consumed below.
        final int frames = input.remaining() / s.channelCount;
        s.inputSamples = s.resizeBuffer(s.inputSamples, s.inputPosition, frames);
        input.get(s.inputSamples,
                s.inputPosition * s.channelCount,
                frames * s.channelCount * 2 / 2);
        s.inputPosition += frames;

        s.processChunk();

        // Marks every remaining byte consumed, since reads through the short view leave the byte
        // buffer's position unchanged.
        inputBuffer.position(inputBuffer.position() + bytesRead);
    }

    @Override
    public void flush() {
        if (isActive()) {
            lastInputFormat = inputFormat;
            lastOutputFormat = outputFormat;

            if (needsNewStretcher) {
                stretcher = new Stretcher(inputFormat.sampleRate,
                        inputFormat.channelCount, speed, outputFormat.sampleRate, pitch);
            } else if (stretcher != null) {
                // A reused stretcher has all its positions and accumulators cleared, so nothing
                // from the previous stream carries into the next.
                final Stretcher s = stretcher;
                s.inputPosition = 0;
                s.availableFrames = 0;
                s.padding = 0;
                s.anchor = 0;
                s.sampleCount = 0;
                s.latency = 0;
                s.ringPosition = 0;
                s.phaseOffset = 0;
                s.sumOverlap = 0;
                s.sumNorm = 0;
                s.carry = 0;
            }
        }

        pendingOutput = EMPTY_BUFFER;
        totalInputBytes = 0;
        totalOutputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        // Returns to neutral speed and pitch with no formats; configure and flush are needed again
        // before use.
        speed = 1.0f;
        pitch = 1.0f;

        inputFormat = PcmFormat.NOT_SET;
        outputFormat = PcmFormat.NOT_SET;
        lastInputFormat = PcmFormat.NOT_SET;
        lastOutputFormat = PcmFormat.NOT_SET;

        outputBuffer = EMPTY_BUFFER;
        shortOutputBuffer = outputBuffer.asShortBuffer();
        pendingOutput = EMPTY_BUFFER;
        outputSampleRate = -1;
        needsNewStretcher = false;
        stretcher = null;
        totalInputBytes = 0;
        totalOutputBytes = 0;
        inputEnded = false;
    }

    @Override
    public long applySpeedToPosition(final long position) {
        // With enough output, use the measured byte ratio instead of the nominal speed.
        if (totalOutputBytes >= 1024) {
            // Input bytes actually processed: all bytes received minus the frames still waiting in
            // the stretcher, at two bytes per sample per channel.
            final long inputBytesRead = totalInputBytes - stretcher.inputPosition * stretcher.channelCount * 2;
            if (lastOutputFormat.sampleRate == lastInputFormat.sampleRate) {
                return AudioMath.divideRound(position, totalOutputBytes, inputBytesRead, RoundingMode.DOWN);
            } else {
                // With differing rates, each byte count is scaled by the other side's sample rate
                // so both share one time base; the result rounds down.
                return AudioMath.divideRound(position,
                        totalOutputBytes * lastInputFormat.sampleRate,
                        inputBytesRead * lastOutputFormat.sampleRate,
                        RoundingMode.DOWN);
            }
        }

        // Falls back to the nominal speed: at speed 2, position 1000 maps to 500.
        return (long) ((double) position / speed);
    }
}
