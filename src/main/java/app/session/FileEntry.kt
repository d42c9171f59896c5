package app.session

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.channels.SendChannel
import java.io.File

/**
 * The export's Transformer listener: pairs the result channel with the output File, and ends the
 * channel with EmptyResult when the export completes or ErrorResult when it fails. The
 * constructor null-checks neither.
 */
class FileEntry(
    @JvmField val source: SendChannel<SessionResult>,
    @JvmField val file: File,
) : Transformer.Listener {

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        source.trySend(EmptyResult())
        source.close()
    }

    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
        source.trySend(ErrorResult(exportException))
        source.close()
    }
}
