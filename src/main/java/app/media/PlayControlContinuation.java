package app.media;

import app.player.PlaybackDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayControlContinuation extends ContinuationImpl {
  public MediaNotifier playControl;
  public PlaybackDispatcher dispatcher;
  public boolean resumed;
  public final MediaNotifier owner;
  public Object result;
  public int label;

  public PlayControlContinuation(MediaNotifier playControl, ContinuationImpl continuation) {
    super(continuation);
    this.owner = playControl;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit of label flags a resumed call; buildMediaNotification is re-entered with this
    // continuation carrying the result.
    label |= Integer.MIN_VALUE;
    return this.owner.buildMediaNotification(false, (TrackInfo)null, this);
  }
}
