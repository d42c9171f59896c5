// Stand-in for androidx.media3.transformer.ProgressHolder (media3-transformer is not served here):
// Transformer.getProgress writes the export's percentage into it.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}
