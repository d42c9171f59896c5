/*
 * Reads a picked or shared Uri through the content resolver. Content Uris take their name and size
 * from the provider's columns, and other Uris take their name from the path.
 */
package app.importing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.audio.input.VideoInput
import java.io.InputStream

/** A picked or shared song (a content or file Uri) to import. */
class UriInput(private val context: Context, private val uri: Uri) : VideoInput {
    /**
     * Returns null when the cursor is missing or empty, or when the column holds null.
     */
    private fun query(column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }

    /**
     * Only the last extension is cut: "a.b.mp3" gives "a.b", and a name without a dot stays whole.
     */
    override val title: String?
        get() = getFileName()?.substringBeforeLast('.')
    override val subtitle: String?
        get() = null

    override fun getFileName(): String? =
        if (uri.scheme == "content") query(OpenableColumns.DISPLAY_NAME) else uri.lastPathSegment

    override fun openStream(): InputStream = context.contentResolver.openInputStream(uri)
        ?: error("Cannot open $uri")

    /**
     * A non-content Uri, or a size that is missing or not a number, gives 0.
     */
    override fun getSize(): Long = (if (uri.scheme == "content") query(OpenableColumns.SIZE)?.toLongOrNull() else null) ?: 0L
}
