/*
 * Click handler for VideoPlayerView's play and close buttons: it flips the view's playing flag,
 * copies the new value into the pending PlaybackController when one is set, and launches a
 * SpectrumLayoutUpdate on the view's scope.
 */
package app.spectrum;

import android.view.View;

import app.audio.export.PlaybackController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackClickListener implements View.OnClickListener {
    /**
     * VideoPlayerView sets this to 0 for the play button and 1 for the close button, and both
     * branches below run the same steps.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ VideoPlayerView owner;

    public /* synthetic */ PlaybackClickListener(VideoPlayerView videoPlayerView, int i) {
        this.mode = i;
        this.owner = videoPlayerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoPlayerView videoPlayerView = this.owner;
                // Negating the current flag makes clicks alternate: true becomes false on the
                // first click and true again on the second.
                boolean z = !videoPlayerView.playing;
                videoPlayerView.playing = z;
                PlaybackController playbackController = videoPlayerView.pendingState;
                // When pendingState is null, only the view's own flag changes.
                if (playbackController != null) {
                    playbackController.initialized = z;
                }
                SpectrumLayoutUpdate spectrumLayoutUpdate = new SpectrumLayoutUpdate(videoPlayerView, null);
                BuildersKt.launch(videoPlayerView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, spectrumLayoutUpdate);
                return;
            default:
                VideoPlayerView videoPlayerView2 = this.owner;
                boolean z2 = !videoPlayerView2.playing;
                videoPlayerView2.playing = z2;
                PlaybackController playbackController2 = videoPlayerView2.pendingState;
                if (playbackController2 != null) {
                    playbackController2.initialized = z2;
                }
                SpectrumLayoutUpdate spectrumLayoutUpdate2 = new SpectrumLayoutUpdate(videoPlayerView2, null);
                BuildersKt.launch(videoPlayerView2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, spectrumLayoutUpdate2);
                return;
        }
    }
}
