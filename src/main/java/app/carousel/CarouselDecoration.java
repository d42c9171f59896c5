/*
 * Item decoration that draws one line per keyline across the RecyclerView. It takes each line's
 * extent from the carousel layout manager's orientation helper. A single Paint is shared across
 * lines and reconfigured on every draw.
 */
package app.carousel;

import recycler.ItemDecoration;

import graphics.ColorHelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends ItemDecoration {
    public final List<Keyline> items;
    public final Paint paint;

    public CarouselDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // recycler.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The width from the dimension resource replaces the 5-pixel stroke set in the
        // constructor, and this happens on every draw.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165552));
        for (Keyline keyline : this.items) {
            keyline.getClass();
            ThreadLocal threadLocal = ColorHelper.TEMP_ARRAY;
            float red = Color.red(-65281);
            // The blend weight is zero, so each channel works out to the first colour's channel;
            // for example red is Color.red(-65281) + Color.red(-16776961) * 0.
            float blueWeight = 0.0f * 1.0f;
            int iRed = (int) ((Color.red(-16776961) * blueWeight) + red);
            float green = Color.green(-65281);
            int iGreen = (int) ((Color.green(-16776961) * blueWeight) + green);
            float blue = Color.blue(-65281);
            paint.setColor(Color.argb((int) ((Color.alpha(-16776961) * blueWeight) + (Color.alpha(-65281) * 1.0f)), iRed, iGreen, (int) ((Color.blue(-16776961) * blueWeight) + blue)));
            // The layout manager must be a CarouselLayoutManager. A horizontal carousel gets a
            // vertical line at x = 0 from parent top to parent bottom; otherwise a horizontal line
            // at y = 0 runs from parent left to parent right.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentTop(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentBottom(), paint);
                continue;
            }
            canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentLeft(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentRight(), 0.0f, paint);
        }
    }
}
