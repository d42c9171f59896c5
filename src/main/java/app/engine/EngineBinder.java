/*
 * Client side of the engine service connection. bind starts the service, then binds to it, at most
 * once until unbind, and records success in bound. unbind logs whether the service ought to stay
 * in the foreground and whether playback is paused, then releases the connection and resets the
 * state flow to null. The binder field is never set in this class, so unbind reads whatever the
 * connection side stored there; when it is null, both logged values are null.
 */
package app.engine;

import app.audio.ServiceConnectionAdapter;
import app.audio.export.PlaybackController;
import app.audio.export.PlayerComponent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import logging.Logger2;
import app.audio.state.PlaybackStateError;
import app.audio.state.PlaybackStateLoading;

import android.content.Context;
import android.content.Intent;

import com.gardalix.talnevia.engine.service.EngineService;

public final class EngineBinder {
    public final Context context;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow mirrorFlow;
    public final Intent serviceIntent;
    public final ServiceConnectionAdapter connection;
    public ControlsBinder binder;
    public boolean bound;

    public EngineBinder(Context context) {
        this.context = context;
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        // Both fields point at one flow object, so a value set through either is seen through
        // both.
        this.mirrorFlow = this.stateFlow;
        this.serviceIntent = new Intent(context, EngineService.class);
        this.connection = new ServiceConnectionAdapter(1, this);
    }

    public void bind() {
        Logger2.debug("Bind");
        if (this.bound) {
            Logger2.debug("Already bound to service");
            return;
        }
        try {
            // The service is started before binding, so it keeps running after the last client
            // unbinds; binding with flags 0 does not create the service on its own.
            this.context.startService(this.serviceIntent);
            this.context.bindService(this.serviceIntent, this.connection, 0);
            // bound becomes true only once both calls succeed; after an exception it stays false,
            // so the next bind tries again.
            this.bound = true;
        } catch (Exception error) {
            Logger2.error("Failed to bind to service", error);
        }
    }

    public void unbind() {
        if (!this.bound) {
            Logger2.debug("Cannot unbind bound service");
            return;
        }
        Boolean foreground = null;
        PlaybackController unbindService = null;
        var controller = this.binder;
        if (controller != null) {
            PlayerComponent controls = controller.controls;
            if (controls != null) {
                // The service stays in the foreground while playing, exporting, loading or showing an error.
                Object value;
                foreground = !(controls.playbackController.engine.isPaused()
                        && !controls.exporter.getProject().stretchEngine.isExporting()
                        && !((value = controls.session.getStateFlow().getValue()) instanceof PlaybackStateLoading)
                        && !(value instanceof PlaybackStateError));
            }
        }
        ControlsBinder controller2 = this.binder;
        if (controller2 != null) {
            PlayerComponent controls = controller2.controls;
            if (controls != null) unbindService = controls.playbackController;
        }
        String message = "Unbind: foreground " + foreground + ", paused " + (unbindService != null ? unbindService.engine.isPaused() : null);
        Logger2.debug(message);
        this.context.unbindService(this.connection);
        this.bound = false;
        // The binder field keeps its last value; only bound and the flow are reset.
        this.stateFlow.setValue(null);
    }
}
