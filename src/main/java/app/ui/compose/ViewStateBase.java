/*
 * Abstract painter that also implements StateObserver and adds no members.
 */
package app.ui.compose;

import painter.Painter;

import runtime.StateObserver;

public abstract class ViewStateBase extends Painter implements StateObserver {}
