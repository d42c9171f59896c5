/*
 * Captures rendering arguments at construction and, when the composition runtime invokes it with a
 * composer, forwards them to ImageContent.render and returns Unit. Every field is final, so
 * repeated invocations render the same arguments.
 */
package app.ui.compose;

import runtime.Composer;

import runtime.ComposeRuntime;

import ui.Modifier;
import ui.OutlineProvider;

import graphics.TextStyle;

import measurement.ScaleMode;

import painter.Painter;

import image.ImageContent;

import functions.Function2;

import base.Unit;

public final class ContentInvoker implements Function2 {
  public final Modifier modifier;
  public final boolean enabled;
  public final OutlineProvider colors;
  public final ScaleMode shape;
  public final float tonalElevation;
  public final TextStyle textStyle;
  public final Painter state;
  public final int changedFlags;
  public final String label;

  /**
   * The config argument is accepted but not stored; only the remaining nine arguments are kept.
   */
  public ContentInvoker(
      ConfigBase config,
      Modifier modifier2,
      Painter state2,
      String label2,
      OutlineProvider colors2,
      ScaleMode shape2,
      float tonalElevation2,
      TextStyle textStyle2,
      boolean enabled2,
      int changedFlags2) {
    super();
    modifier = modifier2;
    state = state2;
    label = label2;
    colors = colors2;
    shape = shape2;
    tonalElevation = tonalElevation2;
    textStyle = textStyle2;
    enabled = enabled2;
    changedFlags = changedFlags2;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).intValue();
    // Bit 1 is set on the captured flags before they go through updateChangedFlags, and the result
    // is passed to render as its last argument.
    int i = ComposeRuntime.updateChangedFlags(changedFlags | 1);
    TextStyle textStyle2 = this.textStyle;
    boolean enabled2 = this.enabled;
    // The first render argument is always null.
    ImageContent.render(
        null,
        modifier,
        state,
        label,
        colors,
        shape,
        tonalElevation,
        textStyle2,
        enabled2,
        composer,
        i);
    return Unit.INSTANCE;
  }
}
