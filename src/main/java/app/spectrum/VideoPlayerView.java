/*
 * Manages an inline video preview inside a FrameLayout. It creates a TextureView for the current
 * source, builds a player on it through PrepareSurfaceCoroutine and tears the player down through
 * ReleasePlayerCoroutine, both launched on its own main scope. setSource decides whether to show
 * the preview and starts that cycle, seekTo moves a running decoder, and fitTextureView sizes the
 * texture to fit a bound. The listener and coroutine classes read and write fields such as player,
 * inputStream and playing directly.
 */
package app.spectrum;

import android.util.Size;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.audio.MuxerSink;
import app.audio.state.ImportedFile;
import app.audio.export.PlaybackController;
import app.engine.EngineBridge;
import app.font.ErrorHolder;
import app.popup.OutlineProvider;
import app.screen.ViewUtils;
import app.toolbar.TooltipController;
import app.video.decode.PlayerState;
import app.video.decode.VideoDecoder;
import app.video.decode.VideoPlayer;
import com.gardalix.talnevia.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public final class VideoPlayerView {
    public final MuxerSink context;
    public final CoroutineScope scope;
    public final TooltipController tooltip;
    public final FrameLayout container;
    public TextureView textureView;
    /**
     * The stream the current player was built from: it is replaced only after a new player is
     * built and is closed when the player is released.
     */
    public FileInputStream inputStream;
    public long position;
    public PlaybackController pendingState;
    public PlaybackController playbackSettings;
    public final ImageButton playButton;
    /**
     * Null whenever no player exists; PrepareSurfaceCoroutine sets it and ReleasePlayerCoroutine
     * clears it.
     */
    public ErrorHolder player;
    public final EngineBridge playerFactory;
    public boolean playing;
    public final View placeholder;
    public ImportedFile source;
    /**
     * Player setup and teardown are launched here, while scope only receives layout-update
     * launches.
     */
    public final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    /**
     * The position PrepareSurfaceCoroutine seeks to after it starts a new player.
     */
    public final AtomicLong seekPosition = new AtomicLong(0);
    public final AtomicLong lastPosition = new AtomicLong(-1);
    public final ArrayList samples = new ArrayList();
    public final ImageButton closeButton;
    public boolean showing = true;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(true);
    public final SurfaceListener surfaceListener = new SurfaceListener(this);

    public VideoPlayerView(View view, MuxerSink muxerSink, CoroutineScope coroutineScope, TooltipController tooltipController, EngineBridge engineBridge) {
        Intrinsics.checkNotNullParameter(engineBridge, "videoPlayerFactory");
        this.context = muxerSink;
        this.scope = coroutineScope;
        this.tooltip = tooltipController;
        this.playerFactory = engineBridge;
        this.container = (FrameLayout) ViewUtils.requireViewById(view, R.id.container_video_decoder);
        this.placeholder = ViewUtils.requireViewById(view, R.id.overlay_placeholder);
        this.playButton = (ImageButton) ViewUtils.requireViewById(view, R.id.button_play);
        this.closeButton = (ImageButton) ViewUtils.requireViewById(view, R.id.button_close);
        // The view starts in the playing state until setSource applies any settings.
        this.playing = true;
        this.playButton.setOnClickListener(new PlaybackClickListener(this, 0));
        this.closeButton.setOnClickListener(new PlaybackClickListener(this, 1));
        // bound function reference to tooltipController.hide()
        tooltipController.launchCallback(() -> { tooltipController.hide(); return Unit.INSTANCE; });
        float dimension = this.container.getResources().getDimension(R.dimen.spectrum_corner_radius);
        // Clipping to the outline rounds the preview's corners by the spectrum corner radius.
        this.container.setClipToOutline(true);
        this.container.setOutlineProvider(new OutlineProvider(2, dimension));
    }

    public static final void seekTo(VideoPlayerView videoPlayerView, long j) {
        ErrorHolder errorHolder = videoPlayerView.player;
        if (errorHolder != null) {
            VideoPlayer videoPlayer = errorHolder.target;
            VideoDecoder videoDecoder = (VideoDecoder) videoPlayer.state;
            // The target is clamped to the decoder's duration: a request of 9,000,000 with
            // durationUs 5,000,000 becomes 5,000,000, and without a decoder the request passes
            // unchanged.
            long min = videoDecoder == null ? j : Math.min(videoDecoder.durationUs, j);
            ReentrantLock reentrantLock = (ReentrantLock) videoPlayer.lock;
            // Holding the player's lock keeps its state from changing between the check and the
            // seek, and seeks in any state other than Playing or Paused are dropped.
            reentrantLock.lock();
            try {
                if (videoPlayer.getPlayerState() == PlayerState.Playing || videoPlayer.getPlayerState() == PlayerState.Paused) {
                    VideoDecoder videoDecoder2 = (VideoDecoder) videoPlayer.state;
                    if (videoDecoder2 != null) {
                        videoDecoder2.seekTo(Math.min(videoDecoder2.durationUs, min));
                    }
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public final void fitTextureView(Size size, Size size2) {
        TextureView textureView = this.textureView;
        if (textureView == null) {
            return;
        }
        // The larger ratio scales both sides, so the result fits inside size2 and keeps its aspect
        // ratio: 1920x1080 into 960x960 gives ratios 2 and 1.125, so the scale is 2 and the result
        // is 960x540.
        float max = Math.max((float) size.getWidth() / size2.getWidth(), (float) size.getHeight() / size2.getHeight());
        int ceil = (int) Math.ceil(size.getWidth() / max);
        int ceil2 = (int) Math.ceil(size.getHeight() / max);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ceil, ceil2);
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
    }

    public final void setSource(ImportedFile importedFile) {
        PlaybackController playbackController = this.playbackSettings;
        boolean z = true;
        // With no settings the preview is shown and plays; otherwise it follows the settings'
        // active and initialized flags.
        this.showing = playbackController == null || playbackController.active;
        if (playbackController != null) {
            z = playbackController.initialized;
        }
        this.playing = z;
        this.source = importedFile;
        File file = importedFile != null ? importedFile.original : null;
        ReleasePlayerCoroutine releasePlayerCoroutine = new ReleasePlayerCoroutine(this, null);
        CoroutineScope coroutineScope = this.mainScope;
        // The old player is released on every call, even when the new source is null.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, releasePlayerCoroutine);
        // Removing the texture here and adding it again below gives each shown source a fresh
        // TextureView.
        setTextureVisible(false);
        if (file == null || !this.showing) {
            return;
        }
        setTextureVisible(true);
        TextureView textureView = this.textureView;
        // A texture that already has its surface is prepared at once; otherwise the surface
        // listener starts preparation when the surface appears.
        if (textureView != null && textureView.isAvailable()) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareSurfaceCoroutine(this, null));
            return;
        }
        TextureView textureView2 = this.textureView;
        if (textureView2 == null) {
            return;
        }
        textureView2.setSurfaceTextureListener(this.surfaceListener);
    }

    public final void setTextureVisible(boolean z) {
        FrameLayout frameLayout = this.container;
        if (z) {
            TextureView textureView = new TextureView(frameLayout.getContext());
            textureView.setId(R.id.texture_video_decoder);
            this.textureView = textureView;
            // Index 0 places the texture below the container's other children, so they draw over
            // it.
            frameLayout.addView(textureView, 0);
            frameLayout.setVisibility(View.VISIBLE);
            return;
        }
        View findViewById = frameLayout.findViewById(R.id.texture_video_decoder);
        if (findViewById != null) {
            frameLayout.removeView(findViewById);
        }
        // GONE takes the container out of layout, not just out of sight.
        frameLayout.setVisibility(View.GONE);
    }
}
