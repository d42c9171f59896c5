/*
 * Coroutine body that switches the video container between two layouts depending on owner.playing,
 * and does nothing when no player is attached. When playing, the container becomes a fixed-size
 * box with margins centred on the timeline; the play button is shown and the close button hidden.
 * Otherwise the container stretches across the region bounded by the timeline, stOverview and
 * stWaveform; close is shown and play hidden. Both branches call fitTextureView with the decoder's
 * video size, or -1 by -1 when there is no decoder, together with the box it must fit.
 */
package app.spectrum;

import android.content.res.Resources;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.font.ErrorHolder;
import app.video.decode.VideoDecoder;
import app.video.decode.VideoPlayer;
import com.gardalix.talnevia.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpectrumLayoutUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPlayerView owner;

   public SpectrumLayoutUpdate(VideoPlayerView owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SpectrumLayoutUpdate(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SpectrumLayoutUpdate) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      VideoPlayerView owner = this.owner;
      boolean playing = owner.playing;
      View container = owner.container;
      View closeButton = owner.closeButton;
      View playButton = owner.playButton;
      if (playing) {
         ErrorHolder player = owner.player;
         if (player != null) {
            Resources resources = container.getResources();
            // Both the layout params and fitTextureView use this one size, so the texture is
            // fitted to exactly the box being laid out.
            Size size = new Size(resources.getDimensionPixelSize(R.dimen.video_small_width), resources.getDimensionPixelSize(R.dimen.video_small_height));
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size.getWidth(), size.getHeight());
            int margin = resources.getDimensionPixelSize(R.dimen.video_small_margin);
            params.setMargins(margin, margin, margin, margin);
            // Constraining top and bottom to the same view centres the box vertically on the
            // timeline.
            params.topToTop = R.id.timeline;
            params.bottomToBottom = R.id.timeline;
            container.setLayoutParams(params);
            VideoPlayer helper = player.target;
            VideoDecoder decoder = (VideoDecoder) helper.state;
            Size videoSize;
            if (decoder == null) {
               videoSize = new Size(-1, -1);
            } else {
               videoSize = new Size(decoder.width, decoder.height);
            }

            owner.fitTextureView(videoSize, size);
            playButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
         }
      } else {
         ErrorHolder player = owner.player;
         if (player != null) {
            // A width and height of 0 mean match constraints in ConstraintLayout, so the container
            // fills the area between its four constraints.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.bottomToBottom = R.id.timeline;
            params.startToStart = R.id.stOverview;
            params.topToTop = R.id.stWaveform;
            params.endToEnd = R.id.stWaveform;
            container.setLayoutParams(params);
            VideoPlayer helper = player.target;
            VideoDecoder decoder = (VideoDecoder) helper.state;
            Size videoSize;
            if (decoder == null) {
               videoSize = new Size(-1, -1);
            } else {
               videoSize = new Size(decoder.width, decoder.height);
            }

            View placeholder = owner.placeholder;
            // The container's new size only takes effect at the next layout pass, so the
            // placeholder's current size serves as the target box; before the placeholder is laid
            // out, both dimensions are 0.
            owner.fitTextureView(videoSize, new Size(placeholder.getWidth(), placeholder.getHeight()));
            playButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
         }
      }

      return Unit.INSTANCE;
   }
}
