package app.video.decode;


import android.graphics.SurfaceTexture;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameReader helper;

    public FrameListener(FrameReader multiHelper) {
        this.helper = multiHelper;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // SurfaceTexture timestamps are in nanoseconds; dividing by 1000 hands the callback
        // microseconds, e.g. 33_366_000 ns becomes 33_366 µs.
        FrameReader multiHelper = this.helper;
        multiHelper.target.invoke(Long.valueOf(((SurfaceTexture) multiHelper.cache).getTimestamp() / 1000));
    }
}
