package app.audio.pipe

import com.gardalix.audio.pipeline.AsyncEmitter
import com.gardalix.audio.pipeline.AudioPipe
import com.gardalix.audio.pipeline.ProcessedAudio
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the export's continuation with the pipe's result or error and hands each progress to
 * [onProgress]. Cancelling the continuation cancels the pipe.
 */
class PipeObserver(
    private val cont: CancellableContinuation<AudioPipe.EncodingInfo>,
    private val onProgress: (Float) -> Unit
) : AsyncEmitter<ProcessedAudio<AudioPipe.EncodingInfo>> {

    override fun onCancel(cancelAction: Function0<Unit>) {
        cont.invokeOnCancellation { cancelAction() }
    }

    override fun onProgress(`object`: ProcessedAudio<AudioPipe.EncodingInfo>) {
        onProgress(`object`.progress)
    }

    override fun onComplete(`object`: ProcessedAudio<AudioPipe.EncodingInfo>) {
        if (cont.isActive) cont.resume(`object`.value!!)
    }

    override fun onError(t: Throwable) {
        if (cont.isActive) cont.resumeWithException(t)
    }
}
