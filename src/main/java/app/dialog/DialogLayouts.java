/*
 * Holds the dialog's shared paddings and two layout composables. DialogContainer emits one layout
 * node measured by a cached DialogMeasurePolicy built from its two floats, and fills it by
 * invoking the passed content lambda. DialogSurface first resolves its defaults, then the
 * container colour and a matching content colour. It provides that colour and a summed float
 * through two locals, and wraps its three slot lambdas in a DialogSlotContent of kind 0 for B_2.
 */
package app.dialog;

import B.L_2;

import L.B_2;
import L.C_2;

import O.Q0_2;
import O.i0_2;
import O.l0_2;
import O.n0_2;
import O.p_2;
import O.y_2;

import app.util.compat.AppHelpers;

import color.ColorRef;
import color.ColorRes;

import h0.K_2;
import h0.r_2;

import x0.F_2;

import x7.Intrinsics;

public abstract class DialogLayouts {
    public static final L_2 titlePadding;
    public static final L_2 contentPadding;
    public static final L_2 actionPadding;

    static {
        float dp = 24;
        float dp2 = 16;
        float dp3 = 8;
        // titlePadding is 16, 24, 16, 8. contentPadding and actionPadding differ only in their
        // third argument, 16 versus 24.
        titlePadding = new L_2(dp2, dp, dp2, dp3);
        androidx.compose.foundation.layout.b_2.b(dp3, dp3, dp2, 2);
        contentPadding = androidx.compose.foundation.layout.b_2.b(dp3, dp3, dp2, 2);
        actionPadding = androidx.compose.foundation.layout.b_2.b(dp3, dp3, dp, 2);
    }

