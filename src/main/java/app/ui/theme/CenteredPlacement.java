/*
 * Placement block for CenteredLayoutModifier that puts the measured child at x = offset and y = 0.
 * It chooses one of two placement calls from the owner's centered flag.
 */
package app.ui.theme;

import x0.K_2;
import x0.L_2;

public final class CenteredPlacement implements w7.c_2 {
    public final CenteredLayoutModifier owner;
    public final L_2 placeable;
    public final int offset;

    public CenteredPlacement(CenteredLayoutModifier owner, L_2 placeable, int offset) {
        this.owner = owner;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object b(Object scopeArg) {
        K_2 layout = (K_2) scopeArg;
        x7.j.f(layout, "\u0024this\u0024layout");
        // The flag is read when placement runs, not when the block is built. A change to
        // owner.centered after measuring still decides which call is used.
        if (owner.centered) {
            K_2.f(layout, placeable, offset, 0);
        } else {
            K_2.d(layout, placeable, offset, 0);
        }
        return j7.p_2.a;
    }
}
