package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayControlByteContinuation extends ContinuationImpl {
   public byte[] data;
   public MediaNotifier nextControl;
   public MediaNotifier playControl;
   public final MediaNotifier owner;
   public Object result;
   public int label;

   public PlayControlByteContinuation(MediaNotifier playControl, ContinuationImpl continuation) {
      super(continuation);
      this.owner = playControl;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // -2147483648 is Integer.MIN_VALUE; setting it flags a resumed call before loadArtwork is
      // re-entered with this continuation.
      this.label |= -2147483648;
      return this.owner.loadArtwork(null, this);
   }
}
