/*
 * Captures every argument of one button draw call and replays it when invoked with a composer and
 * an Integer change mask. The stored changed mask gets bit 0 set and goes through
 * ComposeRuntime.updateChangedFlags. AppHelpers.ClickableComposable then receives that mask
 * together with the saved scope, modifier, flags, colors and action.
 */
package app.ui.buttoncolors;

import app.settings2.Settings;
import app.util.compat.AppHelpers;
import core.Unit;
import functions.Action;
import functions.UserInputListener;
import runtime.ComposeRuntime;
import runtime.Composer;
import textres.Resource;
import ui.Modifier;

public final class ButtonContentLambda implements UserInputListener {
  public final Resource scope;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean pressed;
  public final Settings containerColor;
  public final Settings contentColor;
  public final Action onClick;
  /**
   * Change mask captured at construction and reused unchanged on every invoke; the adjusted copy
   * is computed fresh each time.
   */
  public final int changed;

  public ButtonContentLambda(Resource resource, Modifier modifier, boolean enabled, boolean pressed, Settings containerColor, Settings contentColor, Action action, int changed) {
    ButtonDefaults buttonDefaults = ButtonDefaults.instance;
    this.scope = resource;
    this.modifier = modifier;
    this.enabled = enabled;
    this.pressed = pressed;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.onClick = action;
    this.changed = changed;
  }

  @Override // functions.UserInputListener
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).getClass();
    // Bit 0 is forced on whatever was captured: a stored 6 becomes 7, and a stored 7 stays 7.
    int i = this.changed | 1;
    Resource resource = this.scope;
    ButtonDefaults buttonDefaults = ButtonDefaults.instance;
    Modifier modifier = this.modifier;
    boolean enabled = this.enabled;
    boolean pressed = this.pressed;
    Settings containerColor = this.containerColor;
    Settings contentColor = this.contentColor;
    Action action = this.onClick;
    // ClickableComposable gets this converted mask, not the raw field, as its last argument, after
    // the composer.
    int changedFlags = ComposeRuntime.updateChangedFlags(i);
    AppHelpers.ClickableComposable(resource, modifier, enabled, pressed, containerColor, contentColor, action, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
