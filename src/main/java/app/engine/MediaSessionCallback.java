/*
 * Maps media session transport commands onto the playback controller. Pause and stop both pause,
 * fast-forward and skip-next both jump forward, and rewind and skip-previous both jump back. Play
 * toggles on whether the second controller's engine is paused.
 */
package app.engine;

import app.audio.export.PlaybackController;

import android.media.session.MediaSession;

public final class MediaSessionCallback extends MediaSession.Callback {
    public final PlaybackController controller;
    public final PlaybackController state;

    public MediaSessionCallback(PlaybackController control, PlaybackController state) {
        this.controller = control;
        this.state = state;
    }

    @Override
    public void onFastForward() {
        this.controller.jumpForward();
    }

    @Override
    public void onPause() {
        this.controller.pause(true);
    }

    @Override
    public void onPlay() {
        // Play toggles: while already playing, a play command pauses instead of doing nothing.
        if (this.state.engine.isPaused()) {
            this.controller.play(true);
        } else {
            this.controller.pause(true);
        }
    }

    @Override
    public void onRewind() {
        this.controller.jumpBackward();
    }

    /**
     * For example, 2500 ms from the session becomes 2.5 seconds on the engine.
     */
    @Override
    public void onSeekTo(long position) {
        // Seeks the engine directly, bypassing the controller. The session gives milliseconds, the
        // engine takes seconds.
        this.state.engine.setCurrentTime(position / 1000.0);
    }

    @Override
    public void onSkipToNext() {
        this.controller.jumpForward();
    }

    @Override
    public void onSkipToPrevious() {
        this.controller.jumpBackward();
    }

    @Override
    public void onStop() {
        this.controller.pause(true);
    }
}
