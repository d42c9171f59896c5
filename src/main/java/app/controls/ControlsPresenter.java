package app.controls;

import app.media.parser.Clock;
import app.audio.export.AudioSession;
import app.audio.export.TalneViaController;
import app.audio.export.LoopState;
import app.audio.export.PlayerComponent;
import app.audio.export.RestoreLastState;
import app.audio.export.StretchEventListener;
import app.audio.state.ImportIdle;
import app.audio.state.ImportState;
import app.audio.state.ImportSuccess;
import app.audio.state.ImportedFile;
import app.talnevia.settings.ClockKey;
import app.talnevia.settings.PersistenceSettings;
import app.talnevia.settings.ProjectStoreHolder;
import app.talnevia.settings.SampleStoreKey;
import app.talnevia.settings.TrackStoreKey;
import app.fallback.FallbackAction;
import app.importing.ImportHelper;
import app.media.MediaSessionHelper;
import app.font.PreferenceDelegate;
import app.processing.ProcessingOptions;
import app.screen.ViewUtils;
import app.ui.core.FocusActionLambda;
import app.views.LoopViews;
import app.waveform.WaveformProcessor;

import H7.D_2;

import K7.c0_2;
import K7.p0_2;

import L1.G_2;
import L1.K_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.gardalix.audiocore.generated.TalneViaEngine;
import com.gardalix.audiocore.generated.WaveformGenerator;
import com.google.android.gms.internal.measurement.G1_2;

