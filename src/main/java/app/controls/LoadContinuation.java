/*
 * Holds the resume state of PlayerFragment.awaitHostReady, including the AudioSession it keeps in
 * player across the suspension, and passes itself back to that method when resumed.
 */
package app.controls;

import app.audio.export.AudioSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public AudioSession player;
    public Object result;
    public final PlayerFragment fragment;

    public LoadContinuation(PlayerFragment playerFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = playerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return PlayerFragment.awaitHostReady(this.fragment, this);
    }
}
