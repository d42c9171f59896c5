package app.audio.setup

import com.gardalix.audio.pipeline.AudioPipe
import com.gardalix.audiocore.generated.TalneViaEngine

/**
 * The export pump's input: the engine renders the song at its speed, pitch and loop
 * (startExport, then getExportedFrames chunk by chunk until it gives none, then endExport) as
 * interleaved stereo floats, turned here into 16-bit PCM. Progress counts rendered frames against
 * the frame count startExport announces.
 */
class ExportSource(
    private val engine: TalneViaEngine,
    private var metaData: AudioPipe.MetaData
) : AudioPipe.Input("engine", "PCM") {

    private var framesRead = 0L
    private var ended = false
    private var chunk = ByteArray(0)

    override fun onPreProcess() {
        val frames = engine.startExport().toLong()
        metaData = AudioPipe.MetaData(
            metaData.channels,
            frames,
            frames * 1000 / metaData.samplingRate,
            metaData.samplingRate,
            metaData.bytesPerSample
        )
    }

    override fun obtainMetaData(): AudioPipe.MetaData = metaData

    override fun dataRead(): Long = framesRead

    override fun endOfStream(): Boolean = ended

    override fun readChunk(): Boolean {
        if (ended) return false
        val samples = engine.getExportedFrames(CHUNK_FRAMES)
        if (samples.isEmpty()) {
            ended = true
            return false
        }
        val bytes = ByteArray(samples.size * 2)
        for (i in samples.indices) {
            val value = (samples[i].coerceIn(-1f, 1f) * Short.MAX_VALUE).toInt()
            bytes[2 * i] = value.toByte()
            bytes[2 * i + 1] = (value shr 8).toByte()
        }
        chunk = bytes
        framesRead += samples.size / metaData.channels
        return true
    }

    override fun obtainLastChunk(): ByteArray = chunk

    override fun onPostProcess(info: AudioPipe.ProcessInfo?) {
        engine.endExport()
    }

    companion object {
        const val CHUNK_FRAMES = 4096
    }
}
