/*
 * Forwards a SurfaceTexture frame-available event to the frame reader's target callback. It passes
 * the timestamp of the reader's own texture, converted from nanoseconds to microseconds.
 */
package app.video.decode;


import android.graphics.SurfaceTexture;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameReader frameReader;

    public FrameListener(FrameReader frameReader) {
        this.frameReader = frameReader;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FrameReader frameReader = this.frameReader;
        frameReader.target.invoke(Long.valueOf(((SurfaceTexture) frameReader.cache).getTimestamp() / 1000));
    }
}
