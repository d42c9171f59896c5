// Stand-in for androidx.media3.transformer.ExportResult (media3-transformer is not served here):
// what the Transformer stand-in tells its listeners about a finished export.
package androidx.media3.transformer;

public final class ExportResult {
    public final long durationMs;
    public final long fileSizeBytes;

    ExportResult(long durationMs, long fileSizeBytes) {
        this.durationMs = durationMs;
        this.fileSizeBytes = fileSizeBytes;
    }
}
