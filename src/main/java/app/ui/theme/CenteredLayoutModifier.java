/*
 * Measures one child so that any width available beyond 600 dp becomes two equal side margins. The
 * layout is then widened by that margin to contain it. Placement goes to a CenteredPlacement that
 * reads this node's centered flag when it runs.
 */
package app.ui.theme;

import x0.E_2;
import x0.G_2;
import x0.H_2;
import x0.L_2;

/**
 * Layout node whose measure pass reserves the surplus width and whose placement offsets the child
 * by half of it.
 */
public final class CenteredLayoutModifier extends a0.k implements z0.w_2 {
    /**
     * Read by CenteredPlacement at placement time, after measuring has finished.
     */
    public boolean centered;

    @Override
    public final G_2 C(final H_2 measure, E_2 measurable, long constraints) {
        x7.j.f(measurable, "measurable");
        int maxWidth = T0.a_2.h(constraints);
        Integer boundedMaxWidth = Integer.valueOf(maxWidth);
        // An unbounded max width counts as 0 here, so extra goes negative and is clamped to 0. The
        // child then gets the constraints with no horizontal adjustment.
        if (maxWidth == Integer.MAX_VALUE) {
            boundedMaxWidth = null;
        }
        // Width beyond 600dp is split evenly on both sides of the content
        int extra = (boundedMaxWidth != null ? boundedMaxWidth.intValue() : 0) - measure.I(600);
        if (extra < 0) {
            extra = 0;
        }
        // Example: max width 1000 px and 600 dp equal to 900 px give extra 100 and offset 50.
        int offset = extra / 2;
        final L_2 placeable = measurable.d(android.support.v4.media.session.b_2.N(-extra, 0, constraints));
        // The reported width is the child's width plus the full surplus, constrained by the
        // incoming constraints.
        int width = android.support.v4.media.session.b_2.w(constraints, placeable.t + extra);
        int height = android.support.v4.media.session.b_2.v(constraints, placeable.u_3);
        final CenteredPlacement block = new CenteredPlacement(this, placeable, offset);
        return measure.x(width, height, k7.u_2.t, block);
    }
}
