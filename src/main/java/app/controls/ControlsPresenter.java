/*
 * Wires the player screen to the audio session. On creation it resets or restores the session,
 * routes picked or shared songs into session loading, answers waveform drags by seeking the
 * engine, and publishes waveform buffers with their generation flow through stateFlow. The
 * constructor picks the session's starting state from the cache size and the reload-on-launch
 * setting. It then installs processPickResult as the import helper's pick action and replays any
 * pending import. Waveform processors are cached in the player's ProcessingOptions under the
 * channel list and the file, so a repeated request for the same pair reuses one processor.
 */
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
import app.talnevia.settings.ClockProvider;
import app.talnevia.settings.DisplaySettingsProvider;
import app.talnevia.settings.ImportExportKey;
import app.talnevia.settings.ProjectStoreKey;
import app.talnevia.settings.RecallSettings;
import app.importing.ImportHelper;
import app.importing.PickLauncher;
import app.importing.UriInput;
import app.logging.ErrorReporter;
import app.audio.processing.ProcessingOptions;
import app.screen.ViewUtils;
import app.views.LoopViews;
import app.waveform.WaveformProcessor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.gardalix.audiocore.generated.TalneViaEngine;
import com.gardalix.audiocore.generated.WaveformGenerator;

import core.OnWaveActionListener;
import core.TimeConverter;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class ControlsPresenter {
    public final Clock tracker;
    public final kotlin.jvm.functions.Function0 uiEvents;
    public final PlayerComponent player;
    public final LoopViews binding;
    public final CoroutineScope scope;
    public final DisplaySettingsProvider displayConfig;
    public final ImportHelper importHelper;
    public final ErrorReporter viewContext;
    public final ShareHost shareHost;
    public final ClockProvider transportConfig;
    /**
     * Seeks the engine when the waveform is dragged; it is built as the last step of the
     * constructor.
     */
    public final OnWaveActionListener pickResultCallback;
    public final ProjectStoreKey importExportConfig;
    /**
     * Holds the current waveform buffers paired with the flow of their generation job. It starts
     * as an empty map with an empty flow, and each startWaveformImport call replaces it.
     */
    public final MutableStateFlow<Pair<LinkedHashMap, kotlinx.coroutines.flow.Flow>> stateFlow;

    public ControlsPresenter(CoroutineScope scope, ErrorReporter viewContext, PlayerComponent controls, LoopViews loopViews,
                             ImportHelper importHelper, DisplaySettingsProvider displayConfig, ClockProvider transportConfig,
                             ProjectStoreKey importExportConfig, ShareHost shareHost, Clock tracker,
                             kotlin.jvm.functions.Function0 uiEvents, ImportExportKey persistenceConfig) {
        // Only these seven arguments are null-checked; scope, viewContext, loopViews, shareHost
        // and uiEvents are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controls, "controls");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importHelper, "importHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayConfig, "displayConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transportConfig, "transportConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importExportConfig, "importExportConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "tracker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(persistenceConfig, "persistenceConfig");
        this.scope = scope;
        this.viewContext = viewContext;
        this.player = controls;
        this.binding = loopViews;
        this.importHelper = importHelper;
        this.displayConfig = displayConfig;
        this.transportConfig = transportConfig;
        this.importExportConfig = importExportConfig;
        this.shareHost = shareHost;
        this.tracker = tracker;
        this.uiEvents = uiEvents;
        this.stateFlow = StateFlowKt.MutableStateFlow(new Pair<>(new LinkedHashMap(), FlowKt.emptyFlow()));
        Context context = controls.serviceContext.appContext;
        File cacheDir = context.getCacheDir();
        File file = controls.session.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cacheDir);
        // Adds the session's cache directory only when it differs from the app cache, so a shared
        // directory is not counted twice; for example 300 bytes plus 200 bytes gives 500.
        long cacheSize = dirSize(cacheDir);
        long totalSize = !file.equals(cacheDir) ? cacheSize + dirSize(file) : cacheSize;
        AudioSession audioSession = controls.session;
        ImportIdle idle = ImportIdle.INSTANCE;
        // With zero cached bytes the session keeps no copied song, so the saved state id is
        // removed and the session is reset to idle. The state and its flow are set to idle, the
        // state is applied up to the engine's end limit, the engine is unloaded, and listeners are
        // told that play state and time changed.
        if (totalSize == 0L) {
            audioSession.getPreferenceStore().getStateIdPrefs().getValue().edit().remove("loadedStateId").apply();
            audioSession.setState(idle);
            MutableStateFlow mutableStateFlow = audioSession.getStateFlow();
            mutableStateFlow.setValue(idle);
            TalneViaController controller = audioSession.getEngine();
            audioSession.applyState(null, controller.stretchEngine.getEndLimit());
            controller.stretchEngine.unload();
            StretchEventListener listener = controller.eventListener;
            listener.onPlayStateChanged();
            listener.onTimeChanged();
        }
        // The flow is read again, so a reset just above also counts as idle; a session that
        // already holds a song is left as it is.
        if (kotlin.jvm.internal.Intrinsics.areEqual((ImportState) audioSession.getStateFlow().getValue(), idle)) {
            RecallSettings persistenceSettings = (RecallSettings) persistenceConfig;
            kotlin.reflect.KProperty property = RecallSettings.PROPERTIES[5];
            // With reload on launch turned off, the session gets the same reset as for an empty
            // cache.
            if (!(Boolean) persistenceSettings.reloadLastSongOnLaunch.getValue(property)) {
                audioSession.getPreferenceStore().getStateIdPrefs().getValue().edit().remove("loadedStateId").apply();
                audioSession.setState(idle);
                MutableStateFlow mutableStateFlow2 = audioSession.getStateFlow();
                mutableStateFlow2.setValue(idle);
                TalneViaController controller2 = audioSession.getEngine();
                audioSession.applyState(null, controller2.stretchEngine.getEndLimit());
                controller2.stretchEngine.unload();
                StretchEventListener listener = controller2.eventListener;
                listener.onPlayStateChanged();
                listener.onTimeChanged();
            } else if (importHelper.pendingImport == null) {
                Timber.d("Try to restore last song");
                RestoreLastState request = new RestoreLastState(audioSession);
                // The restore runs as a coroutine on the session's own scope, so the constructor
                // returns without waiting for it.
                BuildersKt.launch(audioSession.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) request);
            }
        }
        // Picks that arrive later reach processPickResult through importHelper.pickResultAction.
        kotlin.jvm.functions.Function1<Intent, Unit> action = intent -> {
            processPickResult(intent);
            return Unit.INSTANCE;
        };
        importHelper.pickResultAction = action;
        // An intent that arrived before this presenter existed is handled now and then cleared, so
        // it is not loaded a second time.
        Intent importResult = importHelper.pendingImport;
        if (importResult != null) {
            action.invoke(importResult);
            importHelper.pendingImport = null;
        }
        this.pickResultCallback = new WaveActionListener(this);
    }

    /** Total size of the files under a directory. */
    private static long dirSize(File dir) {
        // Recurses into subdirectories. listFiles gives null for a non-directory or on an I/O
        // error, and such a directory counts as 0. For example, a.wav of 100 bytes plus sub/b of
        // 50 bytes gives 150.
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? dirSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * A picked, opened or shared song: its Uri (the data, or the shared stream) is loaded into
     * the session, which copies it to the cache, turns it into WAV and loads it in the engine.
     */
    public final void processPickResult(Intent intent) {
        // The Uri comes from the intent data first, as on open or pick, and otherwise from
        // EXTRA_STREAM, as on share. With neither, the intent is only logged.
        Uri uri = intent.getData();
        if (uri == null) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        if (uri == null) {
            Timber.d("Pick result without a song: " + intent);
            return;
        }
        Context context = player.serviceContext.appContext;
        // A video is imported in range mode: its sound, and a small preview of its picture.
        String type = intent.getType() != null ? intent.getType() : context.getContentResolver().getType(uri);
        player.session.load(new UriInput(context, uri), type != null && type.startsWith("video/"), false);
    }

    /** Drag on the waveform: seeks the engine, from the time it plays now. */
    public static final class WaveActionListener implements OnWaveActionListener {
        public final ControlsPresenter presenter;

        public WaveActionListener(ControlsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public long getCurrentTimeMs() {
            // Engine time is turned into milliseconds for the waveform view.
            return TimeConverter.toMillis(presenter.player.playbackController.engine.getCurrentTime());
        }

        @Override
        public void onSeek(long timeMs, boolean finished) {
            // Every move seeks, so the sound follows the finger; the release seeks once more.
            presenter.player.playbackController.engine.setCurrentTime(timeMs / 1000.0d);
        }
    }

    public final void startWaveformImport(ImportedFile file, List channels) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        String message = "Start import for waveforms " + channels;
        Timber.d(message);
        ProcessingOptions processing = player.options;
        // The cache is a Triple of the last channel list, file and processor.
        Triple cached = (Triple) processing.cache;
        WaveformProcessor processor;
        // Reuse needs both an equal channel list and an equal file. Any difference builds a new
        // processor from the options' generator, buffer size and scope, and that processor
        // replaces the cache.
        if (kotlin.jvm.internal.Intrinsics.areEqual(cached != null ? (List) cached.getFirst() : null, channels) && kotlin.jvm.internal.Intrinsics.areEqual(cached.getSecond(), file)) {
            processor = (WaveformProcessor) cached.getThird();
        } else {
            CoroutineScope scope = (CoroutineScope) processing.scope;
            WaveformGenerator generator = (WaveformGenerator) processing.generator;
            int bufferSize = processing.bufferSize;
            processor = new WaveformProcessor(generator, file, channels, bufferSize, scope);
            processing.cache = new Triple(channels, file, processor);
        }
        LinkedHashMap buffers = processor.waveformBuffers;
        // The buffers come from the same processor the job runs on, and both go out in one Pair,
        // so collectors get them together.
        kotlinx.coroutines.flow.Flow waveform = WaveformGenerationJobKt.waveformGenerationJob(channels, processor);
        stateFlow.setValue(new Pair<>(buffers, waveform));
    }

    /** The session that imports and holds the song. */
    public final AudioSession getAudio() {
        return player.session;
    }

    /** The import panel shows a loaded song. */
    public final void onImportLoaded(ImportedFile file) {
        // Only logs the file and changes no state.
        Timber.d("Import loaded " + file);
    }

    public final void handlePickResult(Intent intent) {
        ImportHelper importHelper = this.importHelper;
        if (intent == null) {
            // Without an intent a picker is opened: OPEN_DOCUMENT is tried first, then GET_CONTENT
            // if that yields no intent, and the launcher's fallback if neither does.
            PickLauncher helper = importHelper.launcher;
            Intent picker = helper.createPickIntent("android.intent.action.OPEN_DOCUMENT");
            if (picker == null) {
                picker = helper.createPickIntent("android.intent.action.GET_CONTENT");
            }
            if (picker == null) {
                helper.fallback.invoke();
            } else {
                Fragment fragment = helper.fragment;
                // The result comes back to the fragment's onActivityResult under request 11011.
                fragment.startActivityForResult(picker, 11011);
            }
        } else {
            // With an intent, the launcher processes it as a returned result.
            importHelper.launcher.process(intent);
        }
    }

    public final void setLoopEnd() {
        PlayerComponent controls = player;
        // A loop end is set only after a successful import; in any other state ViewUtils.fail is
        // called with a message.
        if (!((ImportState) controls.session.getStateFlow().getValue() instanceof ImportSuccess)) {
            ViewUtils.INSTANCE.fail("Cannot set loop for non-imported file");
        } else {
            Pair[] paramArr = new Pair[0];
            LoopState loopState = controls.loopState;
            loopState.tracker.analytics.logEvent("set_b_long_tap", paramArr);
            TalneViaEngine engine = loopState.engine;
            // The loop end goes to the engine's end limit, and loopState.updateLoop runs only
            // after the engine has changed.
            engine.setLoopEnd(engine.getEndLimit());
            loopState.updateLoop();
        }
    }
}
