/*
 * Construction opens an extractor from a path or a descriptor, selects an audio track and starts a
 * decoder for its MIME type; if any step fails, the extractor is released before the exception
 * leaves. Callers then call decodeChunk repeatedly, reading getLastChunk after each true result,
 * until sawOutputEOS. Output format changes update samplingRate and channels. seek flushes the
 * codec and clears both end flags so decoding can go on; close stops the codec and releases it and
 * the extractor.
 */
package com.gardalix.audio.codecs;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes the first audio track of a media file to 16-bit PCM with Android's MediaExtractor and
 * MediaCodec. Each decodeChunk call moves the codec on by one step and, when it produced PCM, keeps
 * it for getLastChunk. Durations are in milliseconds.
 */
public class MediaCodecAudioDecoder implements AudioDecoder {

    /**
     * Used for both dequeue calls, so one decodeChunk call can wait up to about 20 ms.
     */
    private static final long TIMEOUT_US = 10_000L;

    private final MediaExtractor extractor;
    private final MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    private final String mime;
    private final long durationMs;
    private int samplingRate;
    private int channels;
    private boolean floatOutput;

    private boolean sawInputEOS;
    private boolean sawOutputEOS;
    /**
     * Starts empty so getLastChunk never returns null; a false result from decodeChunk leaves the
     * previous chunk in place.
     */
    private byte[] lastChunk = new byte[0];
    private long playedDurationMs;

    public MediaCodecAudioDecoder(String path) {
        this(openExtractor(path, null), path);
    }

    public MediaCodecAudioDecoder(FileDescriptor fd) {
        // The source string is used only in error messages.
        this(openExtractor(null, fd), String.valueOf(fd));
    }

    private MediaCodecAudioDecoder(MediaExtractor extractor, String source) {
        this.extractor = extractor;
        MediaFormat format = null;
        // The first track whose MIME starts with audio/ is used; any later ones are ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String trackMime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (trackMime != null && trackMime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = trackFormat;
                break;
            }
        }
        if (format == null) {
            extractor.release();
            throw new IllegalArgumentException("No audio track in " + source);
        }
        mime = format.getString(MediaFormat.KEY_MIME);
        samplingRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // KEY_DURATION is in microseconds: 185,432,000 gives 185,432 ms. A missing duration gives
        // 0, which also turns off the end-of-stream snap in decodeChunk.
        durationMs = format.containsKey(MediaFormat.KEY_DURATION)
                ? format.getLong(MediaFormat.KEY_DURATION) / 1000 : 0;
        try {
            codec = MediaCodec.createDecoderByType(mime);
            // With no surface, decoded PCM comes back in ByteBuffers.
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw new IllegalStateException("Can't create decoder for " + mime + " in " + source, e);
        }
    }

    private static MediaExtractor openExtractor(String path, FileDescriptor fd) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            if (path != null) {
                extractor.setDataSource(path);
            } else {
                extractor.setDataSource(fd);
            }
        } catch (IOException e) {
            extractor.release();
            throw new IllegalArgumentException("Can't read media from " + (path != null ? path : fd), e);
        }
        return extractor;
    }

    @Override
    public boolean decodeChunk() {
        // After output end-of-stream, calls do nothing until resetEOS or seek clears the flag.
        if (sawOutputEOS) {
            return false;
        }
        if (!sawInputEOS) {
            int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inputIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inputIndex);
                // A null input buffer is handled like the end of input, so the codec still gets an
                // end-of-stream buffer.
                int size = input == null ? -1 : extractor.readSampleData(input, 0);
                if (size < 0) {
                    sawInputEOS = true;
                    codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // The extractor's sample flags are not passed on; every sample is queued with
                    // flags 0.
                    codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                    extractor.advance();
                }
            }
        }
        int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
        // A format change carries no data; the next call dequeues the actual output.
        if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = codec.getOutputFormat();
            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                samplingRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            }
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }
            // Without KEY_PCM_ENCODING the output is taken as 16-bit.
            floatOutput = format.containsKey(MediaFormat.KEY_PCM_ENCODING)
                    && format.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT;
            return false;
        }
        // Other negative codes, such as try-again-later, mean no output this step.
        if (outputIndex < 0) {
            return false;
        }
        // The end flag can arrive on a buffer that still holds data; that data is copied below.
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            sawOutputEOS = true;
        }
        boolean decoded = false;
        ByteBuffer output = codec.getOutputBuffer(outputIndex);
        if (output != null && info.size > 0) {
            output.position(info.offset);
            output.limit(info.offset + info.size);
            lastChunk = floatOutput ? floatToPcm16(output) : new byte[info.size];
            if (!floatOutput) {
                output.get(lastChunk);
            }
            // The maximum keeps the position from moving back if buffer times arrive out of order.
            playedDurationMs = Math.max(playedDurationMs, info.presentationTimeUs / 1000);
            decoded = true;
        }
        // Released in every case so the codec can reuse the buffer; lastChunk holds its own copy.
        codec.releaseOutputBuffer(outputIndex, false);
        // At the end, the position snaps to the container duration: a last buffer at 185,400 ms
        // with a 185,432 ms duration reports 185,432.
        if (sawOutputEOS && durationMs > 0) {
            playedDurationMs = durationMs;
        }
        return decoded;
    }

    /**
     * Each float is clamped to [-1, 1], scaled by 32767 and truncated, then written low byte
     * first: 0.5 gives 16383, bytes 0xFF then 0x3F.
     */
    private static byte[] floatToPcm16(ByteBuffer output) {
        java.nio.FloatBuffer floats = output.order(ByteOrder.nativeOrder()).asFloatBuffer();
        byte[] pcm = new byte[floats.remaining() * 2];
        for (int i = 0; floats.hasRemaining(); i += 2) {
            float sample = Math.max(-1f, Math.min(1f, floats.get()));
            short value = (short) (sample * Short.MAX_VALUE);
            pcm[i] = (byte) value;
            pcm[i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    @Override
    public int getSamplingRate() {
        return samplingRate;
    }

    @Override
    public int getChannels() {
        return channels;
    }

    /**
     * Output is always 16-bit PCM (float output is converted).
     */
    @Override
    public int getBytesPerSample() {
        return 2;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public boolean sawOutputEOS() {
        return sawOutputEOS;
    }

    @Override
    public byte[] getLastChunk() {
        return lastChunk;
    }

    @Override
    public long getPlayedDuration() {
        return playedDurationMs;
    }

    @Override
    public void resetEOS() {
        sawInputEOS = false;
        sawOutputEOS = false;
    }

    @Override
    public void seek(long pos, boolean accurately) {
        // pos is in ms, so it is multiplied by 1000 for the extractor's microseconds; both modes
        // land on a sync sample, so the position reached can differ from pos.
        extractor.seekTo(pos * 1000,
                accurately ? MediaExtractor.SEEK_TO_CLOSEST_SYNC : MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // Flushing drops queued input and pending output, so no audio from before the seek comes
        // out.
        codec.flush();
        // The position restarts where the extractor landed; a negative sample time gives 0.
        playedDurationMs = Math.max(0, extractor.getSampleTime() / 1000);
        resetEOS();
    }

    @Override
    public String getType() {
        return mime;
    }

    @Override
    public void close() {
        try {
            // stop can throw IllegalStateException when the codec is not running; it is ignored so
            // that release still runs.
            codec.stop();
        } catch (IllegalStateException ignored) {
            // already stopped or failed
        }
        codec.release();
        extractor.release();
    }
}
