/*
 * Forwards a two-argument callback to b_2.h with five values captured at construction: the
 * AppViewModel, the NavigationCallback, two a_2 lambdas and an x_2. The Integer argument is
 * unboxed and ignored. The stored flags with bit 1 set pass through d_2.S to form the last
 * argument, and j7.p_2.a is returned.
 */
package app.importer;

import app.screen.AppViewModel;

import app.navigation.NavigationCallback;

import W.a_2;

import O.d_2;
import O.p_2;

import androidx.lifecycle.x_2;

import android.support.v4.media.session.b_2;

import w7.e_2;

public final class ScreenContent implements e_2 {

    public final NavigationCallback navigation;
    public final int flags;
    public final AppViewModel host;
    public final a_2 trailingContent;
    public final a_2 content;
    public final x_2 lifecycleOwner;

    /**
     * composedLambda is stored as content and composedLambda2 as trailingContent, and invoke
     * passes content before trailingContent, keeping the constructor's order.
     */
    public ScreenContent(AppViewModel appViewModel, NavigationCallback navigationCallback, a_2 composedLambda, a_2 composedLambda2, x_2 lifecycleOwner, int flags) {
        this.host = appViewModel;
        this.navigation = navigationCallback;
        this.content = composedLambda;
        this.trailingContent = composedLambda2;
        this.lifecycleOwner = lifecycleOwner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();

        int changedFlags = d_2.S(flags | 1);
        AppViewModel appViewModel = this.host;
        NavigationCallback navigationCallback = this.navigation;
        a_2 composedLambda = this.content;
        a_2 composedLambda2 = this.trailingContent;
        x_2 owner = this.lifecycleOwner;

        b_2.h(appViewModel, navigationCallback, composedLambda, composedLambda2, owner, composer, changedFlags);
        return j7.p_2.a;
    }
}
