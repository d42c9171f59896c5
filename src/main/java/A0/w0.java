/*
 * The two scaled sizes come from the wrapped instance, while both timeouts are read from static
 * ViewConfiguration methods and do not depend on it.
 */
package A0;

import android.view.ViewConfiguration;

// Exposes the touch and timing values of an Android ViewConfiguration through l1_2.
public final class w0 implements l1_2 {
    public final ViewConfiguration a;

    public w0(ViewConfiguration viewConfiguration) {
        this.a = viewConfiguration;
    }

    @Override
    public final float a() {
        // Converts the int result to float, and d does the same for touch slop.
        return (float)this.a.getScaledMaximumFlingVelocity();
    }

    @Override
    public final long b() {
        return (long)ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final long c() {
        return (long)ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float d() {
        return (float)this.a.getScaledTouchSlop();
    }
}
