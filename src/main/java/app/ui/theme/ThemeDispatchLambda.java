/*
 * Single-argument callback whose action depends on kind. first and second hold the objects that
 * branch needs, cast to different types per kind. Kind 0 sets a graphics-layer value from a width
 * constraint and a progress, and kind 1 builds a themed toggle element. Kinds 2 and 3 run cleanup
 * when given a Throwable, and any other kind forwards to ToggleSection.toggleValue.
 */
package app.ui.theme;

import O.Y_2;

import h0.I_2;

import x.d0_2;

public final class ThemeDispatchLambda implements w7.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ThemeDispatchLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object o) {
        switch (this.kind) {
            case 0: {
                I_2 layer = (I_2) o;
                x7.j.f(layer, "$this$graphicsLayer");
                B.t_2 constraints = (B.t_2) this.first;
                long maxConstraints = constraints.b;
                float maxWidthDp;
                // With an unbounded max width, maxWidthDp is infinity. contentWidth is then
                // infinite, or NaN when layer.L.a() is 0.
                if (T0.a_2.d(maxConstraints)) {
                    int maxWidth = T0.a_2.h(maxConstraints);
                    maxWidthDp = constraints.a.j0(maxWidth);
                } else {
                    maxWidthDp = Float.POSITIVE_INFINITY;
                }
                float contentWidth = layer.L.a() * maxWidthDp;
                // Example: a max width of 400 dp, layer.L.a() of 1 and progress 0.5 pass 200 to
                // layer.n.
                layer.n(((Number) ((d0_2) this.second).A.getValue()).floatValue() * contentWidth);
                return j7.p_2.a;
            }
            case 1: {
                boolean isChecked = (Boolean) o;
                a0.i_2 modifier = a0.i_2.a;
                G0.e_2 role = new G0.e_2(0);
                w7.a_2 onThemeChange = (w7.a_2) this.second;
                return a.a_2.D(modifier, (ThemeMode) this.first, role, false, isChecked, null, onThemeChange, 52);
            }
            case 2: {
                // The Throwable is not used. The branch only removes the callback held in second
                // from first.v.
                Throwable cause = (Throwable) o;
                ((I7.d_2) this.first).v.removeCallbacks((B6.n_2) this.second);
                return j7.p_2.a;
            }
            case 3: {
                Throwable cause = (Throwable) o;
                // The Throwable is ignored here too. The owner taken from second is passed to
                // first.e.
                Object owner = ((Q7.b_2) this.second).u;
                ((Q7.c_2) this.first).e(owner);
                return j7.p_2.a;
            }
            default: {
                ((Boolean) o).getClass();
                settingsui.ToggleSection.toggleValue((A0.v_2) this.first, (Y_2) this.second);
                return j7.p_2.a;
            }
        }
    }
}
