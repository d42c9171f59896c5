package app.audio.setup

import com.gardalix.audio.pipeline.AudioPipe
import com.gardalix.audio.pipeline.output.AacOutput
import com.gardalix.audio.pipeline.output.WavOutput
import java.io.File

/**
 * Where and how an export is written: 16-bit stereo at the output rate ([deviceId] is the output
 * sample rate the engine renders at), as WAV when [loop] (the request's WAV flag) is set, else as
 * AAC. The file is named from [metadataTitle] in the directory [outputFile].
 */
class ExportSetup(
    outputFile: File,
    loop: Boolean,
    metadataTitle: String,
    durationSec: Double,
    deviceId: Int
) {
    val metaData = AudioPipe.MetaData(
        CHANNELS,
        (durationSec * deviceId).toLong(),
        (durationSec * 1000).toLong(),
        deviceId,
        BYTES_PER_SAMPLE
    )

    val pipeConfig: AudioPipe.Output

    init {
        outputFile.mkdirs()
        pipeConfig = if (loop) {
            WavOutput(File(outputFile, "$metadataTitle.wav").also { it.delete() })
        } else {
            AacOutput(File(outputFile, "$metadataTitle.aac").also { it.delete() }.absolutePath, 0)
        }
    }

    companion object {
        const val CHANNELS = 2
        const val BYTES_PER_SAMPLE = 2
    }
}
