package app.session;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import kotlinx.coroutines.channels.ProducerScope;

import java.io.File;

/**
 * The export's Transformer listener: pairs the result channel with the output File, and ends the
 * channel with EmptyResult when the export completes or ErrorResult when it fails. The
 * constructor null-checks neither.
 */
public final class FileEntry implements Transformer.Listener {
    public final ProducerScope<SessionResult> source;
    public final File file;

    public FileEntry(ProducerScope<SessionResult> source, File file) {
        this.source = source;
        this.file = file;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult exportResult) {
        SendResultKt.sendResult(source, new EmptyResult());
        source.close(null);
    }

    @Override
    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        SendResultKt.sendResult(source, new ErrorResult(exportException));
        source.close(null);
    }
}
