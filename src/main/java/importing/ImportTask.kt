package importing

import app.audio.MuxerSink
import com.gardalix.audio.codecs.wav.WavFile
import com.gardalix.audio.codecs.wav.WavFileException
import com.gardalix.audio.pipeline.AsyncEmitter
import com.gardalix.audio.pipeline.AudioPipe
import com.gardalix.audio.pipeline.ProcessedAudio
import com.gardalix.audio.pipeline.input.AndroidMediaInput
import com.gardalix.audio.pipeline.input.WavInput
import com.gardalix.audio.pipeline.output.WavOutput
import com.gardalix.audio.pipeline.processor.AudioCoreResampler
import com.gardalix.audio.pipeline.processor.InputFormatFilter
import com.gardalix.audio.pipeline.processor.MonoToStereoProcessor
import com.gardalix.audio.pipeline.processor.ResamplerProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Turns an imported file into a 16-bit WAV file at the output sample rate (sink.trackIndex), at
 * most stereo, for the engine. 16-bit WAV input goes through the SDK's own WAV decoder, anything
 * else through Android's MediaExtractor and MediaCodec. Progress goes to onProgress from 0 to 1; a
 * failure (not audio, unsupported format, decoder error) is thrown from the call.
 */
class ImportTask(
    private val input: File,
    private val sink: MuxerSink,
    private val output: File,
    private val onProgress: (Double) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    private class ImportPipe(input: AudioPipe.Input, output: AudioPipe.Output) :
        AudioPipe<AudioPipe.EncodingInfo, AudioPipe.Input, AudioPipe.Output>(input, output)

    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (isWav(input)) WavInput(input.absolutePath) else AndroidMediaInput(input.absolutePath)
        val pipe = ImportPipe(source, WavOutput(output))
            .chunkProcessor(InputFormatFilter())
            .chunkProcessor(MonoToStereoProcessor())
            .chunkProcessor(ResamplerProcessor(AudioCoreResampler(), sink.trackIndex))
        suspendCancellableCoroutine<Unit> { cont ->
            pipe.onSubscribe.subscribe(object : AsyncEmitter<ProcessedAudio<AudioPipe.EncodingInfo>> {
                override fun onCancel(cancelAction: Function0<Unit>) {
                    cont.invokeOnCancellation { cancelAction() }
                }

                override fun onProgress(`object`: ProcessedAudio<AudioPipe.EncodingInfo>) {
                    onProgress(`object`.progress.toDouble())
                }

                override fun onComplete(`object`: ProcessedAudio<AudioPipe.EncodingInfo>) {
                    onProgress(`object`.progress.toDouble())
                    cont.resume(Unit)
                }

                override fun onError(t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }

    /**
     * A RIFF/WAVE file of 16-bit PCM, which is what the WAV decoder and the pipe's format filter
     * take; other WAV files (24-bit, float) go through MediaCodec, which gives 16-bit PCM.
     */
    private fun isWav(file: File): Boolean {
        val header = ByteArray(12)
        val read = FileInputStream(file).use { it.read(header) }
        if (read != 12 || String(header, 0, 4, Charsets.US_ASCII) != "RIFF" ||
            String(header, 8, 4, Charsets.US_ASCII) != "WAVE"
        ) {
            return false
        }
        return try {
            val wav = WavFile.openWavFile(file)
            val bytesPerSample = wav.bytesPerSample
            wav.close()
            bytesPerSample == 2
        } catch (e: WavFileException) {
            false
        }
    }
}
