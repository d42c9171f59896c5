/*
 * Measure policy that fills the incoming constraints' maximum width and height, ignores every
 * measurable, and lays out with no alignment lines.
 */
package app.ui.compose;

import java.util.List;

import collections.EmptyMap;

import dimension.Constraints;

import measurement.MeasurePolicy;
import measurement.MeasureResult;
import measurement.MeasureScope;

public final class ContentMeasurePolicy implements MeasurePolicy {
  public static final ContentMeasurePolicy instance = new ContentMeasurePolicy();

  @Override
  public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
    int width = Constraints.maxWidth(constraints);
    int height = Constraints.maxHeight(constraints);
    // Case 0 of the dispatcher returns Unit without placing anything, so no child is positioned.
    LambdaDispatcher placement = new LambdaDispatcher(0);
    return scope.layout(width, height, EmptyMap.INSTANCE, placement);
  }
}
