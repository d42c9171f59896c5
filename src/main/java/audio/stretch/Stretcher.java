package audio.stretch;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Time stretch and pitch shift of interleaved 16-bit PCM, done by media3's SonicAudioProcessor.
 * StretchProcessor writes input frames into inputSamples up to inputPosition, calls processChunk
 * and reads the output frames from outputSamples up to availableFrames.
 */
public final class Stretcher {
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /** Input rate over output rate. */
    public final float rateScale;
    /** Input frames the processor may hold back; it keeps less than a tenth of a second. */
    public final int potentialOverlapFrames;

    public short[] inputSamples;
    /** Input frames not yet turned into output: those the processor holds, then the new ones. */
    public int inputPosition;
    public short[] outputSamples;
    public int availableFrames;
    // StretchProcessor reads and clears these; the processor keeps its own state, so they stay 0.
    public int padding;
    public int anchor;
    public int sampleCount;
    public int latency;
    public int ringPosition;
    public int phaseOffset;
    public int sumOverlap;
    public int sumNorm;
    public double carry;

    private final SonicAudioProcessor processor = new SonicAudioProcessor();
    /** Frames at the start of inputSamples that the processor already holds. */
    private int heldFrames;
    private long queuedFrames;
    private ByteBuffer input = AudioProcessor.EMPTY_BUFFER;

    public Stretcher(int inputSampleRate, int channelCount, float speed, int outputSampleRate, float pitch) {
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rateScale = (float) inputSampleRate / outputSampleRate;
        this.potentialOverlapFrames = inputSampleRate / 10;
        this.inputSamples = new short[potentialOverlapFrames * channelCount];
        this.outputSamples = new short[potentialOverlapFrames * channelCount];
        processor.setSpeed(speed);
        processor.setPitch(pitch);
        processor.setOutputSampleRateHz(outputSampleRate);
        try {
            processor.configure(new AudioProcessor.AudioFormat(inputSampleRate, channelCount, C.ENCODING_PCM_16BIT));
        } catch (AudioProcessor.UnhandledAudioFormatException e) {
            throw new IllegalArgumentException(e);
        }
        processor.flush();
    }

    /** Returns buffer, or a larger copy of it, with room for frames + additional frames. */
    public short[] resizeBuffer(short[] buffer, int frames, int additional) {
        if (frames + additional <= buffer.length / channelCount) {
            return buffer;
        }
        return Arrays.copyOf(buffer, 2 * (frames + additional) * channelCount);
    }

    /** Hands the new input to the processor and appends what it gives back to the output. */
    public void processChunk() {
        int from = Math.min(heldFrames, inputPosition);
        int byteCount = (inputPosition - from) * channelCount * 2;
        if (input.capacity() < byteCount) {
            input = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
        }
        input.clear();
        input.asShortBuffer().put(inputSamples, from * channelCount, (inputPosition - from) * channelCount);
        input.limit(byteCount);
        processor.queueInput(input);
        queuedFrames += inputPosition - from;

        ByteBuffer output = processor.getOutput();
        int frames = output.remaining() / (channelCount * 2);
        outputSamples = resizeBuffer(outputSamples, availableFrames, frames);
        output.asShortBuffer().get(outputSamples, availableFrames * channelCount, frames * channelCount);
        availableFrames += frames;

        inputPosition = (int) (queuedFrames - processor.getProcessedInputBytes() / (channelCount * 2));
        heldFrames = inputPosition;
    }
}
