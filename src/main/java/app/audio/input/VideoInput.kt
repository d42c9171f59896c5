package app.audio.input

import java.io.InputStream

/**
 * A song or video to import: AudioSession's download copies its stream into the cache under its
 * file name (or the content's hash when it has none).
 */
interface VideoInput {
    val title: String?
    val subtitle: String?
    fun getFileName(): String?
    fun openStream(): InputStream
    /** The size in bytes, or 0 or less when unknown. */
    fun getSize(): Long
}
