package app.ui.theme;

/**
 * kind 0 adds a loading description when active. kind 1 adds G0.p_2.i only when inactive. Any
 * other kind writes a toggle state and its text.
 */
public final class SemanticsLambda implements w7.c_2 {
    public final int kind;
    public final boolean active;

    public SemanticsLambda(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }

    @Override
    public final Object b(Object o) {
        j7.p_2 unit = j7.p_2.a;
        boolean active = this.active;
        int kind = this.kind;
        G0.h_2 semantics = (G0.h_2) o;

        switch (kind) {
            case 0: {
                x7.j.f(semantics, "\u0024this\u0024semantics");
                // An inactive element adds nothing in this branch. The description key gets the
                // literal "is_loading".
                if (active) {
                    D7.e_2[] properties = G0.r_2.a;
                    G0.s_2 descriptionKey = G0.p_2.s;
                    D7.e_2 property = G0.r_2.a[13];
                    descriptionKey.a(semantics, "is_loading");
                }
                return unit;
            }
            case 1: {
                x7.j.f(semantics, "\u0024this\u0024semantics");
                // Here the property is added only when active is false, the reverse of kind 0.
                if (!active) {
                    D7.e_2[] properties = G0.r_2.a;
                    semantics.d(G0.p_2.i, unit);
                }
                return unit;
            }
            default: {
                x7.j.f(semantics, "\u0024this\u0024semantics");
                // This branch always sets both the On/Off toggle state and the matching "On"/"Off"
                // description, so the two never disagree.
                H0.a_2 toggleState = active
                        ? H0.a_2.On
                        : H0.a_2.Off;
                D7.e_2[] properties = G0.r_2.a;
                G0.s_2 stateKey = G0.p_2.z;
                D7.e_2[] delegates = G0.r_2.a;
                D7.e_2 stateProperty = delegates[22];
                stateKey.a(semantics, toggleState);
                String stateDescription = active
                        ? "On"
                        : "Off";
                G0.s_2 descriptionKey = G0.p_2.b;
                D7.e_2 descriptionProperty = delegates[0];
                descriptionKey.a(semantics, stateDescription);
                return unit;
            }
        }
    }
}
