/*
 * Builds a fresh video player for the VideoPlayerView's current source once a texture surface
 * exists. It clears the view's ready flag, samples and position, then drops any old player and
 * stream and opens the source file. It wraps the texture in a Surface, creates the player from the
 * file descriptor, starts it, launches a layout update and seeks to the saved seekPosition.
 * Exceptions raised after the initial result check are shown as tooltip messages instead of
 * propagating.
 */
package app.spectrum;

import android.view.Surface;
import android.view.TextureView;

import app.engine.EngineBridge;
import app.font.ErrorHolder;
import app.audio.state.ImportedFile;
import app.video.decode.VideoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.io.FileDescriptor;
import java.io.FileInputStream;

public final class PrepareSurfaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerView owner;

    public PrepareSurfaceCoroutine(VideoPlayerView videoPlayerView, Continuation continuation) {
        super(2, continuation);
        this.owner = videoPlayerView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareSurfaceCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance and runs its body at once, and the body has no
        // suspension points, so the whole setup finishes inside this call.
        PrepareSurfaceCoroutine prepareSurfaceCoroutine = (PrepareSurfaceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prepareSurfaceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        VideoPlayerView videoPlayerView = this.owner;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The reset happens even when the source or the texture is missing, so any later
            // prepare starts at position 0 with no samples.
            videoPlayerView.ready.set(false);
            videoPlayerView.samples.clear();
            videoPlayerView.position = 0L;
            ImportedFile importedFile = videoPlayerView.source;
            TextureView textureView = videoPlayerView.textureView;
            // Without both a source file and a texture view, no player is built and the view keeps
            // its reset state.
            if (importedFile != null && textureView != null) {
                ErrorHolder errorHolder = videoPlayerView.player;
                if (errorHolder != null) {
                    errorHolder.release();
                }
                // Clearing player before opening the new stream means a failure below leaves no
                // old player referenced.
                videoPlayerView.player = null;
                FileInputStream fileInputStream = videoPlayerView.inputStream;
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                FileInputStream fileInputStream2 = new FileInputStream(importedFile.original);
                Surface surface = null;
                try {
                    EngineBridge engineBridge = videoPlayerView.playerFactory;
                    FileDescriptor fd = fileInputStream2.getFD();
                    Intrinsics.checkNotNullExpressionValue(fd, "getFD(...)");
                    surface = new Surface(textureView.getSurfaceTexture());
                    Object callback = null;
                    // Decoder errors show as tooltip text.
                    kotlin.jvm.functions.Function1<Throwable, Unit> ownerCallback = e -> { videoPlayerView.tooltip.showMessage(e.toString()); return Unit.INSTANCE; };
                    engineBridge.getClass();
                    videoPlayerView.player = new ErrorHolder(fd, surface, callback, ownerCallback);
                } catch (Exception e2) {
                    if (surface != null) {
                        surface.release();
                    }
                    try {
                        fileInputStream2.close();
                    } catch (Exception e3) {
                        e2.addSuppressed(e3);
                    }
                    throw e2;
                }
                // The stream is stored only after the player was built, so the view holds the
                // stream its current player was built from.
                videoPlayerView.inputStream = fileInputStream2;
                VideoPlayer videoPlayer = videoPlayerView.player.target;
                videoPlayer.start();
                SpectrumLayoutUpdate spectrumLayoutUpdate = new SpectrumLayoutUpdate(videoPlayerView, null);
                BuildersKt.launch(videoPlayerView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, spectrumLayoutUpdate);
                // Restores the last requested seek position, which seekTo clamps to the decoder's
                // duration.
                VideoPlayerView.seekTo(videoPlayerView, videoPlayerView.seekPosition.get());
            }
        } catch (Exception e) {
            videoPlayerView.tooltip.showMessage(e.toString());
        }
        return unit;
    }
}
