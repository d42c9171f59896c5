package app.importer;

import app.lifecycle.LifecycleObserverAdapter;

import app.navigation.NavigationCallback;

import O.Y_2;

import android.widget.FrameLayout;

import androidx.lifecycle.x_2;

import j7.p_2;

import app.factories.ServiceFactory;

import w7.c_2;

import app.font.TypefaceLoader;

/**
 * Acts only while visible is true. It flips it to false first, so repeated calls do nothing until
 * something sets it true again.
 */
public final class VisibilityResetListener implements c_2 {
    public final NavigationCallback callback;
    public final x_2 lifecycleOwner;
    public final Y_2 visible;


    public VisibilityResetListener(x_2 lifecycleOwner, Y_2 mutableState, NavigationCallback navigationCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.visible = mutableState;
        this.callback = navigationCallback;
    }

    @Override
    public final Object b(Object object) {
        x7.j.f((FrameLayout) object, "it");
        Y_2 mutableState = this.visible;
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
            ServiceFactory factory = new ServiceFactory(15, this.callback);
            x_2 owner = this.lifecycleOwner;
            x7.j.f(owner, "<this>");
            // The observer is added to the same lifecycleOwner and carries a ServiceFactory built
            // from 15 and the callback.
            TypefaceLoader.addObserverOnMain(owner, new LifecycleObserverAdapter(factory, owner, 1));
        }
        return p_2.a;
    }
}
