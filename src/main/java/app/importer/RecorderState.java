/*
 * Holds observable recorder state: an enabled flag, a progress value and a title, plus an event
 * SharedFlow. Each value is a MutableStateFlow with a read-only StateFlow over it. The class only
 * creates these flows. Writers update the mutable fields, and observers collect the StateFlow
 * fields, which reflect the same values.
 */
package app.importer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;

public final class RecorderState {
    public final MutableStateFlow enabled;
    public final StateFlow enabledFlow;
    public final MutableStateFlow progress;
    public final StateFlow progressFlow;
    public final MutableStateFlow title;
    public final StateFlow titleFlow;
    public final MutableSharedFlow events;
    public final Context context;

    /**
     * Starts with enabled false, progress -1.0f and an empty title. Each value is exposed through
     * its own read-only StateFlow.
     */
    public RecorderState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.enabledFlow = FlowKt.asStateFlow(this.enabled);
        this.progress = StateFlowKt.MutableStateFlow(-1.0f);
        this.progressFlow = FlowKt.asStateFlow(this.progress);
        this.title = StateFlowKt.MutableStateFlow("");
        this.titleFlow = FlowKt.asStateFlow(this.title);
        // Replay 0 with one extra buffer slot and DROP_OLDEST means a collector that starts later
        // sees no past events. An emission never suspends; when a slow collector still holds a
        // buffered event, the oldest one is replaced.
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }
}
