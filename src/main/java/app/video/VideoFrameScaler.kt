package app.video

import android.net.Uri
import android.util.SizeF
import app.media.transform.transformMedia

object VideoFrameScaler {
    /** Key frame every second, so the preview player can seek anywhere fast. */
    private const val I_FRAME_INTERVAL_SECONDS = 1f

    /**
     * Writes a video-only copy of [job]'s input at [size] into its output; progress goes to
     * [onProgress] from 0 to 1.
     */
    suspend fun scale(size: SizeF, onLayout: () -> Unit, job: VideoJob, onProgress: (Double) -> Unit) {
        transformMedia(
            job.toolkit,
            Uri.fromFile(job.input),
            size.width.toInt(),
            size.height.toInt(),
            I_FRAME_INTERVAL_SECONDS,
            job.output.absolutePath,
            { percent -> onProgress(percent / 100.0) },
            onLayout,
        )
    }
}
