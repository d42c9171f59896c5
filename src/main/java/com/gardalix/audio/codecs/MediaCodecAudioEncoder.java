/*
 * Encodes interleaved 16-bit PCM into AAC LC at 192 kbit/s with MediaCodec. The constructor starts
 * the codec, initOutput sets the sink, and each writeChunk copies bytes into input buffers.
 * Between inputs it drains finished output so the codec never stalls on full output buffers.
 * finishWriting queues an empty end-of-stream buffer, drains until the codec echoes end of stream,
 * and reports delay and padding from framesWritten. close then releases the codec and the output;
 * framesWritten and sawOutputEOS are state that these calls share.
 */
package com.gardalix.audio.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes 16-bit PCM to AAC LC with Android's MediaCodec and hands the encoded buffers to an
 * {@link EncoderOutput}. The encoder puts encoderDelayFrames priming frames in front of the audio
 * and pads the end to whole AAC frames; finishWriting reports both.
 */
public class MediaCodecAudioEncoder implements AudioEncoder {

    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int BIT_RATE = 192_000;
    /**
     * Samples per channel in one AAC LC frame; the padding in finishWriting rounds the total up to
     * a multiple of this.
     */
    private static final int AAC_FRAME_SIZE = 1024;
    /**
     * Each dequeue waits at most 10 ms, so the loops below poll rather than block indefinitely.
     */
    private static final long TIMEOUT_US = 10_000L;

    private final int sampleRate;
    private final int channels;
    private final int encoderDelayFrames;
    private final MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    private EncoderOutput output;
    private long framesWritten;
    private boolean sawOutputEOS;
    private boolean closed;

    public MediaCodecAudioEncoder(int sampleRate, int channels, int encoderDelayFrames) throws IOException {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.encoderDelayFrames = encoderDelayFrames;
        MediaFormat format = MediaFormat.createAudioFormat(MIME, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 64 * 1024);
        codec = MediaCodec.createEncoderByType(MIME);
        // If configure or start fails, the codec made on the line above is released before the
        // IOException leaves, so it is not leaked.
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (RuntimeException e) {
            codec.release();
            throw new IOException("Can't start AAC encoder", e);
        }
    }

    @Override
    public void initOutput(EncoderOutput output) {
        this.output = output;
    }

    @Override
    public int writeChunk(byte[] buffer, int offset, int size) {
        int end = offset + size;
        int position = offset;
        while (position < end) {
            int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inputIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inputIndex);
                input.clear();
                // A chunk larger than one input buffer is split across several buffers by the
                // outer loop.
                int count = Math.min(input.remaining(), end - position);
                input.put(buffer, position, count);
                // The timestamp comes from the frames queued before this buffer: at 48000 Hz,
                // after 48000 frames it is 1_000_000 us.
                long presentationUs = framesWritten * 1_000_000L / sampleRate;
                codec.queueInputBuffer(inputIndex, 0, count, presentationUs, 0);
                position += count;
                // Two bytes per sample per channel, so 4096 bytes of stereo input count as 1024
                // frames.
                framesWritten += count / (2L * channels);
            }
            // Runs whether or not an input buffer was free, so a timed-out dequeue retries only
            // after output was drained.
            drain(false);
        }
        return size;
    }

    @Override
    public EncoderDelayInfo finishWriting() {
        while (true) {
            // Retries until an input buffer frees up to carry the empty end-of-stream marker,
            // draining meanwhile.
            int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inputIndex >= 0) {
                long presentationUs = framesWritten * 1_000_000L / sampleRate;
                codec.queueInputBuffer(inputIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                break;
            }
            drain(false);
        }
        // Blocks until the codec sets the end-of-stream flag, so every encoded buffer has reached
        // the output before the counts are returned.
        drain(true);
        long total = encoderDelayFrames + framesWritten;
        // Frames needed to fill the last AAC frame: delay 2048 plus 44100 frames gives 46148,
        // 46148 % 1024 = 68, 1024 - 68 = 956; the outer % turns an exact multiple into 0 instead
        // of 1024.
        int remainder = (int) ((AAC_FRAME_SIZE - total % AAC_FRAME_SIZE) % AAC_FRAME_SIZE);
        return new EncoderDelayInfo(encoderDelayFrames, remainder, framesWritten);
    }

    /**
     * Passes every encoded buffer to the output; with untilEOS it waits for the end of stream.
     */
    private void drain(boolean untilEOS) {
        // Once end of stream was seen, later calls return at once without touching the codec.
        while (!sawOutputEOS) {
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (output != null) {
                    output.formatChanged(codec.getOutputFormat());
                }
            } else if (outputIndex >= 0) {
                ByteBuffer encoded = codec.getOutputBuffer(outputIndex);
                // Codec-config buffers are released but not passed to writeOutput.
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (encoded != null && info.size > 0 && !config && output != null) {
                    // Bounds the buffer to the valid bytes that info describes before handing it
                    // on.
                    encoded.position(info.offset);
                    encoded.limit(info.offset + info.size);
                    output.writeOutput(encoded, info);
                }
                // Released whether or not it was written, so the codec can refill it.
                codec.releaseOutputBuffer(outputIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    sawOutputEOS = true;
                }
            } else if (!untilEOS) {
                return;
            }
        }
    }

    @Override
    public void close() {
        // A second close does nothing, so the codec is never released twice.
        if (closed) {
            return;
        }
        closed = true;
        try {
            codec.stop();
        } catch (IllegalStateException ignored) {
            // already stopped or failed
        }
        codec.release();
        if (output != null) {
            output.close();
        }
    }
}
