/*
 * Abstract base whose subclasses supply a painter through getStateHolder.
 */
package app.ui.compose;

import painter.Painter;

public abstract class StateProvider {
  public abstract Painter getStateHolder();
}
