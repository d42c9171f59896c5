package app.audio.request

import app.audio.state.ImportedFile

/** What the export menu item asks for: the loaded song, and WAV instead of AAC. */
class ExportRequest(@JvmField val track: ImportedFile, @JvmField val asWav: Boolean)
