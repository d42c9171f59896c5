/*
 * Resume point for AudioSession.release. Resuming stores the result, raises the sign bit of label
 * and calls release with null inputs, false and this object.
 */
package app.audio.export;

import java.io.File;

public final class ReleaseContinuation extends p7.c_2 {
    public double progress;
    public Object result;
    public int label;
    public Object input;
    public File file;
    public Object source;
    public String fileName;
    public File outputFile;
    public File tempFile;
    public boolean flag;
    public final AudioSession session;

    public ReleaseContinuation(AudioSession audioSession, p7.c_2 completion) {
        super(completion);
        this.session = audioSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = AudioSession.release(this.session, null, null, false, this);
        // The suspension marker passes through unchanged; any finished outcome is wrapped in a
        // j7.k before return.
        if (outcome == o7.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new j7.k(outcome);
    }
}
