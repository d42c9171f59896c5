package app.carousel;

import recycler.CarouselTarget;
import recycler.SmoothScroller;
import recycler.SmoothScrollerState;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Smooth scroller with two behaviours chosen by kind, where target holds a different object in
 * each. Kind 0 treats target as a CarouselLayoutManager and reports zero dx and dy and no scroll
 * vector. Kind 1 treats target as a CarouselTarget, uses a fixed speed and a capped time, and
 * works out the final snap itself when the target view is found. Any other kind defers to the
 * superclass in every method.
 */
public final class CarouselSmoothScroller extends SmoothScroller {
    public final int kind;
    public final Object target;

    public CarouselSmoothScroller(Object target, Context context, int kind) {
        // Set before the superclass constructor, which may call the overridden methods.
        this.kind = kind;
        this.target = target;
        super(context);
    }

    @Override // recycler.SmoothScroller
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                // The cast above throws ClassCastException if target is not a
                // CarouselLayoutManager; returning 0 asks for no horizontal movement.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override // recycler.SmoothScroller
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                // Same as the horizontal case: no vertical movement is requested.
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // recycler.SmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                // The result depends only on screen density; at a densityDpi of 400 this returns
                // 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // recycler.SmoothScroller
    public final int calculateTimeForScrolling(int distance) {
        switch (this.kind) {
            case 1:
                // The cap holds any scroll, however long, at 100 or less, and onTargetFound also
                // passes through it.
                return Math.min(100, super.calculateTimeForScrolling(distance));
            default:
                return super.calculateTimeForScrolling(distance);
        }
    }

    @Override // recycler.SmoothScroller
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                // Returns null for every position, whatever targetPosition is.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override // recycler.SmoothScroller
    public final void onTargetFound(View view, SmoothScrollerState smoothScrollerState) {
        switch (this.kind) {
            case 1:
                CarouselTarget carouselTarget = (CarouselTarget) this.target;
                // The snap distance is measured against the found view; index 0 is used as x and
                // index 1 as y.
                int[] distances = carouselTarget.calculateDistanceToFinalSnap(carouselTarget.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The time comes from the larger axis and is capped at 100, so the duration is at
                // most ceil(100 / 0.3356) = 298; a base time of 50 gives ceil(148.99) = 149.
                int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // A zero duration leaves the state exactly as it was.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
                    smoothScrollerState.dx = dx;
                    smoothScrollerState.dy = dy;
                    smoothScrollerState.duration = duration;
                    smoothScrollerState.interpolator = decelerateInterpolator;
                    smoothScrollerState.changed = true;
                }
                return;
            default:
                super.onTargetFound(view, smoothScrollerState);
                return;
        }
    }
}
