package app.ui.theme;

import B.c0_2;

import E6.u0_2;

import O.P0_2;
import O.T_2;
import O.i0_2;

import androidx.compose.foundation.layout.FillElement;

import h0.G_2;

import x.L_2;
import x.d0_2;

import y.l0_2;
import y.q0_2;

/**
 * The types of state and body depend on kind. For kind 0, state is an x.L_2 and body a d0_2. For
 * any other kind, state is an AudioSettingsHolder and body a W.a_2.
 */
public final class ThemeScreenContent implements w7.f_2 {
    public final int kind;
    public final Object state;
    public final W.a_2 content;
    public final Object body;

    public ThemeScreenContent(int kind, W.a_2 content, Object state, Object body) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.body = body;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                B.t_2 columnScope = (B.t_2) arg1;
                O.p_2 composer = (O.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                x7.j.f(columnScope, "\u0024this\u0024BoxWithConstraints");
                int packed = changed;
                // When bits 6 of changed are clear, a value is computed here: 4 if
                // composer.f(columnScope) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    packed = changed
                            | (composer.f(columnScope) ? 4 : 2);
                }
                // Example: changed 0x10 with composer.f false gives packed 0x12. That matches, so
                // the body is skipped whenever composer.x() is true.
                if ((packed & 0x13) == 0x12 && composer.x())
                    composer.L();
                else {
                    L_2 visibilityState = (L_2) state;
                    // Content stays present while either of the two flags is true.
                    boolean shouldShow = (Boolean) visibilityState.b.getValue() || (Boolean) visibilityState.c.getValue();
                    if (shouldShow) {
                        composer.Q(-1818600647);
                        // The value is built only once, from the columnScope and body of the first
                        // call. Later calls read the stored value, even with another scope.
                        Object cached = composer.G();
                        if (cached == O.l_2.a) {
                            app.tooltip.TooltipCallback calculation = new app.tooltip.TooltipCallback(
                                    columnScope,
                                    2,
                                    (d0_2) body);
                            cached = O.d_2.A(calculation);
                            composer.Z(cached);
                        }
                        P0_2 constraintsWithState = (P0_2) cached;
                        composer.p(false);
                        SlideContentState slideState = (SlideContentState) constraintsWithState.getValue();
                        Integer zero = 0;
                        content.invoke(slideState, composer, zero);
                    }
                }
                return j7.p_2.a;
            }
            default: {
                SlideContentState slideState = (SlideContentState) arg1;
                O.p_2 composer = (O.p_2) arg2;
                ((Number) arg3).intValue();
                x7.j.f(slideState, "\u0024this\u0024SlideAnimationContent");
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                // fillMaxSize is reused below for the scrolling inner column.
                a0.l_2 blockingModifier = a0.m_2.b(fillMaxSize, new c0_2(3));
                x7.j.f(blockingModifier, "<this>");
                // The graphics layer gets slideState.constraints and slideState.state, which kind
                // 0 of ThemeDispatchLambda casts to B.t_2 and d0_2.
                a0.l_2 slidingModifier = androidx.compose.ui.graphics.a_2.a(blockingModifier,
                        new ThemeDispatchLambda(slideState.constraints, 0, slideState.state));
                composer.Q(1346113805);
                // This is the same number, 2131100504, that ThemeResolver uses for its fallback.
                long backgroundColor = app.util.compat.AppHelpers.colorFromResource(2131100504, composer);
                composer.p(false);
                a0.l_2 columnModifier = a.a_2.M(androidx.compose.foundation.a_2.a(
                        slidingModifier, backgroundColor, G_2.a));
                B.f_2 verticalArrangement = B.i_2.c;
                a0.b_2 horizontalAlignment = a0.a_2.E;
                B.w_2 columnMeasurePolicy = B.u_2.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        0);
                int compositeKeyHash = composer.P_3;
                i0_2 compositionLocalMap = composer.m();
                a0.l_2 materializedModifier = a0.m_2.d(composer, columnModifier);
                z0.j.s.getClass();
                z0.n_2 nodeFactory = z0.i_2.b;
                // Node setup runs in this order: measure policy, local map, key hash, then
                // modifier. The inner column repeats the same order with the same setters.
                composer.T();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.c0();
                }
                z0.h_2 setMeasurePolicy = z0.i_2.e;
                O.d_2.P(composer, columnMeasurePolicy, setMeasurePolicy);
                z0.h_2 setLocalMap = z0.i_2.d;
                O.d_2.P(composer, compositionLocalMap, setLocalMap);
                z0.h_2 setKeyHash = z0.i_2.f;
                // The key hash is written only when composer.O_3 is true or the stored value
                // differs from compositeKeyHash.
                if (composer.O_3 || !x7.j.a(
                        composer.G(),
                        Integer.valueOf(compositeKeyHash))) {
                    w.a_2.g(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setKeyHash);
                }
                z0.h_2 setModifier = z0.i_2.c;
                O.d_2.P(composer, materializedModifier, setModifier);
                textres.TextRes.Companion.getClass();
                w4.m_2 title = new w4.m_2(2131953931);
                composer.Q(1278657118);
                settingsui.AudioSettingsHolder holder = (settingsui.AudioSettingsHolder) this.state;
                // closeAction is rebuilt only when holder changes, so close always targets the
                // holder of the current call.
                boolean holderChanged = composer.h(holder);
                Object closeAction = composer.G();
                T_2 emptySlot = O.l_2.a;
                if (holderChanged || closeAction == emptySlot) {
                    closeAction = new A0.r_2(
                            0,
                            holder,
                            settingsui.AudioSettingsHolder.class,
                            "close",
                            "close()V",
                            0,
                            9);
                    composer.Z(closeAction);
                }
                x7.h_2 closeReference = (x7.h_2) closeAction;
                composer.p(false);
                w7.a_2 onClose = (w7.a_2) closeReference;
                u0_2.d(
                        title,
                        new M4.i_2(onClose),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0);
                Object[] noInputs = new Object[0];
                w3.e_2 scrollSaver = q0_2.B;
                // The initial action is created when composer.d(0) reports true or nothing is
                // stored yet.
                boolean initialChanged = composer.d(0);
                Object initialAction = composer.G();
                if (initialChanged || initialAction == O.l_2.a) {
                    initialAction = new l0_2(0);
                    composer.Z(initialAction);
                }
                q0_2 scrollState = (q0_2) u0_2.h0(
                        noInputs,
                        scrollSaver,
                        (w7.a_2) initialAction,
                        composer,
                        0,
                        4);
                a0.l_2 scrollModifier = androidx.compose.foundation.layout.b_2.f(
                        a0.m_2.b(fillMaxSize,
                                new androidx.compose.foundation.e_2(scrollState, false, null, true)),
                        16);
                B.w_2 innerMeasurePolicy = B.u_2.a(verticalArrangement,
                        horizontalAlignment, composer, 0);
                int innerKeyHash = composer.P_3;
                i0_2 innerLocalMap = composer.m();
                a0.l_2 innerMaterializedModifier = a0.m_2.d(composer,
                        scrollModifier);
                composer.T();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.c0();
                }
                O.d_2.P(composer, innerMeasurePolicy, setMeasurePolicy);
                O.d_2.P(composer, innerLocalMap, setLocalMap);
                if (composer.O_3 || !x7.j.a(
                        composer.G(),
                        Integer.valueOf(innerKeyHash))) {
                    w.a_2.g(
                            innerKeyHash,
                            composer,
                            innerKeyHash,
                            setKeyHash);
                }
                O.d_2.P(composer, innerMaterializedModifier, setModifier);
                o4.b_2 billingState = holder.b;
                Boolean initialValue = Boolean.FALSE;
                androidx.lifecycle.v_2 lifecycleOwner = (androidx.lifecycle.v_2) composer.k(P1.f_2.a);
                androidx.lifecycle.o_2 minActiveState = androidx.lifecycle.o_2.STARTED;
                n7.i_2 coroutineContext = n7.i_2.t;
                androidx.lifecycle.x_2 lifecycle = lifecycleOwner.g();
                // The value comes from billingState.e, starting from Boolean.FALSE, with STARTED
                // as the minimum lifecycle state.
                P0_2 showOffer = w5.a_2.o(
                        billingState.e,
                        initialValue,
                        lifecycle,
                        minActiveState,
                        coroutineContext,
                        composer,
                        48);
                composer.Q(2030213706);
                if ((Boolean) showOffer.getValue()) {
                    composer.Q(2030215273);
                    // Both references below are keyed on billingState. Each is rebuilt only when
                    // billingState changes, otherwise the stored one is reused.
                    boolean purchaseChanged = composer.h(billingState);
                    Object purchaseAction = composer.G();
                    if (purchaseChanged || purchaseAction == emptySlot) {
                        A0.r_2 reference = new A0.r_2(0, billingState, o4.b_2.class, "purchase", "purchase()V", 0, 10);
                        composer.Z(reference);
                        purchaseAction = reference;
                    }
                    x7.h_2 purchaseReference = (x7.h_2) purchaseAction;
                    composer.p(false);
                    composer.Q(2030216012);
                    boolean openChanged = composer.h(billingState);
                    Object openAction = composer.G();
                    if (openChanged || openAction == emptySlot) {
                        A0.r_2 reference = new A0.r_2(
                                0,
                                billingState,
                                o4.b_2.class,
                                "openGardalix",
                                "openGardalix()V",
                                0,
                                11);
                        composer.Z(reference);
                        openAction = reference;
                    }
                    x7.h_2 openReference = (x7.h_2) openAction;
                    composer.p(false);
                    Integer zero = 0;
                    // content receives the purchase reference first and the open reference second.
                    content.e(purchaseReference, openReference, composer, zero);
                }
                composer.p(false);
                // The sections c, d, e, f and g of holder follow the offer block in this order.
                // body comes last inside the scrolling column.
                android.support.v4.media.session.b_2.f(holder.c, composer, 0);
                android.support.v4.media.session.b_2.a(holder.d, composer, 0);
                android.support.v4.media.session.b_2.g(holder.e, composer, 0);
                android.support.v4.media.session.b_2.l(holder.f, composer, 0);
                android.support.v4.media.session.b_2.i(holder.g, composer, 0);
                Integer zero = 0;
                ((W.a_2) body).invoke(composer, zero);
                // The two p(true) calls pair with the two T() calls, closing the inner column
                // first and then the outer one.
                composer.p(true);
                composer.p(true);
                j7.p_2 result = j7.p_2.a;
                composer.Q(757529577);
                boolean disposeChanged = composer.h(holder);
                Object disposeAction = composer.G();
                // The dispose action is rebuilt only when holder changes, so it always receives
                // the current holder.
                if (disposeChanged || disposeAction == emptySlot) {
                    disposeAction = new B3.MultiplexFunction(
                            14,
                            holder);
                    composer.Z(disposeAction);
                }
                w7.c_2 effect = (w7.c_2) disposeAction;
                composer.p(false);
                // The key is the constant j7.p_2.a and never changes. Only the effect object
                // varies, and only with holder.
                O.d_2.d(
                        result,
                        effect,
                        composer);
                return result;
            }
        }
    }
}
