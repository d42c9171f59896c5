package app.ui.compose2;

import G0.h_2;
import G0.r_2;

import j7.p_2;

import x7.j;

public final class SemanticsLambda implements w7.c_2 {
    public final int type;
    public final String label;

    /**
     * Label comes before type in this constructor, unlike the field order.
     */
    public SemanticsLambda(String label, int type) {
        this.type = type;
        this.label = label;
    }

    @Override
    public final Object b(Object p) {
        switch (type) {
            case 0: {
                final h_2 semantics = (h_2) p;
                r_2.d(semantics, label);
                // Only type 0 also calls r_2.e with 5; every other type sets just the label.
                r_2.e(semantics, 5);
                return p_2.a;
            }
            default: {
                final h_2 receiver = (h_2) p;
                j.f(receiver, "$this$semantics");
                r_2.d(receiver, label);
                return p_2.a;
            }
        }
    }
}
