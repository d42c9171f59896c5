/*
 * Undoes a tooltip popup's wiring when its anchor view leaves the window. It unregisters itself
 * and the layout listener from the view, and clears the popup's dismiss listener so that a later
 * dismissal no longer runs the tooltip's dismiss callback.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final View anchor;
    public final PopupLayoutListener layoutListener;
    public final PopupWindow popup;

    public PopupAttachListener(View view, PopupLayoutListener popupLayoutListener, PopupWindow popupWindow) {
        this.anchor = view;
        this.layoutListener = popupLayoutListener;
        this.popup = popupWindow;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View anchorView) {
        this.anchor.removeOnAttachStateChangeListener(this);
        anchorView.removeOnLayoutChangeListener(this.layoutListener);
        this.popup.setOnDismissListener(null);
    }
}
