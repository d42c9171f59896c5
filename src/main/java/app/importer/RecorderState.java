package app.importer;

import K7.X_2;
import K7.b0_2;
import K7.c0_2;
import K7.p0_2;

import android.content.Context;

public final class RecorderState {
    public final p0_2 enabled;
    public final X_2 enabledFlow;
    public final p0_2 progress;
    public final X_2 progressFlow;
    public final p0_2 title;
    public final X_2 titleFlow;
    public final b0_2 events;
    public final Context context;

    /**
     * Starts with enabled false, progress -1.0f and an empty title. Each value is exposed through
     * its own X_2 wrapper.
     */
    public RecorderState(Context context) {
        x7.j.f(context, "context");
        this.context = context;
        this.enabled = c0_2.c(Boolean.FALSE);
        this.enabledFlow = new X_2(this.enabled);
        this.progress = c0_2.c(-1.0f);
        this.progressFlow = new X_2(this.progress);
        this.title = c0_2.c("");
        this.titleFlow = new X_2(this.title);
        // events is created with DROP_OLDEST, so overflow discards older entries instead of the
        // newest.
        this.events = c0_2.b(0, 1, J7.a_2.DROP_OLDEST, 1);
    }
}
