package render;

import android.graphics.PointF;

/** Where a renderer draws inside its view: the content origin and the content size. */
public abstract class BoxRenderer {
    public final PointF origin = new PointF();
    public final PointF size = new PointF();

    /** left is the x where content starts; the height excludes the vertical padding. */
    public void layout(float left, float width, float height, int paddingTop, int paddingBottom) {
        origin.set(left, paddingTop);
        size.set(width, height - paddingTop - paddingBottom);
    }
}
