/*
 * Coroutine body that performs one pending seek on a VideoPlayerView, times it, and tracks the
 * mean of the last three seek durations. It acts only if its generation still equals the view's
 * seekPosition and the position differs from lastPosition. When the mean exceeds 500 ms while the
 * view is running, it stops the view, clears pendingState.active and launches ShowErrorDialog on
 * the view's scope.
 */
package app.spectrum;

import app.audio.export.PlaybackController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameTimeSampler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPlayerView owner;
   public final long generation;

   public FrameTimeSampler(VideoPlayerView owner, long generation, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.generation = generation;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FrameTimeSampler(this.owner, this.generation, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((FrameTimeSampler) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      VideoPlayerView owner = this.owner;
      long requested = owner.seekPosition.get();
      long generation = this.generation;
      Unit unit = Unit.INSTANCE;
      // A newer request changes seekPosition, so older launched samplers return here without
      // seeking.
      if (requested != generation) {
         return unit;
      } else {
         long position = owner.seekPosition.get();
         if (position == owner.lastPosition.get()) {
            return unit;
         } else {
            long start = System.nanoTime();

            try {
               VideoPlayerView.seekTo(owner, position);
            } catch (Exception exception) {
               // Returning here leaves lastPosition unchanged, so a later request for the same
               // position is still attempted.
               owner.tooltip.showMessage(exception.toString());
               owner.ready.set(true);
               return unit;
            }

            long end = System.nanoTime();
            // The seek's time in whole milliseconds.
            long duration = (end - start) / 1_000_000L;
            // keep a running sum over the last three seeks
            ArrayList samples = owner.samples;
            samples.add(Long.valueOf(duration));
            // owner.position is kept equal to the sum of the entries in samples: each new duration
            // is added, and once a fourth arrives the oldest is subtracted and dropped.
            owner.position += duration;
            if (samples.size() > 3) {
               owner.position -= ((Number) samples.get(0)).longValue();
               samples.remove(0);
            }

            // The sum is always divided by 3, even with fewer samples: a single 1600 ms seek gives
            // 533, which is over 500. With samples 400, 600 and 700 the result is 566.
            if (owner.position / 3L > 500L) {
               AtomicBoolean running = owner.running;
               // Clearing running means later slow averages do not open a second dialog until
               // something sets it again.
               if (running.get()) {
                  running.set(false);
                  owner.showing = false;
                  PlaybackController pendingState = owner.pendingState;
                  if (pendingState != null) {
                     pendingState.active = false;
                  }

                  ShowErrorDialog dialog = new ShowErrorDialog(owner, null);
                  BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dialog);
               }
            }

            // Recording the position makes a repeated request for the same spot return early.
            owner.lastPosition.set(position);
            return unit;
         }
      }
   }
}
