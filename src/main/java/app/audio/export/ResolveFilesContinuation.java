/*
 * Resume point for AudioSession.processAudio. Resuming stores the result, raises the sign bit of
 * label while keeping its low bits, and re-enters processAudio with null file arrays and this
 * object.
 */
package app.audio.export;

import java.io.File;

public final class ResolveFilesContinuation extends p7.c_2 {
    public File[] sources;
    public File[] targets;
    public Object result;
    public int label;
    public final AudioSession session;

    public ResolveFilesContinuation(AudioSession audioSession, p7.c_2 completion) {
        super(completion);
        this.session = audioSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.processAudio(null, null, this);
    }
}
