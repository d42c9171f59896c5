package app.carousel;

import app.ui.core.MultiplexRunnable;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Layout change listener that asks the carousel layout manager to run a follow-up task after the
 * view's bounds change. The task is posted to the view's queue rather than run inline, so it
 * executes after the current layout pass. A layout that leaves all four edges unchanged posts
 * nothing.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carousel;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.carousel = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.carousel;
        // Fails with NullPointerException at once if the listener was built without a layout
        // manager.
        carouselLayoutManager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new MultiplexRunnable(9, carouselLayoutManager));
        }
    }
}
