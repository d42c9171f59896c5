/*
 * Keeps a tooltip popup placed on its anchor. Whenever the anchor's bounds change while the
 * tooltip is still live, the popup is dismissed and shown again with the same centering, gravity
 * and offset.
 */
package app.popup;

import android.graphics.PointF;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final TooltipView host;
    public final PopupWindow popup;
    public final PopupDismissListener dismissListener;
    public final boolean centered;
    public final Integer gravity;
    public final PointF offset;

    public PopupLayoutListener(TooltipView tooltipView, PopupWindow popupWindow, PopupDismissListener dismissListener, boolean centered, Integer gravity, PointF offset) {
        this.host = tooltipView;
        this.popup = popupWindow;
        this.dismissListener = dismissListener;
        this.centered = centered;
        this.gravity = gravity;
        this.offset = offset;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Compares the new left, top, right and bottom with the old ones, so a layout pass that
        // leaves the bounds unchanged is ignored.
        if (!host.dismissed && (i != i5 || i2 != i6 || i3 != i7 || i4 != i8)) {
            // The dismiss listener is detached around this internal dismiss so that it does not
            // mark the host dismissed or fire the user callback. It is put back for later real
            // dismissals.
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup.setOnDismissListener(dismissListener);
            Intrinsics.checkNotNull(view);
            host.showPopup(view, popup, centered, gravity, offset);
        }
    }
}
