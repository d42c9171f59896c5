/*
 * Groups many single-argument functions in one class, selected by a caseId fixed at construction.
 * invoke switches on that id to convert between sizes, vectors and insets, build defaults, test
 * values, log, create a view, or bracket text. Each case casts its argument to the type it
 * expects, so a mismatched argument throws ClassCastException. Any id outside 0–15 takes the
 * default string case.
 */
package app.ui.compose;

import layout.Insets;

import util.ContextUtils;

import jobs.JobElement;

import model.Kind;

import dimension.Size;

import android.content.Context;
import android.widget.FrameLayout;

import com.gardalix.audio.core.common.AudioCoreUtilKt;

import base.Unit;

import chips.ChipComposables;

import animation.Vector2;
import animation.Vector4;

import measurement.PlacementScope;

import jvm.Intrinsics;

import functions.ClickHandlerFunction;

import coroutines.ContextElement;

import defaults.Defaults;

import receivers.ReceiverScope;

import logging.Logger2;
import logging.LoggerHolder;

import tiers.Tier;

public final class LambdaDispatcher implements ClickHandlerFunction {
  public final int caseId;

  public LambdaDispatcher(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.caseId) {
      // Does nothing with the scope; ContentMeasurePolicy uses this case as its empty placement.
      case 0: {
        PlacementScope scope = (PlacementScope) value;
        Unit unit = Unit.INSTANCE;

        return unit;
      }
      // Unpacks width and height from the packed size and combines each with 0 to form the vector.
      case 1: {
        Size size = (Size) value;
        return new Vector2(
                ContextUtils.combine(Size.width(size.packedValue), 0.0F),
                ContextUtils.combine(Size.height(size.packedValue), 0.0F));
      }
      // Inverse of case 1: combines both components with 0 and packs them into a Size.
      case 2: {
        Vector2 it = (Vector2) value;
        Intrinsics.checkNotNull(it, "it");
        return new Size(ChipComposables.pack(ContextUtils.combine(it.v1, 0.0F),
                ContextUtils.combine(it.v2, 0.0F)));
      }
      // The first and third components come from b_2.d and b_2.c applied to the insets; the second
      // and fourth come from top and bottom.
      case 3: {
        Insets it = (Insets) value;
        Intrinsics.checkNotNull(it, "it");
        return new Vector4(ContextUtils.combine(androidx.compose.foundation.layout.b_2.d(it), 0.0F),
                ContextUtils.combine(it.top, 0.0F),
                ContextUtils.combine(androidx.compose.foundation.layout.b_2.c(it), 0.0F),
                ContextUtils.combine(it.bottom, 0.0F));
      }
      case 4: {
        Vector4 it = (Vector4) value;
        Intrinsics.checkNotNull(it, "it");
        return new Insets(ContextUtils.combine(it.v1, 0.0F),
                ContextUtils.combine(it.v2, 0.0F),
                ContextUtils.combine(it.v3, 0.0F),
                ContextUtils.combine(it.v4, 0.0F));
      }
      case 5: {
        Intrinsics.checkNotNull(value, "it");
        return Defaults.factory.invoke();
      }
      // Returns true only when the argument is null.
      case 6: {
        return value == null;
      }
      case 7: {
        ContextElement it = (ContextElement) value;
        // Non-job elements map to null rather than throwing.
        return it instanceof JobElement ? (JobElement) it : null;
      }
      case 8: {
        Integer it = (Integer) value;
        // The integer is ignored; every input yields Kind.UNKNOWN.
        return Kind.UNKNOWN;
      }
      case 9: {
        Throwable error = (Throwable) value;
        // Rethrows the given throwable unchanged, even a checked one.
        throw sneakyThrow(error);
      }
      case 10: {
        ReceiverScope receiver = (ReceiverScope) value;
        Intrinsics.checkNotNull(receiver, "<this>");
        Unit unit = Unit.INSTANCE;

        return unit;
      }
      case 11: {
        Throwable thr = (Throwable) value;
        final Logger2 logger = LoggerHolder.logger;
        // The throwable's toString is appended, so a null argument logs "null".
        final String message = "Billing coroutine finished " + thr;
        logger.getClass();
        Logger2.log(message);
        return Unit.INSTANCE;
      }
      case 12: {
        Integer index = (Integer) value;
        return AudioCoreUtilKt.dummySoundbankMetaEntry(index);
      }
      case 13: {
        Context context = (Context) value;
        Intrinsics.checkNotNull(context, "context");
        FrameLayout view = new FrameLayout(context);
        view.setId(2131361888);
        return view;
      }
      case 14: {
        // True for any non-null tier other than LITE; case 15 is true only for LITE, so null gives
        // false in both.
        return (Tier) value != null && (Tier) value != Tier.LITE;
      }
      case 15: {
        return (Tier) value == Tier.LITE;
      }
      default: {
        // Wraps the text in square brackets; for example "abc" becomes "[abc]".
        String text = (String) value;
        Intrinsics.checkNotNull(text, "it");
        return "[" + text + "]";
      }
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
