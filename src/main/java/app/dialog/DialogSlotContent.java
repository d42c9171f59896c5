/*
 * Holds the content lambdas that DialogLayouts and AlertDialogContents hand to other composables,
 * with kind choosing which body runs on the composer given as the first argument. Kind 0 stacks
 * the three surface slots inside an outer node padded by titlePadding. Kind 1 draws the negative,
 * neutral and positive buttons. Any other kind draws text styled according to a TextSize. The
 * three slot fields hold different types for each kind and are cast on use, so each constructor
 * call must pass objects that match its kind. Each branch calls L instead when the flag's low bits
 * equal 2 and x returns true, and every call returns j7.Unit.a.
 */
package app.dialog;

import B.u_2;
import B.w_2;

import E6.u0_2;

import M0.A_2;

import O.i0_2;
import O.p_2;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.text.TextUtils2;
import app.ui.compose2.SemanticsLambda;

import color.ColorRef;

import style.TextSize;

import text.layout.LinesStyle;
import text.layout.TextStyleSpec;

import textres.Resource;

import w7.Function2;

import x0.F_2;

import x7.Intrinsics;

public final class DialogSlotContent implements Function2 {
    /**
     * kind selects the branch in invoke: 0 and 1 are explicit, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final Object primarySlot;
    public final Object secondarySlot;
    public final Object tertiarySlot;

    public DialogSlotContent(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primarySlot = obj;
        this.secondarySlot = obj2;
        this.tertiarySlot = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    break;
                } else {
                    a0.l_2 l_2Var = a0.i_2.a;
                    // The outer node is padded by titlePadding and stays open until the last
                    // p(true) of this branch, so each slot node below is emitted inside it.
                    a0.l_2 l_2VarE = androidx.compose.foundation.layout.b_2.e(l_2Var, DialogLayouts.titlePadding);
                    B.f_2 f_2Var = B.i_2.c;
                    a0.b_2 b_2Var2 = a0.a_2.E;
                    w_2 w_2VarA = u_2.a(f_2Var, b_2Var2, composer, 0);
                    int i = composer.P_3;
                    i0_2 i0_2VarM = composer.m();
                    a0.l_2 l_2VarD = a0.m_2.d(composer, l_2VarE);
                    z0.j.s.getClass();
                    z0.n_2 n_2Var = z0.i_2.b;
                    composer.T();
                    if (composer.O_3) {
                        composer.l(n_2Var);
                    } else {
                        composer.c0();
                    }
                    z0.h_2 h_2Var = z0.i_2.e;
                    O.d_2.P(composer, w_2VarA, h_2Var);
                    z0.h_2 h_2Var2 = z0.i_2.d;
                    O.d_2.P(composer, i0_2VarM, h_2Var2);
                    z0.h_2 h_2Var3 = z0.i_2.f;
                    if (composer.O_3 || !Intrinsics.a(composer.G(), Integer.valueOf(i))) {
                        w.a_2.g(i, composer, i, h_2Var3);
                    }
                    z0.h_2 h_2Var4 = z0.i_2.c;
                    O.d_2.P(composer, l_2VarD, h_2Var4);
                    composer.Q(1711286134);
                    a0.d_2 d_2Var = a0.a_2.t;
                    composer.p(false);
                    composer.Q(1711295012);
                    // The primary slot is optional; when it is null, no node, padding or alignment
                    // is emitted for it.
                    W.a_2 a_2Var = (W.a_2) this.primarySlot;
                    if (a_2Var != null) {
                        // contentPadding and alignment b_2Var2 wrap the primary slot in its own
                        // node.
                        a0.l_2 l_2VarE2 = androidx.compose.foundation.layout.b_2.e(l_2Var, DialogLayouts.contentPadding).d(new HorizontalAlignElement(b_2Var2));
                        F_2 f_2VarE = B.m_2.e(d_2Var, false);
                        int i2 = composer.P_3;
                        i0_2 i0_2VarM2 = composer.m();
                        a0.l_2 l_2VarD2 = a0.m_2.d(composer, l_2VarE2);
                        composer.T();
                        if (composer.O_3) {
                            composer.l(n_2Var);
                        } else {
                            composer.c0();
                        }
                        O.d_2.P(composer, f_2VarE, h_2Var);
                        O.d_2.P(composer, i0_2VarM2, h_2Var2);
                        if (composer.O_3 || !Intrinsics.a(composer.G(), Integer.valueOf(i2))) {
                            w.a_2.g(i2, composer, i2, h_2Var3);
                        }
                        O.d_2.P(composer, l_2VarD2, h_2Var4);
                        a_2Var.invoke(composer, 0);
                        composer.p(true);
                    }
                    composer.p(false);
                    composer.Q(1711313002);
                    // The secondary slot is also optional. When present it gets weight 1 with fill
                    // false, then actionPadding, then the same alignment as the primary slot.
                    W.a_2 a_2Var2 = (W.a_2) this.secondarySlot;
                    if (a_2Var2 != null) {
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        a0.l_2 l_2VarE3 = androidx.compose.foundation.layout.b_2.e(new LayoutWeightElement(u0_2.n(1.0f, Float.MAX_VALUE), false), DialogLayouts.actionPadding).d(new HorizontalAlignElement(b_2Var2));
                        F_2 f_2VarE2 = B.m_2.e(d_2Var, false);
                        int i3 = composer.P_3;
                        i0_2 i0_2VarM3 = composer.m();
                        a0.l_2 l_2VarD3 = a0.m_2.d(composer, l_2VarE3);
                        composer.T();
                        if (composer.O_3) {
                            composer.l(n_2Var);
                        } else {
                            composer.c0();
                        }
                        O.d_2.P(composer, f_2VarE2, h_2Var);
                        O.d_2.P(composer, i0_2VarM3, h_2Var2);
                        if (composer.O_3 || !Intrinsics.a(composer.G(), Integer.valueOf(i3))) {
                            w.a_2.g(i3, composer, i3, h_2Var3);
                        }
                        O.d_2.P(composer, l_2VarD3, h_2Var4);
                        a_2Var2.invoke(composer, 0);
                        composer.p(true);
                    }
                    composer.p(false);
                    // The tertiary slot is always emitted and is aligned by a0.a_2.G instead of
                    // b_2Var2. It is cast and invoked without a null test, so a null tertiarySlot
                    // throws NullPointerException here.
                    a0.b_2 b_2Var3 = a0.a_2.G;
                    a0.l_2 l_2VarD4 = new HorizontalAlignElement(b_2Var3);
                    F_2 f_2VarE3 = B.m_2.e(d_2Var, false);
                    int i4 = composer.P_3;
                    i0_2 i0_2VarM4 = composer.m();
                    a0.l_2 l_2VarD5 = a0.m_2.d(composer, l_2VarD4);
                    composer.T();
                    if (composer.O_3) {
                        composer.l(n_2Var);
                    } else {
                        composer.c0();
                    }
                    O.d_2.P(composer, f_2VarE3, h_2Var);
                    O.d_2.P(composer, i0_2VarM4, h_2Var2);
                    if (composer.O_3 || !Intrinsics.a(composer.G(), Integer.valueOf(i4))) {
                        w.a_2.g(i4, composer, i4, h_2Var3);
                    }
                    O.d_2.P(composer, l_2VarD5, h_2Var4);
                    ((W.a_2) this.tertiarySlot).invoke(composer, 0);
                    composer.p(true);
                    // These two p(true) calls pair with the two T calls still open: first the
                    // tertiary slot's node, then the outer node.
                    composer.p(true);
                    break;
                }
            case 1:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                    break;
                } else {
                    // Slots map to buttons as DialogButtons filled them: primarySlot is its second
                    // argument, secondarySlot its third, and tertiarySlot its first.
                    composer2.Q(1489046639);
                    AlertDialogContents alertDialogContents = AlertDialogContents.instance;
                    AttachStateListener listenerJ = (AttachStateListener) this.primarySlot;
                    if (listenerJ != null) {
                        // 432 marks the second and third argument slots as set, so DialogButton
                        // tests only the model. The string passed alongside differs for each
                        // button.
                        alertDialogContents.DialogButton(listenerJ, androidx.compose.ui.platform.a_2.a("alert-dialog-negative-button"), composer2, 432);
                    }
                    composer2.p(false);
                    composer2.Q(1489053902);
                    AttachStateListener listenerJ2 = (AttachStateListener) this.secondarySlot;
                    if (listenerJ2 != null) {
                        alertDialogContents.DialogButton(listenerJ2, androidx.compose.ui.platform.a_2.a("alert-dialog-neutral-button"), composer2, 432);
                    }
                    composer2.p(false);
                    // The positive model is passed without a null test, so it must be non-null
                    // whenever this kind runs.
                    alertDialogContents.DialogButton((AttachStateListener) this.tertiarySlot, androidx.compose.ui.platform.a_2.a("alert-dialog-positive-button"), composer2, 432);
                    break;
                }
            default:
                p_2 composer3 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                    break;
                } else {
                    // Ordinal 0 gives TextStyleSpec 18, 24, -0.3 and ordinal 1 gives 28, 32, -0.8.
                    // Any later TextSize constant reaches the throw of E0.f_2.
                    int iOrdinal = ((TextSize) this.primarySlot).ordinal();
                    TextStyleSpec textStyleSpec;
                    if (iOrdinal == 0) {
                        textStyleSpec = new TextStyleSpec(18.0f, 24.0f, A_2.y, new M0.w_2(0), -0.3f);
                    } else {
                        if (iOrdinal != 1) {
                            throw new E0.f_2(0);
                        }
                        textStyleSpec = new TextStyleSpec(28.0f, 32.0f, A_2.y, new M0.w_2(0), -0.8f);
                    }
                    LinesStyle linesStyle = LinesStyle.DEFAULT;
                    // The string from resource 2131954158 goes into a SemanticsLambda of kind 1 on
                    // the modifier. The text comes from secondarySlot as a Resource, and the
                    // colour from tertiarySlot as a ColorRef.
                    String strZ = z7.b_2.z(2131954158, composer3);
                    a0.l_2 l_2Var2 = a0.i_2.a;
                    Intrinsics.f(strZ, "desc");
                    // 196608 and 208 are the same fixed flag words that DialogButton passes to
                    // TextContent.
                    TextUtils2.TextContent((Resource) this.secondarySlot, (ColorRef) this.tertiarySlot, textStyleSpec, G0.i_2.a(l_2Var2, false, new SemanticsLambda(strZ, 1)), false, linesStyle, 0, null, composer3, 196608, 208);
                    break;
                }
        }
        return j7.Unit.a;
    }
}
