/*
 * Builds the player's object graph around one TalneViaController. A single PlaybackController and
 * a single LoopState are created and exposed under several fields. An AudioExporter writing to
 * file2 and an AudioSession using file are wired to them, together with the other services passed
 * in.
 */
package app.audio.export;

import app.audio.MuxerSink;
import app.audio.StateRepository;
import app.talnevia.StateRegistry;
import app.media.parser.Clock;
import app.audio.processing.ProcessingOptions;
import app.mix.MixRepository;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class PlayerComponent {
    public final ProcessingOptions options;
    public final ServiceContext serviceContext;
    public final EngineHolder engineHolder;
    public final Clock streamClock;
    public final PlaybackController playbackController;
    public final PlaybackController exportController;
    public final TalneViaController stretchController;
    public final TalneViaController stretchHost;
    public final AudioExporter exporter;
    public final LoopState loopState;
    public final LoopState loopStateRef;
    public final AudioSession session;
    public final PlaybackController loopController;
    public final PlaybackController stopController;
    public final PlaybackController speedController;

    public PlayerComponent(CoroutineScope scope, TalneViaController talneViaController, StateRepository stateRepository, MuxerSink muxerSink, File file, File file2, ProcessingOptions processingOptions, ServiceContext serviceContext, StateRegistry stateRegistry, Clock clock, MixRepository mixRepository) {
        this.options = processingOptions;
        this.serviceContext = serviceContext;
        this.engineHolder = new EngineHolder(talneViaController);
        // Only one PlaybackController exists; exportController, loopController, stopController and
        // speedController all end up referring to it.
        PlaybackController playbackController = new PlaybackController(talneViaController, mixRepository.playbackTracker, scope);
        LoopState loopState = new LoopState(talneViaController, mixRepository.loopTracker);
        this.streamClock = new Clock(talneViaController);
        this.playbackController = playbackController;
        this.exportController = playbackController;
        // stretchController and stretchHost are the same controller object.
        this.stretchController = talneViaController;
        this.stretchHost = talneViaController;
        this.exporter = new AudioExporter(talneViaController, file2, scope);
        this.loopState = loopState;
        this.loopStateRef = loopState;
        // The session reads exportController and loopStateRef from fields, so both must be
        // assigned above; it receives the same controller in two argument positions.
        this.session = new AudioSession(talneViaController, stateRepository, muxerSink, file, this.exportController, this.loopStateRef, this.exportController, serviceContext, stateRegistry, clock, scope);
        // These aliases are chained from exportController after the session is built, and each is
        // the same instance.
        this.loopController = this.exportController;
        this.stopController = this.loopController;
        this.speedController = this.stopController;
    }
}
