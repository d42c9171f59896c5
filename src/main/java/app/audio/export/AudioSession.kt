/*
 * Imports a song from a VideoInput. It copies the input on the IO dispatcher and converts it into
 * a cached WAV; in range mode it also produces a second file through ExportCoordinator. It then
 * loads the WAV into the stretch engine and restores the saved pitch, speed, loop and markers.
 * Progress, errors and results go out through stateFlow, while state holds the last successful
 * import (or ImportIdle), which the flow falls back to after a cancellation or a shown failure. An
 * import starts with load, and saveState writes only while the flow shows ImportSuccess.
 */
package app.audio.export

import app.audio.MuxerSink
import app.audio.StateRepository
import model.AudioItem
import app.audio.input.VideoInput
import app.audio.state.ImportFailure
import app.audio.state.ImportState
import app.audio.state.ImportStatus
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.audio.state.ImportIdle
import app.audio.state.PlaybackStateLoading
import app.audio.storage.storeAudio
import app.audio.util.extractAudioData
import app.talnevia.StateRegistry
import logging.Logger2
import app.media.parser.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

// Loads an audio file into the stretch engine and keeps the import state
class AudioSession(
    val engine: TalneViaController,
    private val stateRepository: StateRepository,
    private val muxerSink : MuxerSink,
    val cacheDir: File,
    private val playbackController: PlaybackController,
    private val stretchHolder: LoopState,
    private val sessionState: PlaybackController,
    val sessionConfig: ServiceContext,
    val preferenceStore: StateRegistry,
    private val clock: Clock,
    val scope: CoroutineScope
) {

    var isRangeMode: Boolean = false
    var loadJob: Job? = null

    /**
     * Audio conversion progress; progressEnd holds the video preview's progress, and load resets
     * both to zero.
     */
    private var progress = 0.0
    private var progressEnd = 0.0
    @Volatile
    var state: ImportState = ImportIdle
    val stateFlow = MutableStateFlow(state)

    /** The video preview's state, the loop and markers, and the play state of the loaded song. */
    val videoState get() = sessionState
    val markers get() = stretchHolder
    val playState get() = playbackController

    // load file by video input
    fun load(streamProvider: VideoInput, rangeMode: Boolean, isLocal: Boolean) {
        isRangeMode = rangeMode
        progress = 0.0
        progressEnd = 0.0

        stateFlow.value = PlaybackStateLoading
        // A new load cancels the previous job before launching its own.
        loadJob?.cancel()
        loadJob = scope.launch {
            // A failed copy is published as a download error; a cancellation goes back to state.
            val file = runCatching { downloadBlock(streamProvider) }.getOrElse {
                stateFlow.value = if (it is CancellationException) state else ImportFailure(ImportStatus.DOWNLOADING, it)
                return@launch
            }
            // A success becomes state. A failed processing shows for 500 ms, then state is back.
            importAudio(streamProvider, file, isLocal)
                .onSuccess { stateFlow.value = ImportSuccess(it).also { success -> state = success } }
                .onFailure {
                    if (it is CancellationException) { stateFlow.value = state; return@onFailure }
                    Logger2.error("Import failed", it)
                    // The failure is published first, and this child coroutine replaces it with
                    // state half a second later; as a child of loadJob, it is cancelled by a
                    // following load.
                    launch { delay(500L); stateFlow.value = state }
                    stateFlow.value = ImportFailure(ImportStatus.PROCESSING, it)
                }
        }
    }

    fun updateProgress() {
        // In range mode the shown value is the mean of both tasks, e.g. audio 0.6 and video 0.2
        // give 0.4; otherwise only the audio progress counts.
        val current = if (isRangeMode) (progress + progressEnd) / 2.0 else progress
        stateFlow.value = PlaybackStateError(ImportStatus.PROCESSING, current)
    }

    private fun updateAudioProgress(value: Double) {
        progress = value
        updateProgress()
    }

    /** The video preview's progress (PreviewGenerator), shown with the audio's in range mode. */
    fun updateVideoProgress(value: Double) {
        progressEnd = value
        updateProgress()
    }

    /**
     * Runs DownloadTask on the IO dispatcher, with the coroutine named after the input, and
     * returns the file it produces; exceptions propagate to load, which maps them to a DOWNLOADING
     * failure.
     */
    suspend fun downloadBlock(streamProvider: VideoInput): File {
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO + CoroutineName("Download $streamProvider"),
            DownloadTask(this, streamProvider, null) as suspend CoroutineScope.() -> File)
    }

    /**
     * Only builds the <audioId>.original path in the cache directory; it does not check that the
     * file exists.
     */
    fun getOriginalFile(audioId: String): File {
        return File(cacheDir, "$audioId.original")
    }

    private suspend fun importAudio(streamProvider: VideoInput,
                                    file: File, isLocal: Boolean): Result<ImportedFile> = runCatching {
        // Any exception in this block, including a failed check or error call, becomes a failed
        // Result instead of escaping.
        stateFlow.value = PlaybackStateError(ImportStatus.PROCESSING, 0.0)

        IOUtils.checkOutputFile(file, "Original")
        // The downloaded file's base name keys the cached WAV, its temp file and the saved state.
        val audioId = file.nameWithoutExtension

        val (wav, savedLoop) = processAudio(file, audioId)
        val loaded = engine.stretchEngine.load(wav.absolutePath)
        // Listeners are notified before the load result is checked, so they are also told after a
        // failed load.
        engine.eventListener.onPlayStateChanged()
        engine.eventListener.onTimeChanged()
        if (!loaded) {
            error("File import failed in the engine. File ${wav.absolutePath} exists ${wav.exists()}")
        }

        // A loaded engine must report a positive duration; zero or a negative value fails the
        // import.
        val duration = engine.stretchEngine.duration.also { duration ->
            check(duration > 0) { "Wrong duration in the engine after load $duration" }
        }
        sessionState.initialized = true
        // all new tracks will be autoplayed by default
        sessionState.active = true

        // A null result makes applyState fall back to the defaults.
        val state = preferenceStore.loadState(audioId)
        // The saved state has no autoplay flag, so autoplay stays on.
        sessionState.active = true
        Logger2.debug("State restored: $state")

        // state could be null to reset to the default one
        applyState(state, engine.stretchEngine.endLimit)

        // A saved name takes precedence over the title from the input.
        val title = state?.name ?: streamProvider.title
        val subtitle = streamProvider.subtitle
        ImportedFile(
            duration = duration,
            isAudio = isLocal,
            audioId = audioId,
            file = wav,
            original = savedLoop,
            metadata = storeAudio(
                stateRepository,
                title = title,
                file = file
            ),
            subtitle = subtitle
        )
    }

    private suspend fun processAudio(file: File, audioId: String): Pair<File, File?> {
        // Both branches yield two entries: the WAV first, then the optional second file, which
        // importAudio passes on as original.
        val results: List<File?> = if (!isRangeMode) {
            listOf(convertToWav(file, audioId), null)
        } else {
            // in range mode both files are prepared in parallel: the WAV and the video preview
            coroutineScope {
                // coroutineScope waits for both tasks; if one fails, the other is cancelled and
                // the exception is rethrown into importAudio.
                ExportCoordinator(this@AudioSession, file, audioId).run(this).map { it as File? }
            }
        }
        // The first entry must be non-null; a null WAV throws here and fails the import.
        return results[0]!! to results[1]
    }

    suspend fun convertToWav(file: File, audioId: String): File {
        // Resets only the audio half of the progress, so each conversion starts from zero.
        progress = 0.0

        val wav = File(cacheDir, "$audioId.wav")
        // An existing valid WAV is reused, so importing the same audioId again skips conversion.
        if (IOUtils.isValidFile(wav)) return wav

        IOUtils.ensureDirectory(cacheDir)

        // First work with a temporary result file, and then move it to the real destination.
        val tempResultWav = File(cacheDir, "$audioId.processing.wav")
        // A leftover temp file from an interrupted run is cleared; output reaches the final name
        // only through moveTo after checkOutputFile, so a partial conversion never sits under the
        // WAV name.
        IOUtils.deleteIfExists(tempResultWav)

        // process the input into the wav file
        muxerSink.importFiles(file, tempResultWav, ::updateAudioProgress)

        IOUtils.checkOutputFile(tempResultWav, "Process audio output")
        IOUtils.moveTo(tempResultWav, wav)

        return wav
    }

    /**
     * Applies a saved AudioItem or, for null, the defaults: position 0, pitch shift 0, rate 1,
     * loop from 0 to duration and switched off, no markers, range mode off.
     */
    fun applyState(state: AudioItem?, duration: Double) {
        state?.let {
            // Only a real saved item is recorded as current; null leaves the stored id unchanged.
            preferenceStore.storeCurrentStateId(it.id)
        }

        with(playbackController) {
            engine.setCurrentTime(state?.position ?: 0.0)
            changePitch(state?.pitchShift ?: 0.0, false)
            changeSpeed(state?.playbackRate ?: 1.0, false)
        }

        with(stretchHolder) {
            // Loop bounds are set before looping is switched on, with updateLoop() after each setter.
            engine.setLoopStart(state?.loopStart ?: 0.0)
            updateLoop()
            engine.setLoopEnd(state?.loopEnd ?: duration)
            updateLoop()
            engine.setLoop(state?.loopEnabled ?: false)
            updateLoop()

            // Markers are copied into a new list, so the engine does not hold the saved item's
            // list; markersFlow then publishes that same copy.
            engine.allMarkers = ArrayList(state?.markers ?: emptyList())
            markersFlow.value = engine.allMarkers
        }
        // This replaces the rangeMode passed to load once processing has finished.
        isRangeMode = state?.hasVideo ?: false

    }

    suspend fun saveState() {
        // Nothing is saved unless the flow shows a successful import, so calls during loading,
        // progress or a shown failure return without saving.
        val importedFile = (stateFlow.value as? ImportSuccess)?.result as ImportedFile? ?: return

        val currentState = extractAudioData(importedFile, stretchHolder, playbackController, sessionState)
        Logger2.debug("Try to save current state $importedFile")
        // A failed save is only logged and is not reported to the caller.
        preferenceStore.saveState(currentState)
            .onFailure { error -> Logger2.error("State save failed: $currentState", error) }
    }
}
