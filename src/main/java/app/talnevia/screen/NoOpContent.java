package app.talnevia.screen;

import O.p_2;

import j7.Unit;

import w7.g;

import x7.Intrinsics;

/**
 * Four-argument body that rejects null in its two w7.a_2 arguments and otherwise emits nothing.
 */
public final class NoOpContent implements g {

    public static final NoOpContent INSTANCE = new NoOpContent();

    @Override
    public final Object e(Object a, Object b, Object c, Object d) {
        w7.a_2 first = (w7.a_2) a;
        w7.a_2 second = (w7.a_2) b;
        p_2 v3 = (p_2) c;
        int v4 = ((Number) d).intValue();
        Intrinsics.f(first, "$unused$var$");
        Intrinsics.f(second, "$unused$var$");

        // Mask 0x81 keeps bits 0 and 7. Only bit 7 set with bit 0 clear reaches L() when x() is
        // true; for example 0x80 and 0x82 do, 0x81 does not.
        if ((v4 & 0x81) == 128 && v3.x()) {
            v3.L();
        }

        return Unit.a;
    }

}
