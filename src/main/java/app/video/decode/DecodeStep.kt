package app.video.decode

import android.media.MediaCodec
import app.actions.Action
import app.font.ErrorHolder

/**
 * One decode pass of a VideoDecoder: feeds at most one sample and polls one output buffer per
 * iteration, up to 151 iterations, until a frame is rendered, the pass fails, or the decoder is
 * neither playing nor seeking. While a seek is pending, frames before the seek target are dropped.
 */
class DecodeStep(private val decoder: VideoDecoder) : Action {
    override fun invoke() {
        val codec = decoder.codec ?: return
        val state = decoder.state
        if (state.get() == PlayerState.Stopped) return
        val sequentialMode = decoder.sequentialMode
        if (state.get() == PlayerState.Paused) {
            // A paused decoder does no work; outside sequential mode it sleeps 100 ms.
            if (!sequentialMode) Thread.sleep(100L)
            return
        }
        val drainPending = decoder.drainPending
        val inputDone = decoder.inputDone
        val seekPending = decoder.seekPending
        var rendered = drainPending.get() && inputDone.get()
        var iteration = 0
        var failed = false
        var timedOut: Boolean
        do {
            if (!drainPending.get()) {
                val inputIndex = codec.dequeueInputBuffer(0L)
                if (inputIndex >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputIndex)
                    if (inputBuffer != null) {
                        val extractor = decoder.extractor
                        val sampleSize = extractor.readSampleData(inputBuffer, 0)
                        val sampleFlags = if (!sequentialMode) extractor.sampleFlags else 0
                        if (sampleSize < 0) {
                            // No more samples: an empty end-of-stream buffer is queued and input stops.
                            codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            drainPending.set(true)
                        } else {
                            codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.sampleTime, sampleFlags)
                            drainPending.set(!extractor.advance())
                        }
                    }
                }
            }
            timedOut = iteration >= 150
            iteration++
            val info = MediaCodec.BufferInfo()
            val outputIndex = codec.dequeueOutputBuffer(info, 0L)
            when {
                outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // With no output ready, an ended input ends the pass instead of spinning.
                    rendered = drainPending.get()
                    inputDone.set(rendered)
                }
                outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> Unit
                outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> codec.outputFormat
                outputIndex >= 0 -> {
                    if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || info.size <= 0 || info.presentationTimeUs < 0L) {
                        inputDone.set(true)
                        decoder.outputDone.set(false)
                    }
                    if (info.size != 0) {
                        decoder.needsFlush.set(true)
                        decoder.lastSeekUs = info.presentationTimeUs
                        if (timedOut && sequentialMode) {
                            // On the last iteration the available frame is shown even if the seek
                            // has not reached its target, so the pass does not end without output.
                            decoder.renderOutputBuffer(outputIndex, info)
                            decoder.previousPositionUs = decoder.seekTargetUs
                        } else {
                            if (seekPending.get() && decoder.lastSeekUs >= decoder.seekTargetUs) {
                                decoder.previousPositionUs = decoder.seekTargetUs
                                seekPending.set(false)
                            }
                            if (drainPending.get() || !seekPending.get()) {
                                decoder.renderOutputBuffer(outputIndex, info)
                                rendered = true
                            } else {
                                codec.releaseOutputBuffer(outputIndex, false)
                            }
                        }
                    } else {
                        codec.releaseOutputBuffer(outputIndex, false)
                    }
                }
                else -> {
                    (decoder.callbacks.u as ErrorHolder).handler(Error("Unexpected media decoder status: $outputIndex"))
                    failed = true
                }
            }
            // Reaching the iteration limit without a frame ends the pass; no error is reported.
            if (timedOut && !rendered) failed = true
        } while (!timedOut && !failed && !rendered && (state.get() == PlayerState.Playing || seekPending.get()))
        // Outside sequential mode, a seek cut short by the pass limit stays pending so the next
        // call continues it.
        if (!timedOut || sequentialMode) seekPending.set(false)
        if (inputDone.get() && !decoder.outputDone.get()) {
            decoder.outputDone.set(true)
        }
    }
}
