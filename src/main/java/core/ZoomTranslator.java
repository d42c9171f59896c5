package core;

/**
 * Time to pixel scale shared by the waveform, markers and time ruler views. The scale never goes
 * below the view's minimum px/s. A view with no minimum (the whole-song overview) starts time zero
 * at its left edge; a zoomable view keeps the current time at its centre.
 */
public final class ZoomTranslator {
    public float pxPerMs;
    public float offsetRatio = 0.5f;

    public final void setScale(float pxPerSecond, float minPxPerSecond) {
        this.pxPerMs = Math.max(pxPerSecond, minPxPerSecond) / 1000.0f;
        this.offsetRatio = minPxPerSecond > 0.0f ? 0.5f : 0.0f;
    }
}
