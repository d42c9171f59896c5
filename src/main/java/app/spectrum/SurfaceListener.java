package app.spectrum;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ties player setup and teardown to the lifetime of the texture's surface.
 */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoPlayerView owner;

    public SurfaceListener(VideoPlayerView videoPlayerView) {
        this.owner = videoPlayerView;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        VideoPlayerView videoPlayerView = this.owner;
        PrepareSurfaceCoroutine prepareSurfaceCoroutine = new PrepareSurfaceCoroutine(videoPlayerView, null);
        // Preparation waits for this callback when setSource found the texture not yet available.
        H7.D_2.x(videoPlayerView.mainScope, null, null, prepareSurfaceCoroutine, 3);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        VideoPlayerView videoPlayerView = this.owner;
        ReleasePlayerCoroutine releasePlayerCoroutine = new ReleasePlayerCoroutine(videoPlayerView, null);
        // Returning true tells TextureView to release the SurfaceTexture itself once the player
        // release has been handed to mainScope.
        H7.D_2.x(videoPlayerView.mainScope, null, null, releasePlayerCoroutine, 3);
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        // Size changes are ignored. The layout is set through fitTextureView instead.
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
    }
}
