package app.audio.processing

/**
 * Options of the waveform processing: buffer size in samples, the generator, the scope it runs
 * in and the last generation cached by the presenter.
 */
class ProcessingOptions {
    @JvmField var bufferSize: Int = 0
    @JvmField var generator: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var cache: Any? = null
}
