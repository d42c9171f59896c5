package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action once, as soon as the lifecycle has reached the state picked by kind (0 created,
 * 1 started, 2 resumed), then removes itself. A lifecycle destroyed first drops the action.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final Function0 action;
    public final Lifecycle lifecycle;
    public final Lifecycle.State state;

    public LifecycleObserverAdapter(Function0 action, Lifecycle lifecycle, int kind) {
        this.action = action;
        this.lifecycle = lifecycle;
        this.state = kind == 0 ? Lifecycle.State.CREATED : kind == 1 ? Lifecycle.State.STARTED : Lifecycle.State.RESUMED;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
        } else if (lifecycle.getCurrentState().isAtLeast(state)) {
            lifecycle.removeObserver(this);
            action.invoke();
        }
    }
}
