/*
 * Contract for a button palette: text, background and border color resources.
 */
package app.ui.buttoncolors;

import colors.ColorRes;

public abstract class ButtonColorScheme {
  public abstract ColorRes textColor();

  public abstract ColorRes backgroundColor();

  public abstract ColorRes borderColor();
}
