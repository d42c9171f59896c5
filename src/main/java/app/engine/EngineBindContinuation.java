/*
 * Holds the suspended state of the service's startForegroundNotification call, namely the service,
 * the last result and the label, and on resume calls that function again with itself as the
 * continuation.
 */
package app.engine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.gardalix.talnevia.engine.service.EngineService;

public final class EngineBindContinuation extends ContinuationImpl {
    public final EngineService service;
    public Object result;
    public int label;
    public EngineService engine;

    public EngineBindContinuation(EngineService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resumption before it re-enters.
        this.label |= Integer.MIN_VALUE;
        return EngineService.startForegroundNotification(service, this);
    }
}
