/*
 * Resume point for AudioExporter.exportToFile. Resuming stores the result, raises the sign bit of
 * label and calls the static exportToFile with the held exporter, null, false and this object.
 */
package app.audio.export;

import com.gardalix.audiocore.generated.TalneViaEngine;

public final class SetupContinuation extends p7.c_2 {
    public AudioExporter savedExporter;
    public TalneViaEngine savedEngine;
    public Object result;
    public int label;
    public final AudioExporter exporter;

    public SetupContinuation(AudioExporter audioExporter, p7.c_2 completion) {
        super(completion);
        this.exporter = audioExporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AudioExporter.exportToFile(this.exporter, null, false, this);
    }
}