    public static final void DialogContainer(float f, float f2, W.a_2 a_2Var, p_2 composer, int i) {
        int i2;
        composer.S(484959240);
        if ((i & 6) == 0) {
            i2 = (composer.c(f) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.c(f2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(a_2Var) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !composer.x()) {
            composer.Q(312421037);
            // The cached DialogMeasurePolicy is rebuilt only when f's flags read 4, when f2's
            // flags read 32, or when the slot read by G still holds O.l_2.a.
            boolean zC = ((i2 & 14) == 4) | ((i2 & 112) == 32);
            Object objG = composer.G();
            if (zC || objG == O.l_2.a) {
                objG = new DialogMeasurePolicy(f, f2);
                composer.Z(objG);
            }
            F_2 f_2Var = (F_2) objG;
            composer.p(false);
            a0.l_2 l_2Var = a0.i_2.a;
            int i3 = composer.P_3;
            i0_2 i0_2VarM = composer.m();
            a0.l_2 l_2VarD = a0.m_2.d(composer, l_2Var);
            z0.j.s.getClass();
            z0.n_2 n_2Var = z0.i_2.b;
            // i4 moves the lambda's flags from bits 384 down to slot 0. With i = 438, (438 >> 6) &
            // 14 = 6 and i4 = 390, so the lambda gets (390 >> 6) & 14 = 6.
            int i4 = ((((i2 >> 6) & 14) << 6) & 896) | 6;
            composer.T();
            if (composer.O_3) {
                composer.l(n_2Var);
            } else {
                composer.c0();
            }
            O.d_2.P(composer, f_2Var, z0.i_2.e);
            O.d_2.P(composer, i0_2VarM, z0.i_2.d);
            z0.h_2 h_2Var2 = z0.i_2.f;
            if (composer.O_3 || !Intrinsics.a(composer.G(), Integer.valueOf(i3))) {
                w.a_2.g(i3, composer, i3, h_2Var2);
            }
            O.d_2.P(composer, l_2VarD, z0.i_2.c);
            a_2Var.invoke(composer, Integer.valueOf((i4 >> 6) & 14));
            composer.p(true);
        } else {
            composer.L();
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            scopeR.d = new DialogContainerRestart(f, f2, a_2Var, i);
        }
    }

    public static final void DialogSurface(W.a_2 a_2Var, W.a_2 a_2Var2, W.a_2 a_2Var3, a0.l_2 l_2Var, K_2 k_2, ColorRef colorRef, float f, p_2 composer, int i) {
        int i2;
        int i3;
        a0.l_2 l_2Var2;
        K_2 k_2B;
        ColorRef colorRef2;
        long jY;
        composer.S(1178394886);
        if ((i & 6) == 0) {
            i2 = (composer.h(null) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(a_2Var) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(a_2Var2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(a_2Var3) ? 2048 : 1024;
        }
        // 24576, 90112, 524288 and 4194304 fill the flag bits of the last four arguments without
        // any checks. The test against 4793490 therefore turns only on the first four argument
        // slots and bit 0.
        i3 = i2 | 24576;
        if ((i & 196608) == 0) {
            i3 = 90112 | i2;
        }
        if ((i & 1572864) == 0) {
            i3 |= 524288;
        }
        if ((4793491 & ((i & 12582912) == 0 ? i3 | 4194304 : i3)) == 4793490 && composer.x()) {
            composer.L();
            l_2Var2 = l_2Var;
            k_2B = k_2;
            colorRef2 = colorRef;
        } else {
            composer.N();
            // Unless bit 0 of i is set and w returns false, the modifier, shape, colour and f are
            // replaced. The replacements are a0.i_2.a, E.e_2.a(28), resource 2131100480 and
            // L.a_2.a.
            if ((i & 1) != 0 && !composer.w()) {
                composer.L();
                l_2Var2 = l_2Var;
                k_2B = k_2;
                colorRef2 = colorRef;
            } else {
                l_2Var2 = a0.i_2.a;
                k_2B = E.e_2.a(28);
                colorRef2 = new ColorRes(2131100480);
                f = L.a_2.a;
            }
            composer.q();
            long jY2 = AppHelpers.resolveColor(colorRef2, composer);
            W.a_2 a_2VarB = W.f_2.b(-1036741429, new DialogSlotContent(a_2Var, a_2Var2, a_2Var3, 0), composer);
            Q0_2 q0_2 = L.f_2.a;
            composer.Q(-1680936624);
            // The checks below walk fields of the value under L.f_2.a in order, and the first
            // match wins. For example, jY2 equal to d_2Var.a yields d_2Var.b, and a colour
            // matching nothing yields r_2.f.
            L.d_2 d_2Var = (L.d_2) composer.k(L.f_2.a);
            // Content color that pairs with the container color.
            if (r_2.c(jY2, d_2Var.a)) {
                jY = d_2Var.b;
            } else if (r_2.c(jY2, d_2Var.f)) {
                jY = d_2Var.g;
            } else if (r_2.c(jY2, d_2Var.j)) {
                jY = d_2Var.k;
            } else if (r_2.c(jY2, d_2Var.n)) {
                jY = d_2Var.o;
            } else if (r_2.c(jY2, d_2Var.w_3)) {
                jY = d_2Var.x;
            } else if (r_2.c(jY2, d_2Var.c)) {
                jY = d_2Var.d;
            } else if (r_2.c(jY2, d_2Var.h)) {
                jY = d_2Var.i;
            } else if (r_2.c(jY2, d_2Var.l)) {
                jY = d_2Var.m;
            } else if (r_2.c(jY2, d_2Var.y)) {
                jY = d_2Var.z;
            } else if (r_2.c(jY2, d_2Var.u)) {
                jY = d_2Var.v;
            } else if (r_2.c(jY2, d_2Var.p)) {
                jY = d_2Var.q;
            } else if (r_2.c(jY2, d_2Var.r)) {
                jY = d_2Var.s;
            } else if (r_2.c(jY2, d_2Var.D) || r_2.c(jY2, d_2Var.F) || r_2.c(jY2, d_2Var.G) || r_2.c(jY2, d_2Var.H) || r_2.c(jY2, d_2Var.I) || r_2.c(jY2, d_2Var.J)) {
                jY = d_2Var.q;
            } else {
                jY = r_2.f;
            }
            // A lookup result of 16L falls back to the value currently provided under L.g.a.
            if (jY == 16L) {
                jY = ((r_2) composer.k(L.g.a)).a;
            }
            composer.p(false);
            l0_2[] l0_2VarArr = new l0_2[2];
            y_2 y_2Var = C_2.a;
            // fT adds f to the t of the value now under C_2.a, so a surface inside another adds
            // its own f on top. fT is then provided under C_2.a and handed to B_2.
            float fT = ((T0.e_2) composer.k(y_2Var)).t + f;
            l0_2VarArr[0] = L.g.a.a(new r_2(jY));
            l0_2VarArr[1] = y_2Var.a(new T0.e_2(fT));
            O.d_2.b(l0_2VarArr, W.f_2.b(-70914509, new B_2(l_2Var2, k_2B, jY2, fT, 0, a_2VarB), composer), composer, 56);
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            // The restart object gets the resolved l_2Var2, k_2B, colorRef2 and f rather than the
            // raw arguments.
            scopeR.d = new SourceFlows(a_2Var, a_2Var2, a_2Var3, l_2Var2, k_2B, colorRef2, f, i);
        }
    }
}
