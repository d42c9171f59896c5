package app.spectrum;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps the small video preview in time with the audio: the audio position (µs), the video
 * controller while a video shows (null otherwise), and whether a sync is pending.
 */
public final class PlaybackSync {
    public final AtomicLong position = new AtomicLong();
    public final CoroutineScope scope;
    public final AtomicBoolean syncPending = new AtomicBoolean();
    public Object video;

    public PlaybackSync(CoroutineScope scope) {
        this.scope = scope;
    }
}
