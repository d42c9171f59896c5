/*
 * Resume point for AudioSession.convertToWav. Resuming stores the result and raises the sign bit
 * of label, so 2 becomes Integer.MIN_VALUE | 2, then re-enters convertToWav with null files and
 * this object.
 */
package app.audio.export;

import java.io.File;

public final class CleanupContinuation extends p7.c_2 {
    public File sourceFile;
    public File targetFile;
    public Object result;
    public int label;
    public final AudioSession session;

    public CleanupContinuation(AudioSession audioSession, p7.c_2 completion) {
        super(completion);
        this.session = audioSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.convertToWav(null, null, this);
    }
}
