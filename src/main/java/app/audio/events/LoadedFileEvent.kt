package app.audio.events

import app.audio.input.VideoInput
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * A song's original already in the cache ("<audioId>.original"), reloaded at launch: its name
 * without ".original" is the audio id, so the download finds and reuses the file.
 */
class LoadedFileEvent(private val file: File) : VideoInput {
    override val title: String? get() = null
    override val subtitle: String? get() = null
    override fun getFileName(): String = file.nameWithoutExtension
    override fun openStream(): InputStream = FileInputStream(file)
    override fun getSize(): Long = file.length()
    override fun toString() = "LoadedFileEvent($file)"
}
