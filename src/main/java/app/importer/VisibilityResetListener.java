/*
 * Each call receives a FrameLayout and checks whether visible holds true. If so, it sets visible
 * to false and registers a LifecycleObserverAdapter on the stored Lifecycle, carrying a
 * PlayerScreenAdder built from the FragmentManager. Because the flag is cleared first, repeated
 * calls add no further observers until something sets visible back to true.
 */
package app.importer;

import app.lifecycle.LifecycleObserverAdapter;

import androidx.compose.runtime.MutableState;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class VisibilityResetListener implements Function1 {
    public final FragmentManager callback;
    public final Lifecycle lifecycleOwner;
    public final MutableState visible;


    public VisibilityResetListener(Lifecycle lifecycleOwner, MutableState mutableState, FragmentManager navigationCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.visible = mutableState;
        this.callback = navigationCallback;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((FrameLayout) object, "it");
        MutableState mutableState = this.visible;
        // The value is cast and unboxed as a Boolean, so the state must hold a non-null Boolean or
        // this line throws.
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
            PlayerScreenAdder factory = new PlayerScreenAdder(this.callback);
            Lifecycle owner = this.lifecycleOwner;
            Intrinsics.checkNotNullParameter(owner, "<this>");
            // The observer is added to the same lifecycleOwner and carries the adder of the player
            // screen.
            owner.addObserver(new LifecycleObserverAdapter(factory, owner, 1));
        }
        return Unit.INSTANCE;
    }
}
