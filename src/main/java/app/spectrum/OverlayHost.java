package app.spectrum;

import android.content.Context;

/**
 * The overlay controller that shows export progress, messages and errors, with its context.
 */
public final class OverlayHost {
    public final Object target;
    public final Context context;

    public OverlayHost(Object target, Context context) {
        this.target = target;
        this.context = context;
    }
}
