package app.popup;

import app.tooltip.TooltipSpec;

import android.widget.PopupWindow;

/**
 * Marks the tooltip dismissed before running its dismiss callback.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TooltipView host;
    public final TooltipSpec dismissCallback;

    public PopupDismissListener(TooltipView tooltipView, TooltipSpec spec) {
        this.host = tooltipView;
        this.dismissCallback = spec;
    }

    @Override
    public final void onDismiss() {
        // Stops PopupLayoutListener from reshowing the popup after this.
        host.dismissed = true;
        dismissCallback.dismiss.invoke();
    }
}
