/*
 * Bridges the platform attribution measurement manager's callback API to Kotlin suspending calls.
 * For the API status, source registration and trigger registration, it wraps the caller's
 * continuation in a cancellable suspension. It gives the manager an executor that runs callbacks
 * on the delivering thread, together with a callback that completes that suspension, and returns
 * the suspension's result.
 */
package platform.util;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import callback.ResultCallback;
import coroutines.SuspendCancellable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import util.ActivityUtils;

public final class MeasurementClient {
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        // getSystemService gives null when the device lacks this service, so the field can hold
        // null.
        Object service = context.getSystemService(MeasurementManager.class);
        this.manager = (MeasurementManager) service;
    }

    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        SuspendCancellable<Integer> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        // Mode 0 runs the callback directly on whichever thread the manager delivers it on.
        var executor = new SelectableExecutor(0);
        var callback = new ResultCallback<Integer>(cancellable);
        this.manager.getMeasurementApiStatus(executor, callback);

        // The result is either the suspended marker, returned so the caller suspends, or the
        // status when the callback has already run.
        return cancellable.getResult();
    }

    public Object registerWebSource(WebSourceRegistration registration, Continuation<? super Unit> continuation) {
        SuspendCancellable<Unit> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        SchedulerUtils.noopCheckpoint();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistration registration, Continuation<? super Unit> continuation) {
        SuspendCancellable<Unit> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        SchedulerUtils.noopHook();
        throw null;
    }

    public Object registerSource(Uri uri, InputEvent input, Continuation<? super Unit> continuation) {
        SuspendCancellable<Unit> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        var executor = new SelectableExecutor(0);
        var callback = new ResultCallback<Unit>(cancellable);
        this.manager.registerSource(uri, input, executor, callback);

        Object result = cancellable.getResult();
        // The marker is passed up so the caller suspends; any other result means the registration
        // already completed, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        SuspendCancellable<Unit> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        var executor = new SelectableExecutor(0);
        var callback = new ResultCallback<Unit>(cancellable);
        this.manager.registerTrigger(uri, executor, callback);

        Object result = cancellable.getResult();
        // As in registerSource, the marker suspends the caller and any other result resolves to
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteRegistrations(DeletionParams params, Continuation<? super Unit> continuation) {
        SuspendCancellable<Unit> cancellable = new SuspendCancellable<>(1, ActivityUtils.wrap(continuation));
        cancellable.enableCancellation();

        SchedulerUtils.newDeletionRequestBuilder();
        throw null;
    }
}
