/*
 * Resume point for AudioSession.saveState. Resuming stores the result, raises the sign bit of
 * label and calls saveState again with this object.
 */
package app.audio.export;

import source.AudioItem;

public final class LoadContinuation extends p7.c_2 {
    public AudioItem item;
    public Object result;
    public int label;
    public final AudioSession session;

    public LoadContinuation(AudioSession audioSession, p7.c_2 completion) {
        super(completion);
        this.session = audioSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.session.saveState(this);
    }
}
