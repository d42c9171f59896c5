package app.spectrum;

import alert.AlertParams;
import coroutines.Continuation;
import app.audio.MuxerSink;
import functions.UserInputListener;
import lambdas.SuspendLambda;
import lang.Unit;
import results.ResultFailure;
import signals.CoroutineSingletons;

/**
 * Shows a non-cancelable error dialog, then reapplies the current source.
 */
public final class ShowErrorDialog extends SuspendLambda implements UserInputListener {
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
      ResultFailure.throwOnFailure(result);
      VideoPlayerView owner = this.owner;
      MuxerSink builder = owner.context;
      AlertParams params = (AlertParams) builder.target;
      params.title = params.context.getText(2131951797);
      // Back and outside touches do not close it; only the positive button does.
      params.cancelable = false;
      DismissDialogListener listener = new DismissDialogListener();
      params.message = params.context.getText(2131952084);
      params.positiveButtonListener = listener;
      // show does not block, so setSource runs while the dialog is still visible.
      builder.buildDialog().show();
      // Sets the same source again.
      owner.setSource(owner.source);
      return Unit.INSTANCE;
   }
}
