/*
 * Decodes one video track from a MediaExtractor with a MediaCodec, repeating a decode step until
 * the state becomes Stopped. Failures in setup or in a step go to the ErrorHolder held in the
 * callbacks, and the decoder then stops. Output goes either to a caller's Surface or to an
 * internal FrameReader. Frames sent to the reader are drawn with GLES20, read back as RGBA bytes
 * and queued in outputFrames under the lock. The two-party frame barrier makes drawing wait for
 * the reader's frame-available callback. Sequential seeks rely on the ascending key-frame times
 * and the frame interval that indexKeyFrames builds.
 */
package app.video.decode;

import app.ui.core.CodecCompat;




import app.actions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.gl.GlUtils;
import app.gl.ShaderProgram;
import app.gl.TextureReader;
import app.gl.TransformState;
import app.gl.VertexData;

import app.video.codec.CodecNames;

import kotlin.text.StringsKt;

import logging.Logger2;
import logging.LoggerHolder;

import app.font.ErrorHolder;

import java.util.Collections;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;


import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDecoder implements Runnable {
    public Thread decodeThread;

    public final MediaExtractor extractor;

    public final int index;
    public final String mime;
    /**
     * Always set to true in the constructor, so seekTo takes its key-frame path.
     */
    public final boolean sequentialMode;
    public final Surface outputSurface;
    public final DecoderCallbacks callbacks;


    /**
     * Display size, swapped from the coded size when rotationDegrees is 90 or 270.
     */
    public final int width;
    public final int height;
    public int rotationDegrees;
    public long durationUs;
    public int frameRate;
    public final MediaFormat format;
    // Frame synchronization
    public final CyclicBarrier frameBarrier;
    /**
     * Guards outputFrames and the codec release, so a frame cannot be added while releaseDecoder
     * clears the queue.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Frames read back by renderOutputBuffer in decode order; filled only when there is no
     * caller's surface.
     */
    public final LinkedList<OutputFrame> outputFrames = new LinkedList<>();
    // Playback state
    public final AtomicReference<PlayerState> state = new AtomicReference<>(PlayerState.Initial);
    public MediaCodec codec;
    public FrameReader renderer;

    /**
     * Target of the latest sequential seek; stays -1 until one is made.
     */
    public long seekTargetUs       = -1;
    /**
     * prepareDecoder and both seekTo paths reset these three flags together, so a new stream or
     * seek starts with input, output and draining all unfinished.
     */
    public final AtomicBoolean inputDone  = new AtomicBoolean(false);
    public final AtomicBoolean outputDone = new AtomicBoolean(false);
    public final AtomicBoolean drainPending = new AtomicBoolean(false);
    /**
     * When set, checkSampleAndFlush flushes the codec after an extractor seek.
     */
    public final AtomicBoolean needsFlush = new AtomicBoolean(false);
    public long lastSeekUs = -1;
    public final AtomicReference<Boolean> seekPending = new AtomicReference<>(Boolean.FALSE);
    /**
     * Key-frame times in microseconds from indexKeyFrames, strictly ascending as binarySearch in
     * seekTo needs; empty until that method runs.
     */
    public List syncSamples;
    /**
     * Set when probing the extractor's current sample throws.
     */
    public boolean sampleFailed;
    /**
     * Microseconds per frame; seekTo divides by it, so it must be positive before a sequential
     * seek.
     */
    public long frameIntervalUs;
    /**
     * Starts at -1, which seekTo turns into frame 0.
     */
    public long previousPositionUs     = -1;

    public VideoDecoder(int index, String mime, MediaFormat mediaFormat, MediaExtractor mediaExtractor, DecoderCallbacks callbacks, Surface outputSurface) {
        super();
        this.durationUs = -1L;
        this.seekTargetUs = -1;
        this.lastSeekUs = 0L;
        this.index = index;
        this.mime = mime;
        this.format = mediaFormat;
        this.extractor = mediaExtractor;
        this.callbacks = callbacks;
        this.outputSurface = outputSurface;
        this.sequentialMode = true;
        this.frameRate = -1;
        this.syncSamples = Collections.emptyList();
        this.frameBarrier = new CyclicBarrier(2);

        // MediaFormat getters throw when a key is absent, so width, height, durationUs and
        // frame-rate must be present; only rotation-degrees is optional and defaults to 0.
        int width = mediaFormat.getInteger("width");
        int height = mediaFormat.getInteger("height");
        this.durationUs = mediaFormat.getLong("durationUs");
        this.frameRate = mediaFormat.getInteger("frame-rate");
        this.rotationDegrees = 0;
        if (mediaFormat.containsKey("rotation-degrees")) {
            this.rotationDegrees = mediaFormat.getInteger("rotation-degrees");
        }

        int rotation = this.rotationDegrees;
        int displayWidth;
        // Portrait rotations swap the displayed width and height
        if (rotation != 90 && rotation != 270) {
            displayWidth = width;
        } else {
            // For example, a 1920×1080 stream with rotation 90 reports width 1080 and height 1920.
            displayWidth = height;
            height = width;
        }
        this.width = displayWidth;
        this.height = height;

        this.lastSeekUs = 0L;
        this.previousPositionUs = -1L;
    }

    @Override
    public final void run() {
        // prepareDecoder reports its own configure and start failures and calls stop, so the loop
        // below then exits at once.
        try {
            prepareDecoder();
            while (state.get() != PlayerState.Stopped) {
                // runSafely reports a failing step and calls stop, which sets Stopped and ends
                // this loop.
                runSafely(new DecodeStep(this));
            }
        } catch (Exception e) {
            // Failures inside a step are caught by runSafely, so only exceptions that escape
            // prepareDecoder, such as codec creation errors, arrive here.
            ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
            Function1<Throwable, Unit> handler = errorHolder.handler;
            handler.invoke(e);
            stop();
        }
    }

    /**
     * Runs an action and turns any exception into a report to the callbacks' ErrorHolder handler,
     * followed by stop(). seekTo also uses it to run a decode step on the calling thread.
     */
    public final void runSafely(Action action) {
        try {
            action.invoke();
        } catch (Exception e) {
            ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
            Function1<Throwable, Unit> handler = errorHolder.handler;
            handler.invoke(e);
            stop();
        }
    }

    /**
     * Scans the track from the start to collect key-frame times into syncSamples and sets
     * frameIntervalUs, then leaves the extractor rewound to the start.
     */
    public final void indexKeyFrames() {
        this.frameIntervalUs = 0L;
        List<Long> arrayList = new ArrayList<>();
        long sampleCount = 0L;
        eachLoop:
        {
            if (frameRate > 0) {
                // Integer division: 30 fps gives 33333 µs. A rate above one million gives 0, which
                // sends the loop down the counting path.
                frameIntervalUs = 1000000L / frameRate;
            }
            this.extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long sampleTime;
            int endReached;
            do {
                sampleTime = this.extractor.getSampleTime();
                if ((this.extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    arrayList.add(sampleTime);
                }
                if (frameIntervalUs > 0L) {
                    // With a known interval the loop visits only key frames: it advances one
                    // sample, then seeks to the next sync sample at least 1 ms past it.
                    endReached = !this.extractor.advance() ? 1 : 0;
                    this.extractor.seekTo(this.extractor.getSampleTime() + 1000L, MediaExtractor.SEEK_TO_NEXT_SYNC);
                } else {
                    // Without an interval every sample is visited and counted, so the interval can
                    // be derived afterwards.
                    ++sampleCount;
                    endReached = !this.extractor.advance() ? 1 : 0;
                }
                // Stops at the end of data (negative time) or when the time fails to increase,
                // which keeps the list strictly ascending and stops the loop from repeating the
                // last key frame.
                if (this.extractor.getSampleTime() < 0L) {
                    break eachLoop;
                }
                if (this.extractor.getSampleTime() == sampleTime) {
                    break eachLoop;
                }
                if (this.extractor.getSampleTime() <= sampleTime) {
                    break eachLoop;
                }
            } while (endReached == 0);
        }

        // Rewinds so decoding starts again from the first key frame.
        this.extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        this.syncSamples = arrayList;
        if (this.frameIntervalUs <= 0L) {
            // Average interval: 10,000,000 µs over 300 samples gives 33333. Only the counting
            // branch can leave the interval at 0 or below, and that branch counts at least one
            // sample, so the divisor is never zero.
            this.frameIntervalUs = (this.durationUs / sampleCount);
        }
    }

    /**
     * Sets Stopped before releasing, so the run loop exits after its current step. A repeated call
     * finds codec and renderer null and only clears the queue.
     */
    public final void stop() {
        this.state.set(PlayerState.Stopped);
        releaseDecoder();
        callbacks.getClass();
    }

    /**
     * Releases a decoded buffer with render set, sending it to the surface the codec was
     * configured with. With a caller's surface nothing more happens. Otherwise it waits for the
     * internal reader to receive the frame, draws it, reads the pixels back and queues them with
     * the buffer's timestamp and flags.
     */
    public final void renderOutputBuffer(int outputBufferIndex, MediaCodec.BufferInfo bufferInfo) {
        MediaCodec mediaCodec = this.codec;
        Intrinsics.checkNotNull(mediaCodec);
        mediaCodec.releaseOutputBuffer(outputBufferIndex, true);

        if(outputSurface == null) {
            FrameReader frameReader = renderer;
            Intrinsics.checkNotNull(frameReader);
            try {
                // Blocks until a second party reaches the two-party barrier. A failed wait keeps
                // an interrupt and is rethrown unchecked, so the step fails and the decoder stops.
                frameBarrier.await();
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                throw new IllegalStateException(e);
            }

            ((SurfaceTexture)frameReader.cache).updateTexImage();
            // The reader's buffer must be current before any of the GL calls below.
            frameReader.buffer.makeCurrent();
            TextureReader textureReader = (TextureReader)frameReader.state;

            float[] identity = GlUtils.identityMatrix;
            TransformState transformState = (TransformState) textureReader.transform;
            ShaderProgram shaderProgram = (ShaderProgram) textureReader.program;
            Intrinsics.checkNotNullParameter(shaderProgram, "program");
            // The model matrix is rebuilt only when the transform is marked invalid. Because
            // translate, rotate about Z and scale are applied in that order, vertices are scaled
            // first, rotated next and translated last.
            if (!transformState.valid) {
                Matrix.setIdentityM(transformState.matrix, 0);
                float translateX = transformState.translateX;
                float translateY = transformState.translateY;
                Matrix.translateM(transformState.matrix, 0, translateX, translateY, 0.0F);

                float rotation = transformState.rotation;
                if (rotation != 0.0F) {
                    Matrix.rotateM(transformState.matrix, 0, rotation, 0.0F, 0.0F, 1.0F);
                }

                Matrix.scaleM(transformState.matrix, 0, transformState.scaleX, transformState.scaleY, 1.0F);
                transformState.valid = true;
            }

            float[] modelMatrix = transformState.matrix;
            float[] mvpMatrix = transformState.mvpMatrix;
            // Projection and view are identity, so the MVP equals the model matrix.
            Matrix.multiplyMM(mvpMatrix, 0, identity, 0, modelMatrix, 0);
            VertexData vertexData = transformState.vertexData;
            FloatBuffer vertices = vertexData.vertices;
            FloatBuffer texCoords = vertexData.texCoords;
            int textureId = transformState.textureId;
            GlUtils.checkGlError("draw start");

            GLES20.glUseProgram(shaderProgram.programId);
            GlUtils.checkGlError("glUseProgram");

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(shaderProgram.textureTarget, textureId);


            GLES20.glUniformMatrix4fv(shaderProgram.mvpMatrixLocation, 1, false, mvpMatrix, 0);
            GlUtils.checkGlError("glUniformMatrix4fv");

            // The texture matrix is identity too, so texture coordinates pass through unchanged.
            GLES20.glUniformMatrix4fv(shaderProgram.texMatrixLocation, 1, false, identity, 0);
            GlUtils.checkGlError("glUniformMatrix4fv");


            int positionLocation = shaderProgram.positionLocation;
            GLES20.glEnableVertexAttribArray(positionLocation);
            GlUtils.checkGlError("glEnableVertexAttribArray");
            // Positions use two floats per vertex with the vertex data's own stride.
            GLES20.glVertexAttribPointer(shaderProgram.positionLocation, 2, GLES20.GL_FLOAT, false, vertexData.stride, vertices);
            GlUtils.checkGlError("glVertexAttribPointer");

            int texCoordLocation = shaderProgram.texCoordLocation;
            GLES20.glEnableVertexAttribArray(texCoordLocation);
            GlUtils.checkGlError("glEnableVertexAttribArray");

            GLES20.glVertexAttribPointer(shaderProgram.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords); // texture coords: 2 per vertex
            GlUtils.checkGlError("glVertexAttribPointer");

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexData.vertexCount);
            GlUtils.checkGlError("glDrawArrays");

            // Disables the arrays and unbinds texture and program after the draw, so none of this
            // state stays bound on the context.
            GLES20.glDisableVertexAttribArray(positionLocation);
            GLES20.glDisableVertexAttribArray(texCoordLocation);

            GLES20.glBindTexture(shaderProgram.textureTarget, 0);
            GLES20.glUseProgram(0);


            ByteBuffer pixelBuffer = (ByteBuffer) textureReader.buffer;
            // Rewinds before the read so pixels are written from the buffer start, and again after
            // it so get copies from the start.
            pixelBuffer.rewind();
            GLES20.glReadPixels(0, 0, textureReader.width, textureReader.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (ByteBuffer) textureReader.buffer);
            pixelBuffer.rewind();

            // The copy takes the whole buffer up to its limit. An RGBA byte read of width×height
            // fills width×height×4 bytes; 640×480 gives 1,228,800.
            int limit = pixelBuffer.limit();
            byte[] pixels = new byte[limit];
            pixelBuffer.get(pixels);
            MediaCodec.BufferInfo frameInfo = new MediaCodec.BufferInfo();
            // The new BufferInfo describes the copied bytes (offset 0, size limit) but keeps the
            // decoder's presentation time and flags.
            frameInfo.set(0, limit, bufferInfo.presentationTimeUs, bufferInfo.flags);

            OutputFrame outputFrame = new OutputFrame(pixels, frameInfo);
            // Queued under the lock so releaseDecoder cannot clear the list in the middle of an
            // add.
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                this.outputFrames.add(outputFrame);
            } finally {
                reentrantLock.unlock();
            }
            callbacks.getClass();
        }
    }

    /**
     * Chooses and creates a decoder, picks the output surface, configures and starts the codec,
     * and resets the input, output and drain flags. Configure and start failures are reported and
     * stop the decoder instead of propagating; codec creation failures propagate to run.
     */
    public final void prepareDecoder() throws IOException {
        MediaFormat mediaFormat = this.format;
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above this asks for low latency before the lookup, so
            // findDecoderForFormat looks for a decoder that supports it.
            mediaFormat.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, true);
        }

        String codecName = new MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(mediaFormat);
        if (codecName != null) {
            this.codec = MediaCodec.createByCodecName(codecName);
            if (Build.VERSION.SDK_INT >= 30) {
                CodecCompat.configureFormat(mediaFormat);
                mediaFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
            }
        } else {
            // No decoder matches the format, so the choice falls back to the mime type.
            String mime = this.mime;
            Intrinsics.checkNotNullParameter(mime, "mime");
            MediaCodec decoder;
            if (StringsKt.startsWith(mime, "video", false)) {
                // The subtype is the part after the slash, so "video/avc" gives "avc"; a mime
                // without a slash is used whole.
                String substring = StringsKt.substringAfter(mime, '/', mime);
                MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
                MediaCodecInfo[] infos = list.getCodecInfos();
                Intrinsics.checkNotNullExpressionValue(infos, "getCodecInfos(...)");
                ArrayList<MediaCodecInfo> usedCodecs = new ArrayList<>();
                for (MediaCodecInfo codecInfo : infos) {
                    // Keeps only decoders whose names contain both "video" and the subtype,
                    // compared case-sensitively.
                    if (!codecInfo.isEncoder()) {
                        String string = codecInfo.getName();
                        Intrinsics.checkNotNullExpressionValue(string, "getName(...)");
                        if (StringsKt.contains(string, "video", false)) {
                            string = codecInfo.getName();
                            Intrinsics.checkNotNullExpressionValue(string, "getName(...)");
                            if (StringsKt.contains(string, substring, false)) {
                                usedCodecs.add(codecInfo);
                            }
                        }
                    }
                }
                Logger2 logger = LoggerHolder.logger;
                logger.getClass();
                Logger2.log("MediaCodecList for decoding:");
                for (MediaCodecInfo codecInfo : usedCodecs) {
                    Logger2 logger2 = LoggerHolder.logger;
                    String str = "\t" + codecInfo.getName();
                    logger2.getClass();
                    Logger2.log(str);
                }
                Logger2 logger3 = LoggerHolder.logger;
                logger3.getClass();
                Logger2.log("MediaCodecList for decoding EOL");
                // Pick the first decoder whose name starts with one of the preferred prefixes
                MediaCodecInfo info = null;
                Iterator<MediaCodecInfo> mdIterator = usedCodecs.iterator();
                search:
                while (mdIterator.hasNext()) {
                    MediaCodecInfo next = mdIterator.next();
                    // Candidates are checked in list order, so list order outranks prefix order;
                    // only the first five prefixes are tried.
                    String[] prefixes = CodecNames.decoderNames;
                    for (int k = 0; k < 5; k++) {
                        String prefix = prefixes[k];
                        String name = next.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        if (StringsKt.startsWith(name, prefix, false)) {
                            info = next;
                            break search;
                        }
                    }
                }
                if (info != null) {
                    decoder = MediaCodec.createByCodecName(info.getName());
                    Intrinsics.checkNotNullExpressionValue(decoder, "createByCodecName(...)");
                } else {
                    // No name matched a preferred prefix, so the platform picks a decoder for the
                    // mime.
                    decoder = MediaCodec.createDecoderByType(mime);
                    Intrinsics.checkNotNull(decoder);
                }
            }
            else {
                decoder = MediaCodec.createDecoderByType(mime);
                Intrinsics.checkNotNullExpressionValue(decoder, "createDecoderByType(...)");
            }
            this.codec = decoder;
            if (Build.VERSION.SDK_INT >= 30) {
                CodecCompat.configureFormat(mediaFormat);
                CodecCompat.finishFormat(mediaFormat);
            }
        }

        Surface surface = this.outputSurface;
        if(surface != null) {
            // Priority 0 asks for realtime handling when decoding straight to the caller's
            // surface.
            mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
        }
        else {
            // Without a caller's surface, an offscreen FrameReader sized to the display dimensions
            // is created with onFrameAvailable as its callback; its lock field is the Surface the
            // codec decodes into.
            FrameReader frameReader = new FrameReader(this.width, this.height, this.rotationDegrees, this::onFrameAvailable);
            this.renderer = frameReader;
            surface = (Surface)frameReader.lock;
        }

        MediaCodec mediaCodec = this.codec;
        DecoderCallbacks callbacks = this.callbacks;
        if (mediaCodec != null) {
            try {
                mediaCodec.configure(mediaFormat, surface, null, 0);
            } catch (Exception exception) {
                // A configure failure is reported and stops the decoder, and the return skips
                // start on an unconfigured codec.
                ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
                Function1<Throwable, Unit> handler = errorHolder.handler;
                handler.invoke(exception);
                stop();
                return;
            }
        }

        this.lastSeekUs = 0;
        MediaCodec mediaCodec2 = this.codec;
        Intrinsics.checkNotNull(mediaCodec2);
        AtomicBoolean atomicBoolean = this.inputDone;
        atomicBoolean.set(false);
        this.outputDone.set(false);
        this.drainPending.set(false);
        try {
            // A start failure is reported and stops the decoder, which releases the codec again.
            mediaCodec2.start();
            callbacks.getClass();
        } catch (Exception e) {
            ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
            Function1<Throwable, Unit> handler = errorHolder.handler;
            handler.invoke(e);
            stop();
        }
    }

    /**
     * Holds the lock so the codec release and queue clear cannot interleave with
     * renderOutputBuffer appending frames. The codec is nulled only if release succeeds.
     */
    public final void releaseDecoder() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                try {
                    try {
                        // stop may throw; the finally still releases the codec, and the outer
                        // catch reports the error without calling stop again.
                        mediaCodec.stop();
                    } finally {
                        mediaCodec.release();
                        this.codec = null;
                    }
                } catch (Exception e) {
                    ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
                    Function1<Throwable, Unit> handler = errorHolder.handler;
                    handler.invoke(e);
                }
            }
            // Queued frames are dropped even when releasing the codec failed.
            this.outputFrames.clear();
            // An internal renderer goes with the codec; the next prepare makes a new one.
            FrameReader frameReader = this.renderer;
            if (frameReader != null) {
                frameReader.release();
                this.renderer = null;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Moves decoding toward positionUs. The sequential path seeks the extractor only when it has
     * to, marks a pending seek with its target, and runs one decode step on the calling thread.
     */
    public final void seekTo(long positionUs) {
        MediaExtractor mediaExtractor = this.extractor;
        DecoderCallbacks callbacks = this.callbacks;
        AtomicBoolean drainFlag = this.drainPending;
        AtomicBoolean outputFlag = this.outputDone;
        AtomicBoolean inputFlag = this.inputDone;
        // The direct path seeks to the preceding key frame and records the position in lastSeekUs;
        // failures are reported and stop the decoder.
        if (!this.sequentialMode) {
            inputFlag.set(false);
            outputFlag.set(false);
            drainFlag.set(false);
            try {
                mediaExtractor.seekTo(positionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                checkSampleAndFlush();
                this.lastSeekUs = positionUs;
                callbacks.getClass();
                return;
            } catch (Exception e) {
                ErrorHolder errorHolder = (ErrorHolder) callbacks.u;
                Function1<Throwable, Unit> handler = errorHolder.handler;
                handler.invoke(e);
                stop();
                return;
            }
        }
        // Positions at or past the end are ignored.
        if (positionUs >= this.durationUs) {
            return;
        }
        // Frame numbers come from integer division. With a 33333 µs interval, 100000 and 120000
        // are both frame 3 and the seek does nothing. A previousPositionUs of -1 gives frame 0,
        // which always passes the test below.
        long previousFrame = this.previousPositionUs / this.frameIntervalUs;
        long targetFrame = positionUs / this.frameIntervalUs;
        if (previousFrame != targetFrame || previousFrame <= 0) {

            // A negative search result encodes the insertion point; step back to the preceding key frame
            int previousKeyIndex = Collections.binarySearch(this.syncSamples, this.previousPositionUs);
            if (previousKeyIndex < 0) {
                // With key frames [0, 2000000, 4000000] and a position of 3000000, the search
                // returns -3 and this gives 1, the key frame at 2000000.
                previousKeyIndex = -(previousKeyIndex + 2);
            }
            if (previousKeyIndex < 0) {
                // A position before the first key frame gives -1, which is clamped to the first
                // key frame.
                previousKeyIndex = 0;
            }
            int targetKeyIndex = Collections.binarySearch(this.syncSamples, positionUs);
            if (targetKeyIndex < 0) {
                targetKeyIndex = -(targetKeyIndex + 2);
            }
            if (targetKeyIndex < 0) {
                targetKeyIndex = 0;
            }
            inputFlag.set(false);
            outputFlag.set(false);
            drainFlag.set(false);
            // Marks the seek and its target before the extractor moves or the step runs.
            this.seekPending.set(Boolean.TRUE);
            this.seekTargetUs = positionUs;
            // Seeks only when the target lies under a different key frame or in an earlier frame.
            // With key frames at 0 and 2 s, a move from 0.5 s to 1.5 s keeps the extractor where
            // it is and decodes forward.
            if (previousKeyIndex != targetKeyIndex || targetFrame < previousFrame) {
                mediaExtractor.seekTo(((Number) this.syncSamples.get(targetKeyIndex)).longValue(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                checkSampleAndFlush();
            }
            // Runs a decode step now, on the calling thread, through runSafely.
            runSafely(new DecodeStep(this));
        }
    }

    /**
     * Probes the extractor's current sample after a seek; the values are discarded, and an
     * exception only sets sampleFailed.
     */
    public final void checkSampleAndFlush() {
        MediaExtractor mediaExtractor = this.extractor;
        try {
            mediaExtractor.getSampleTime();
            mediaExtractor.getSampleFlags();
            mediaExtractor.getSampleTrackIndex();
        } catch (Exception exception) {
            this.sampleFailed = true;
        }

        if (this.needsFlush.get()) {
            MediaCodec mediaCodec = this.codec;
            if (mediaCodec != null) {
                // Flushing drops the input and output buffers the codec holds from before the
                // seek.
                mediaCodec.flush();
            }
        }
    }

    /**
     * The offscreen renderer's frame-available callback (on its frame thread): meets
     * renderOutputBuffer at the frame barrier so the frame is drawn once it has arrived. A failed
     * wait is dropped, and an interrupt is kept.
     */
    public final Unit onFrameAvailable(long timeUs) {
        try {
            frameBarrier.await();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        // Returns Unit as the result the Kotlin callback type expects.
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Gives, for example, "0 - [video/avc] - [" followed by the format's own text and a
        // closing bracket.
        return index + " - [" + mime + "] - [" + format + "]";
    }
}
