package app.spectrum;

import checks.Intrinsics;
import coroutines.Continuation;
import functions.UserInputListener;
import jobs.CoroutineBuilders;
import lambdas.SuspendLambda;
import lang.Unit;
import playback.PlaybackController;
import results.ResultFailure;
import signals.CoroutineSingletons;
import time.Duration;
import time.DurationUnit;
import time.MonotonicClock;
import timing.Durations;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Seeks to the requested position and times the seek. A slow average stops playback and shows an
 * error dialog.
 */
public final class FrameTimeSampler extends SuspendLambda implements UserInputListener {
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
      ResultFailure.throwOnFailure(result);
      VideoPlayerView owner = this.owner;
      long requested = owner.seekPosition.get();
      long generation = this.generation;
      Unit unit = Unit.INSTANCE;
      // seekPosition has moved on since launch, so a newer request supersedes this one.
      if (requested != generation) {
         return unit;
      } else {
         long position = owner.seekPosition.get();
         // The position was already reached, so the seek and timing are skipped.
         if (position == owner.lastPosition.get()) {
            return unit;
         } else {
            long start = MonotonicClock.read();

            try {
               VideoPlayerView.seekTo(owner, position);
            } catch (Exception exception) {
               // lastPosition is not updated on failure, so the same position can be retried. No
               // timing sample is recorded.
               owner.ui.showError(exception.toString());
               owner.ready.set(true);
               return unit;
            }

            long end = MonotonicClock.read();
            DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
            Intrinsics.checkNotNullParameter(nanoseconds, "unit");
            long elapsed;
            // True only when start is Long.MAX_VALUE or Long.MIN_VALUE, because MIN_VALUE - 1
            // wraps to MAX_VALUE. The elapsed value is then taken from start alone.
            if ((1L | start - 1L) == Long.MAX_VALUE) {
               elapsed = Duration.fromNanosDouble(Durations.toDouble(start));
            } else {
               elapsed = Durations.elapsed(end, start, nanoseconds);
            }

            long duration = Duration.fromLong(elapsed);
            // keep a running sum over the last three seeks
            ArrayList samples = owner.samples;
            samples.add(Long.valueOf(duration));
            owner.position += duration;
            if (samples.size() > 3) {
               owner.position -= ((Number) samples.get(0)).longValue();
               samples.remove(0);
            }

            // Always divides by 3, even with fewer samples. Three samples totalling 1800 give 600,
            // which is above 500.
            if (owner.position / 3L > 500L) {
               AtomicBoolean running = owner.running;
               if (running.get()) {
                  // Clearing running first means one slow streak launches at most one dialog.
                  running.set(false);
                  owner.showing = false;
                  PlaybackController pendingState = owner.pendingState;
                  if (pendingState != null) {
                     pendingState.active = false;
                  }

                  ShowErrorDialog dialog = new ShowErrorDialog(owner, null);
                  CoroutineBuilders.launch(owner.scope, null, null, dialog, 3);
               }
            }

            // Records the position only after a successful seek.
            owner.lastPosition.set(position);
            return unit;
         }
      }
   }
}
