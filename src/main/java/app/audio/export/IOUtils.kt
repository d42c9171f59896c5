package app.audio.export

import java.io.File
import java.io.IOException

/** File helpers of the session layer (the download, the WAV conversion and the restore use them). */
object IOUtils {
    /** An existing, non-empty file. */
    @JvmStatic
    fun isValidFile(file: File): Boolean = file.isFile && file.length() > 0

    @JvmStatic
    fun ensureDirectory(dir: File) {
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create directory $dir")
    }

    @JvmStatic
    fun deleteIfExists(file: File) {
        if (file.exists() && !file.delete()) throw IOException("Cannot delete $file")
    }

    /** Throws when [file] is not a valid file; [what] names it in the message. */
    @JvmStatic
    fun checkOutputFile(file: File, what: String) {
        if (!isValidFile(file)) throw IOException("$what file is not valid: $file exists ${file.exists()}")
    }

    /** The directory whose free space is checked (the cache dir itself). */
    @JvmStatic
    fun resolveDir(dir: File): File = dir

    @JvmStatic
    fun moveTo(from: File, to: File) {
        deleteIfExists(to)
        if (!from.renameTo(to)) {
            from.copyTo(to, overwrite = true)
            from.delete()
        }
    }
}
