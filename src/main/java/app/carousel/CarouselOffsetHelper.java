package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Supplies the parent edges a carousel lays items out against, in one of two modes chosen by kind.
 * Kind 0 applies left and right padding and ignores top and bottom padding. Any other kind applies
 * top and bottom padding and ignores left and right, and under right-to-left layout its start is
 * the width instead of 0.
 */
public final class CarouselOffsetHelper extends CarouselBounds {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselOffsetHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        this.kind = i;
        this.layoutManager = carouselLayoutManager;
        // Kind 1 passes 0 to the superclass; every other kind passes 1.
        super(i == 1 ? 0 : 1, 0);
    }

    @Override // app.carousel.CarouselBounds
    public final int getParentBottom() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.height;
            default:
                // For a height of 800 and bottom padding of 16 this returns 784, while kind 0
                // returns the full 800.
                return this.layoutManager.height - this.layoutManager.getPaddingBottom();
        }
    }

    @Override // app.carousel.CarouselBounds
    public final int getParentLeft() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override // app.carousel.CarouselBounds
    public final int getParentRight() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.width - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.width;
        }
    }

    @Override // app.carousel.CarouselBounds
    public final int getParentStart() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return this.layoutManager.isLayoutRtl() ? this.layoutManager.width : 0;
        }
    }

    @Override // app.carousel.CarouselBounds
    public final int getParentTop() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
