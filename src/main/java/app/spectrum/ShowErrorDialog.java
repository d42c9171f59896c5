/*
 * Coroutine body, launched when seeks are too slow, that shows a non-cancelable alert warning that
 * the video preview is slow. It then hands the view its current source again.
 */
package app.spectrum;

import androidx.appcompat.app.AlertDialog;
import app.audio.MuxerSink;
import com.gardalix.talnevia.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowErrorDialog extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPlayerView owner;

   public ShowErrorDialog(VideoPlayerView owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowErrorDialog(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ShowErrorDialog) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      VideoPlayerView owner = this.owner;
      MuxerSink builder = owner.context;
      // The dialog is configured through the AlertDialog.Builder held by the owner's context
      // field, and that same holder builds it.
      AlertDialog.Builder params = (AlertDialog.Builder) builder.target;
      params.setTitle(R.string.video_preview_slow_title);
      // With cancel disabled, back or an outside tap cannot close the alert, so only OK, through
      // DismissDialogListener, dismisses it.
      params.setCancelable(false);
      DismissDialogListener listener = new DismissDialogListener();
      params.setMessage(R.string.video_preview_slow_message);
      params.setPositiveButton(android.R.string.ok, listener);
      builder.buildDialog().show();
      owner.setSource(owner.source);
      return Unit.INSTANCE;
   }
}