import k7.u_2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ControlsPresenter {
    public final Clock tracker;
    public final ProviderLambda uiEvents;
    public final PlayerComponent player;
    public final LoopViews binding;
    public final M7.c_2 scope;
    public final TrackStoreKey displayConfig;
    public final ImportHelper importHelper;
    public final MediaSessionHelper viewContext;
    public final G1_2 settingsStore;
    public final ClockKey transportConfig;
    public final com.google.android.material.datepicker.i_2 pickResultCallback;
    public final ProjectStoreHolder importExportConfig;
    public final p0_2 stateFlow;

    public ControlsPresenter(M7.c_2 scope, MediaSessionHelper viewContext, PlayerComponent controls, LoopViews loopViews,
                             ImportHelper importHelper, TrackStoreKey displayConfig, ClockKey transportConfig,
                             ProjectStoreHolder importExportConfig, G1_2 settingsStore, Clock tracker,
                             ProviderLambda uiEvents, SampleStoreKey persistenceConfig) {
        x7.j.f(controls, "controls");
        x7.j.f(importHelper, "importHelper");
        x7.j.f(displayConfig, "displayConfig");
        x7.j.f(transportConfig, "transportConfig");
        x7.j.f(importExportConfig, "importExportConfig");
        x7.j.f(tracker, "tracker");
        x7.j.f(persistenceConfig, "persistenceConfig");
        this.scope = scope;
        this.viewContext = viewContext;
        this.player = controls;
        this.binding = loopViews;
        this.importHelper = importHelper;
        this.displayConfig = displayConfig;
        this.transportConfig = transportConfig;
        this.importExportConfig = importExportConfig;
        this.settingsStore = settingsStore;
        this.tracker = tracker;
        this.uiEvents = uiEvents;
        // startWaveformImport replaces this initial pair with the processor's buffers and its
        // waveform flow.
        this.stateFlow = c0_2.c(new j7.h_2(u_2.t, K7.h_2.t));
        Context context = controls.contextHolder.context;
        File cacheDir = context.getCacheDir();
        File file = android.support.v4.media.session.b_2.G(context);
        x7.j.c(cacheDir);
        long cacheSize = android.support.v4.media.session.b_2.r(cacheDir);
        // The second directory is added only when it differs from the cache dir, so a shared
        // directory is not counted twice: 4 MB in one shared dir gives 4, not 8.
        long totalSize = !file.equals(cacheDir) ? cacheSize + android.support.v4.media.session.b_2.r(file) : cacheSize;
        AudioSession audioSession = controls.audioSession;
        ImportIdle idle = ImportIdle.INSTANCE;
        // With nothing on disk the saved state id is dropped and the session reset to idle.
        if (totalSize == 0L) {
            ((SharedPreferences) audioSession.preferenceStore.prefs.getValue()).edit().remove("loadedStateId").apply();
            audioSession.state = idle;
            p0_2 mutableStateFlow = audioSession.stateFlow;
            mutableStateFlow.getClass();
            mutableStateFlow.j(null, idle);
            TalneViaController controller = audioSession.engine;
            // The end limit is read before unload, while the engine still holds the track;
            // listeners are told afterwards.
            audioSession.applyState(null, controller.stretchEngine.getEndLimit());
            controller.stretchEngine.unload();
            StretchEventListener listener = controller.eventListener;
            listener.onPlayStateChanged();
            listener.onTimeChanged();
        }
        // Only an idle session is restored; an earlier reset above also lands here as idle.
        if (x7.j.a((ImportState) audioSession.stateFlow.getValue(), idle)) {
            PersistenceSettings persistenceSettings = (PersistenceSettings) persistenceConfig;
            // Index 5 must stay the reloadLastSongOnLaunch entry in delegatedProperties, or the
            // wrong setting is read.
            D7.e_2 property = PersistenceSettings.delegatedProperties[5];
            if (!(Boolean) persistenceSettings.reloadLastSongOnLaunch.getValue(property)) {
                ((SharedPreferences) audioSession.preferenceStore.prefs.getValue()).edit().remove("loadedStateId").apply();
                audioSession.state = idle;
                p0_2 mutableStateFlow2 = audioSession.stateFlow;
                mutableStateFlow2.getClass();
                mutableStateFlow2.j(null, idle);
                TalneViaController controller2 = audioSession.engine;
                audioSession.applyState(null, controller2.stretchEngine.getEndLimit());
                controller2.stretchEngine.unload();
                StretchEventListener listener = controller2.eventListener;
                listener.onPlayStateChanged();
                listener.onTimeChanged();
            } else if (importHelper.pendingImport == null) {
                W7.e_2.a.getClass();
                W7.c_2.j("Try to restore last song");
                RestoreLastState request = new RestoreLastState(audioSession, null);
                D_2.x(audioSession.scope, null, null, request, 3);
            }
        }
        // The action is installed before the pending result is replayed, so later pick results
        // reach processPickResult too.
        FocusActionLambda action = importHelper.pickResultAction = new FocusActionLambda(1, this, ControlsPresenter.class,
                "processPickResult", "processPickResult(Ljava/lang/Object;)V", 0, 12);
        j7.k importResult = importHelper.pendingImport;
        if (importResult != null) {
            // A pending result is handled once and then cleared; if the action throws, it stays
            // pending.
            action.invoke(importResult);
            importHelper.pendingImport = null;
        }
        this.pickResultCallback = new com.google.android.material.datepicker.i_2(6, this);
    }

    public final void startWaveformImport(ImportedFile file, List channels) {
        x7.j.f(file, "file");
        W7.c_2 logger = W7.e_2.a;
        String message = "Start import for waveforms " + channels;
        logger.getClass();
        W7.c_2.j(message);
        ProcessingOptions processing = player.processingOptions;
        j7.n_2 cached = (j7.n_2) processing.cache;
        WaveformProcessor processor;
        // The cached processor is reused only for the same channels and the same file; otherwise a
        // new one replaces the single cache slot.
        if (x7.j.a(cached != null ? (List) cached.t : null, channels) && x7.j.a(cached.u, file)) {
            processor = (WaveformProcessor) cached.v;
        } else {
            M7.c_2 scope = (M7.c_2) processing.scope;
            WaveformGenerator generator = (WaveformGenerator) processing.generator;
            int bufferSize = processing.bufferSize;
            processor = new WaveformProcessor(generator, file, channels, bufferSize, scope);
            processing.cache = new j7.n_2(channels, file, processor);
        }
        LinkedHashMap buffers = processor.waveformBuffers;
        WaveformGenerationJob job = new WaveformGenerationJob(channels, processor, null);
        K7.l_2 waveform = new K7.l_2(job);
        j7.h_2 result = new j7.h_2(buffers, waveform);
        p0_2 mutableStateFlow = stateFlow;
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, result);
    }

    public final void handlePickResult(Intent intent) {
        // Every flag in the markers map is cleared before any pick or import starts.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.binding.markersButton).entrySet()) {
            ((AtomicBoolean) entry.getValue()).set(false);
        }
        this.player.gestureState.setActive(false);
        ImportHelper importHelper = this.importHelper;
        // A null intent opens a picker; a non-null intent is an already returned result and is
        // processed directly.
        if (intent == null) {
            PreferenceDelegate helper = importHelper.launcher;
            // OPEN_DOCUMENT is tried first, then GET_CONTENT; if neither yields an intent the
            // fallback action runs.
            Intent picker = helper.createPickIntent("android.intent.action.OPEN_DOCUMENT");
            if (picker == null) {
                picker = helper.createPickIntent("android.intent.action.GET_CONTENT");
            }
            if (picker == null) {
                ((FallbackAction) helper.fallback).invoke();
            } else {
                L1.u_2 fragment = (L1.u_2) helper.fragment;
                if (fragment.N == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                K_2 fm = fragment.k();
                if (fm.C == null) {
                    fm.w_3.getClass();
                    x7.j.f(picker, "intent");
                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                }
                String who = fragment.x;
                G_2 state = new G_2();
                state.t = who;
                state.u = 11011;
                // The fragment id and request code 11011 are queued before launch, so the entry
                // exists when the result returns.
                fm.F.addLast(state);
                fm.C.C(picker);
            }
        } else {
            importHelper.getClass();
            importHelper.launcher.process(intent);
        }
    }

    public final void setLoopEnd() {
        PlayerComponent controls = player;
        // Loop points can only be set once a file has been imported successfully.
        if (!((ImportState) controls.audioSession.stateFlow.getValue() instanceof ImportSuccess)) {
            ViewUtils.fail("Cannot set loop for non-imported file");
        } else {
            j7.h_2[] paramArr = new j7.h_2[0];
            LoopState loopState = controls.loopState;
            loopState.tracker.analytics.logEvent("set_b_long_tap", paramArr);
            TalneViaEngine engine = loopState.engine;
            // Sets loop end to the engine's end limit, then updateLoop applies the new range.
            engine.setLoopEnd(engine.getEndLimit());
            loopState.updateLoop();
        }
    }
}
