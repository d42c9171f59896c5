package com.gardalix.talnevia

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes a 16-bit mono PCM WAV of [samples] samples at [rate] Hz: a 440 Hz sine at [amplitude], silence at 0. */
fun writeMonoWav(file: File, rate: Int, samples: Int, amplitude: Int = 0): File {
    val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(samples * 2)
    repeat(samples) { wav.putShort((amplitude * Math.sin(2 * Math.PI * 440 * it / rate)).toInt().toShort()) }
    return file.apply { writeBytes(wav.array()) }
}

/** [name] in the device's Download folder, where a user's files are, outside the app's own folders. */
fun userFile(name: String): File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)

/** The device's documents app: each Download file as a content:// Uri whose file it serves through a file descriptor. */
class Documents : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val file = userFile(uri.lastPathSegment!!)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply { addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else file.name }) }
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(userFile(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** [file] as the documents app hands it to a picker's caller or a share's receiver. */
fun documentUri(file: File): Uri {
    Robolectric.setupContentProvider(Documents::class.java, "com.android.providers.downloads.documents")
    return Uri.Builder().scheme("content").authority("com.android.providers.downloads.documents").appendPath(file.name).build()
}
