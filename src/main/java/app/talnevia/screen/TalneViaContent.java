package app.talnevia.screen;

import B.m_2;

import L1.FragmentManager;
import L1.x_2;

import O.i0_2;
import O.p_2;

import a0.Modifier;

import androidx.compose.foundation.layout.FillElement;

import app.font.FontArguments;
import app.util.compat.AppHelpers;

import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;

import j7.Unit;

import settingsui.AudioSettingsHolder;

import w7.Function2;

import x0.F_2;

import x7.Intrinsics;

import z0.n_2;

/**
 * Body of the audio stretch screen. It builds a fill-size container holding the main content, then
 * the settings content, then a task item when one is pending.
 */
public final class TalneViaContent implements Function2 {
    public final TalneViaViewModel viewModel;
    public final TalneViaNavigationActivity activity;
    public final FontArguments contentArgs;
    public final AudioSettingsHolder callbacks;

    public TalneViaContent(TalneViaViewModel viewModel,
                               TalneViaNavigationActivity activity,
                               FontArguments contentArgs,
                               AudioSettingsHolder callbacks) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.contentArgs = contentArgs;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        p_2 compositor = (p_2) arg1;
        // Only the value 2 in the low two bits, together with x() returning true, takes the L()
        // branch. For example, flags 6 (low bits 2) qualify, while flags 3 or 0 run the full body.
        if ((((Number) arg2).intValue() & 3) == 2 && compositor.x()) {
            compositor.L();
        }
        else {
            // Box filling the whole available size
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.b;
            F_2 measurePolicy = m_2.e(a0.a_2.t, false);
            int compoundKey = compositor.P_3;
            i0_2 localMap = compositor.m();
            Modifier modifier = a0.m_2.d(compositor, fillModifier);

            n_2 nodeFactory = z0.i_2.b;
            compositor.T();
            // O_3 selects exactly one of creating a node from nodeFactory or calling c0(). The
            // choice is made before the P calls below, which write into that node.
            if(compositor.O_3) {
                compositor.l(nodeFactory);
            }
            else {
                compositor.c0();
            }

            O.d_2.P(compositor, measurePolicy, z0.i_2.e);
            O.d_2.P(compositor, localMap, z0.i_2.d);

            z0.h_2 setCompoundKey = z0.i_2.f;
            // The compound key is written only when O_3 is set or G() differs from the captured
            // key, so an unchanged key is not written again.
            if(compositor.O_3 || !Intrinsics.a(compositor.G(), compoundKey)) {
                w.a_2.g(compoundKey, compositor, compoundKey, setCompoundKey);
            }

            O.d_2.P(compositor, modifier, z0.i_2.c);

            TalneViaNavigationActivity context = this.activity;
            FragmentManager fragmentManager = ((x_2) context.M.u).w;
            FontArguments contentArgs = this.contentArgs;
            W.a_2 contentWrapper = (W.a_2) contentArgs.t;
            W.a_2 contentLambda = (W.a_2) contentArgs.w_3;
            TalneViaViewModel viewModel = this.viewModel;
            android.support.v4.media.session.b_2.h(viewModel, fragmentManager, contentWrapper, contentLambda, context.t, compositor, 0);

            W.a_2 settingsWrapper = (W.a_2) contentArgs.u;
            W.a_2 settingsLambda = (W.a_2) contentArgs.v;
            android.support.v4.media.session.b_2.k(this.callbacks, settingsWrapper, settingsLambda, compositor, 0);

            StudioCheck pendingValue = (StudioCheck) w5.a_2.n(viewModel.pendingState, compositor).getValue();
            // Q(-363965000) runs on both sides of the null check, and p(false) follows on both as
            // well. This keeps the calls balanced whether or not a pending value exists.
            compositor.Q(-363965000);
            if(pendingValue != null) {
                AppHelpers.DisplayTaskItem(pendingValue, compositor, 0);
            }

            compositor.p(false);
            // p(true) comes after every child above, after T() opened the node.
            compositor.p(true);
        }

        return Unit.a;
    }
}
