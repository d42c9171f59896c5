/*
 * Accepts at most one click per 500 ms across every subclass instance through one static flag: an
 * accepted click clears it, posts the shared ClickReset to set it again, then calls
 * onDebouncedClick.
 */
package app.screen;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;
    public static final ClickReset resetTask;

    static {
        resetTask = new ClickReset(0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (enabled) {
            enabled = false;
            v.postDelayed(resetTask, 500L);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View view);
}
