/*
 * Ties the VideoPlayerView's player to the life of its texture surface. When the surface becomes
 * available, a player is prepared, and when it is destroyed the player is released, both as
 * coroutines on the view's main scope. Size changes and frame updates only check their argument.
 */
package app.spectrum;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Launching returns from the framework callback at once, and the preparation runs when the
        // main scope dispatches it.
        BuildersKt.launch(videoPlayerView.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, prepareSurfaceCoroutine);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
        VideoPlayerView videoPlayerView = this.owner;
        ReleasePlayerCoroutine releasePlayerCoroutine = new ReleasePlayerCoroutine(videoPlayerView, null);
        BuildersKt.launch(videoPlayerView.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, releasePlayerCoroutine);
        // Returning true lets TextureView release the SurfaceTexture itself, while the player is
        // torn down separately by the launched coroutine.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "p0");
    }
}
