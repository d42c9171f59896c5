package app.popup;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounded-rectangle outline of the view's size (kind 0), to clip a popup's corners. */
public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final float radius;

    public OutlineProvider(int kind, float radius) {
        this.kind = kind;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
