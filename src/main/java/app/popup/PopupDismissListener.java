/*
 * When the popup is dismissed, marks the host tooltip as dismissed, which stops
 * PopupLayoutListener from showing it again, then runs the callback's dismiss action.
 */
package app.popup;

import app.tooltip.TooltipCallback;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TooltipView host;
    public final TooltipCallback dismissCallback;

    public PopupDismissListener(TooltipView tooltipView, TooltipCallback spec) {
        this.host = tooltipView;
        this.dismissCallback = spec;
    }

    @Override
    public final void onDismiss() {
        host.dismissed = true;
        dismissCallback.dismiss.invoke();
    }
}
