package app.factories;

import kotlin.text.StringsKt;

import app.gl.EglCore;
import app.gl.EglSurface;
import app.gl.TextureReader;

import logging.Logger2;
import logging.LoggerHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import render.WaveformRenderer;

import android.graphics.SurfaceTexture;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.F_2;

import app.ui.compose2.MultiplexFunction;
import app.font.ErrorHolder;
import app.screen.ViewUtils;
import app.video.decode.FrameListener;
import app.video.decode.PlayerState;
import app.video.decode.VideoDecoder;

import com.gardalix.talnevia.waveform.WaveformView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

// Each constructor gives the five slots their own meaning for one component.
public final class MultiHelper {
    public final Object fourth;
    public Object fifth;
    public Object first;
    public Object second;
    public Object third;

    public MultiHelper(F_2 owner, Surface surface) {
        first = owner;
        second = surface;
        fourth = new ReentrantLock();
    }

    public MultiHelper(int width, int height, float scale, MultiplexFunction callback) {
        first = callback;
        EglCore eglCore = new EglCore();
        EGLDisplay currentDisplay = (EGLDisplay) (eglCore.display = EGL14.EGL_NO_DISPLAY);
        EGLContext currentContext = (EGLContext) (eglCore.context = EGL14.EGL_NO_CONTEXT);
        if (currentDisplay != EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("EGL already set up");
        }
        EGLContext sharedContext = EGL14.EGL_NO_CONTEXT;
        // The EGL setup failures below throw; they are not logged and skipped.
        EGLDisplay display = EGL14.eglGetDisplay(0);
        eglCore.display = display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            eglCore.display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        if (currentContext == EGL14.EGL_NO_CONTEXT) {
            int[] attribList = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344, 0, 12344};
            // These two writes replace the pair just before the final terminator in the attribute
            // list.
            attribList[10] = 12339;
            attribList[11] = 1;
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            EGLConfig config;
            // At most one config is requested. No match is logged and then turned into an
            // exception.
            if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0, 1, numConfigs, 0)) {
                LoggerHolder.LOGGER.getClass();
                Logger2.error("unable to find RGB8888 / EGLConfig");
                config = null;
            } else {
                config = configs[0];
            }
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            EGLContext createdContext = EGL14.eglCreateContext(display, config, sharedContext, new int[]{12440, 2, 12344}, 0);
            EglCore.checkEglError("eglCreateContext");
            eglCore.config = config;
            eglCore.context = createdContext;
        }
        int[] clientVersion = new int[1];
        EGL14.eglQueryContext(display, (EGLContext) eglCore.context, 12440, clientVersion, 0);
        Logger2 logger = LoggerHolder.LOGGER;
        String message = "EGLContext created, client version " + clientVersion[0];
        logger.getClass();
        Logger2.info(message);
        EglSurface surfaceHolder = new EglSurface();
        surfaceHolder.eglCore = eglCore;
        surfaceHolder.surface = EGL14.EGL_NO_SURFACE;
        int[] surfaceAttribs = {12375, width, 12374, height, 12344};
        // The offscreen surface matches the requested width and height.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, (EGLConfig) eglCore.config, surfaceAttribs, 0);
        EglCore.checkEglError("eglCreatePbufferSurface");
        if (surface == null) {
            throw new IllegalStateException("surface was null");
        }
        surfaceHolder.surface = surface;
        second = surfaceHolder;
        // Frame-available callbacks are delivered on this dedicated thread's looper, not on the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread("FrameHandlerThread");
        handlerThread.start();
        surfaceHolder.makeCurrent();
        TextureReader textureReader = new TextureReader(scale, width, height);
        fifth = textureReader;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureReader.textureId);
        third = surfaceTexture;
        // fourth is the Surface that producers render into; its frames arrive at surfaceTexture.
        surfaceTexture.setOnFrameAvailableListener(new FrameListener(this), new Handler(handlerThread.getLooper()));
        fourth = new Surface(surfaceTexture);
    }

    public MultiHelper(CoroutineScope scope, View view) {
        WaveformView mainWaveform = (WaveformView) ViewUtils.requireViewById(view, 2131362314);
        WaveformView secondaryWaveform = (WaveformView) ViewUtils.requireViewById(view, 2131362302);
        View overlayView = ViewUtils.requireViewById(view, 2131362301);
        second = scope;
        first = mainWaveform;
        third = secondaryWaveform;
        fourth = overlayView;
    }

    /**
     * Looks up the index range for the view's lines-per-second. When the key is missing, it only
     * logs a warning and does not invalidate.
     */
    public static final void fillWaveform(MultiHelper helper, Map map, WaveformView view) {
        IntProgression range = (IntRange) map.get(view.getLinesPerSec());
        if (range == null) {
            Logger2 logger = LoggerHolder.LOGGER;
            String message = "fillWaveform: " + view.getLinesPerSec() + " is not in " + map;
            logger.getClass();
            Logger2.warn(message);
        } else {
            WaveformRenderer renderer = view.waveformRenderer;
            float spacing = renderer.lineMetrics.x;
            float[] input = view.samples;
            float[] output = renderer.lines;
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(output, "output");
            if (input.length != 0) {
                if (output.length == 0) {
                    throw new IllegalStateException("Output array cannot be empty");
                }
                int startIndex = range.getFirst();
                // output holds x,y pairs, and each input pair produces two points sharing one x,
                // so output runs at twice the input index. Example: first 4, last 10 and spacing 2
                // give 3 pairs. The first pair writes output[8..11] as (4, input[4]) and (4,
                // input[5]).
                int outIndex = startIndex * 2;
                int pairCount = (range.getLast() - startIndex) / 2;
                // Each sample pair becomes two points sharing the same x position.
                for (int i = 0; i < pairCount; i++) {
                    float xPosition = output[outIndex] = (startIndex / 2 + i) * spacing;
                    int sampleIndex = i * 2 + startIndex;
                    output[outIndex + 1] = input[sampleIndex];
                    int lastSlot = outIndex + 3;
                    output[outIndex + 2] = xPosition;
                    outIndex += 4;
                    output[lastSlot] = input[sampleIndex + 1];
                }
            }
            view.postInvalidate();
        }
    }

    /**
     * A throwaway extractor builds the sync-frame index and frame interval. A second extractor is
     * then used for playback. Without a video track the interval is 0 and the sync list is empty.
     */
    public boolean setDataSource(FileDescriptor fd) throws IOException {
        List syncSamples = CollectionsKt.emptyList();
        // A first extractor only reads the sync-frame index.
        MediaExtractor probeExtractor = new MediaExtractor();
        probeExtractor.setDataSource(fd);
        VideoDecoder probeDecoder = findVideoTrack(probeExtractor);
        long frameInterval;
        if (probeDecoder != null) {
            probeExtractor.selectTrack(probeDecoder.index);
            probeDecoder.indexKeyFrames();
            syncSamples = probeDecoder.syncSamples;
            frameInterval = probeDecoder.frameIntervalUs;
        } else {
            frameInterval = 0L;
        }
        if (probeDecoder != null) {
            probeDecoder.releaseDecoder();
        }
        probeExtractor.release();
        Number number = frameInterval;
        List samples = (List) syncSamples;
        long frameIntervalUs = number.longValue();
        // third is set before setDataSource, so stopPlayback can release this extractor even if
        // setup stops here.
        MediaExtractor mediaExtractor = new MediaExtractor();
        third = mediaExtractor;
        mediaExtractor.setDataSource(fd);
        VideoDecoder decoder = findVideoTrack(mediaExtractor);
        // fifth is assigned only when a video track exists. On failure the earlier decoder stays
        // in fifth and is released by stopPlayback.
        if (decoder == null) {
            stopPlayback();
            return false;
        }
        Intrinsics.checkNotNullParameter(samples, "<set-?>");
        decoder.syncSamples = samples;
        decoder.frameIntervalUs = frameIntervalUs;
        fifth = decoder;
        mediaExtractor.selectTrack(decoder.index);
        mediaExtractor.seekTo(0L, 0);
        return true;
    }

    public PlayerState getPlayerState() {
        VideoDecoder decoder = (VideoDecoder) this.fifth;
        PlayerState playerState;
        if (decoder != null) {
            AtomicReference stateRef = decoder.state;
            if (stateRef != null) {
                playerState = (PlayerState) stateRef.get();
                if (playerState != null) {
                    return playerState;
                }
            }
        }
        playerState = PlayerState.Initial;
        return playerState;
    }

    public VideoDecoder findVideoTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
            String string = trackFormat.getString("mime");
            if (string != null && StringsKt.startsWith(string, "video/", false)) {
                Surface surface = (Surface) this.second;
                F_2 owner = (F_2) first;
                return new VideoDecoder(i, string, trackFormat, extractor, owner, surface);
            }
        }
        return null;
    }

    /**
     * Only a Playing or Paused decoder is signalled to stop. Its decode thread gets up to 5
     * seconds to finish. Failures are reported through the decoder's error callback.
     */
    public void stopPlayback() {
        PlayerState playerState = getPlayerState();
        PlayerState stopped = PlayerState.Stopped;
        if (playerState != stopped) {
            VideoDecoder decoder = (VideoDecoder) this.fifth;
            if (decoder != null) {
                try {
                    Object current = decoder.state.get();
                    PlayerState playing = PlayerState.Playing;
                    AtomicReference stateRef = decoder.state;
                    if (current == playing || stateRef.get() == PlayerState.Paused) {
                        stateRef.set(stopped);
                        Thread thread = decoder.decodeThread;
                        if (thread != null) {
                            thread.join(5000L);
                        }
                        decoder.decodeThread = null;
                        decoder.stop();
                    }
                } catch (Exception e) {
                    ((MultiplexFunction) ((ErrorHolder) decoder.callbacks.u).handler).invoke(e);
                    decoder.stop();
                }
            }
        }
        // Whatever the earlier state, the decoder ends at Initial and its codec is released.
        PlayerState initial = PlayerState.Initial;
        VideoDecoder decoder = (VideoDecoder) this.fifth;
        if (decoder != null) {
            AtomicReference stateRef = decoder.state;
            if (stateRef != null) {
                stateRef.set(initial);
            }
        }
        VideoDecoder currentDecoder = (VideoDecoder) this.fifth;
        if (currentDecoder != null) {
            currentDecoder.releaseDecoder();
        }
        // third is cleared after release, so a repeated call does not release the extractor twice.
        MediaExtractor mediaExtractor = (MediaExtractor) this.third;
        if (mediaExtractor == null) {
            return;
        }
        mediaExtractor.release();
        this.third = null;
    }

    /**
     * Runs under the lock. It starts only from the Stopped state and does nothing without a
     * decoder.
     */
    public void start2() {
        ReentrantLock lock = (ReentrantLock) this.fourth;
        lock.lock();
        try {
            if (getPlayerState() == PlayerState.Stopped) {
                VideoDecoder decoder = (VideoDecoder) this.fifth;
                if (decoder != null) {
                    boolean immediateMode = decoder.sequentialMode;
                    // A frame interval of 0 means the sync index has not been built yet.
                    if (immediateMode && decoder.frameIntervalUs == 0L) {
                        decoder.indexKeyFrames();
                    }
                    try {
                        decoder.state.set(PlayerState.Playing);
                        // Non-immediate mode decodes on its own thread. Immediate mode creates the
                        // codec on the calling thread.
                        if (!immediateMode) {
                            Thread thread = new Thread(decoder, "MediaPlayer");
                            decoder.decodeThread = thread;
                            thread.start();
                        } else {
                            decoder.prepareDecoder();
                        }
                    } catch (Exception e) {
                        ((MultiplexFunction) ((ErrorHolder) decoder.callbacks.u).handler).invoke(e);
                        decoder.stop();
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
