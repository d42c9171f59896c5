/*
 * Exposes a native mix engine to Java. The abstract MixHandler lists result-code constants and the
 * instance operations on tracks, regions, selection, clipboard, metering, freezing and export,
 * plus static native functions that work on MixData, revisions and import results without any
 * handler instance. CppProxy, the one concrete subclass here, keeps a native pointer and
 * implements every abstract method the same way: it passes that pointer and the caller's
 * arguments, in order, to a private native method of matching name and returns what comes back.
 * The proxy keeps no mix data in Java fields, so a read such as getCurrentMix and a write such as
 * setMix meet only on the native side. A proxy must be built with a non-zero pointer, which is
 * checked and then registered with djinni's NativeObjectManager during construction.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Has no instance fields or method bodies. Its instance methods are all abstract and its static
 * ones all native, so all behaviour comes from a subclass such as CppProxy or from native code,
 * and the static functions are called without a handler.
 */
public abstract class MixHandler {
    /** constants */
    public static final int FREEZE_TRACK_CREATED_NEW_STEM = 1;

    /**
     * Equals 2^16, the bit just above MIX_DATA_NOT_CHANGED (2^15). The SET_MIX_FAILED_* bits run
     * from 2^0 to 2^9, so none of the positive codes overlap and each can be tested on its own
     * bit.
     */
    public static final int REGION_NOT_FOUND = 65536;

    /**
     * Equals 2^15, one bit below REGION_NOT_FOUND. A code holding both bits reads 32768 + 65536 =
     * 98304.
     */
    public static final int MIX_DATA_NOT_CHANGED = 32768;

    /**
     * The SET_MIX_FAILED_* values are ten distinct powers of two, 1 through 512, listed out of
     * numeric order. Because no two share a bit, they can be OR-ed into one int and each tested
     * with (code & flag) != 0. For example, 272 = 256 + 16 tests true for SET_MIX_FAILED_TRACK_IDS
     * and SET_MIX_FAILED_AUDIO_SAMPLES, and false for this flag, 64.
     */
    public static final int SET_MIX_FAILED_EFFECTS = 64;

    /**
     * Equals 2^7, between SET_MIX_FAILED_EFFECTS (2^6) and SET_MIX_FAILED_TRACK_IDS (2^8).
     */
    public static final int SET_MIX_FAILED_SOUNDBANKS = 128;

    /**
     * Equals 2^5. Since 32 & 272 is 0, the 272 example above leaves this flag clear.
     */
    public static final int SET_MIX_FAILED_MIDI_SAMPLES = 32;

    /**
     * Equals 2^4, the low part of the 272 = 256 + 16 example.
     */
    public static final int SET_MIX_FAILED_AUDIO_SAMPLES = 16;

    /**
     * Equals 2^9, the highest SET_MIX_FAILED_* bit, so OR-ing all ten flags gives 1023. Any
     * positive code above 1023 therefore carries a bit outside this group, such as
     * MIX_DATA_NOT_CHANGED or REGION_NOT_FOUND.
     */
    public static final int SET_MIX_FAILED_REGION_IDS = 512;

    /**
     * Equals 2^8, the high part of the 272 = 256 + 16 example.
     */
    public static final int SET_MIX_FAILED_TRACK_IDS = 256;

    /**
     * Equals 2^3. Combined with SET_MIX_FAILED_CLEAN_UP_MIX (4), a code of 12 has both clean-up
     * bits set.
     */
    public static final int SET_MIX_FAILED_CLEAN_UP_TRACKS = 8;

    public static final int SET_MIX_FAILED_CLEAN_UP_MIX = 4;

    /**
     * Equals 2^1. Both negative error codes below also have this bit set in two's complement, so a
     * mask test alone cannot separate them from this flag.
     */
    public static final int SET_MIX_FAILED_WORK_DIRS = 2;

    /**
     * Equals 2^0, the lowest bit, and the same value as FREEZE_TRACK_CREATED_NEW_STEM.
     */
    public static final int SET_MIX_FAILED_EFFECT_METADATA = 1;

    /**
     * Negative, so it lies apart from every positive flag above. In two's complement, however, -2
     * is all ones except bit 0, so -2 & SET_MIX_FAILED_WORK_DIRS gives 2. A code therefore has to
     * be compared against the negative values before any bit is masked.
     */
    public static final int ERR_CRITICAL = -2;

    /**
     * -1 has every bit set, so (-1 & flag) equals flag for each constant above. Like ERR_CRITICAL,
     * it can only be recognised by direct comparison, e.g. code == ERR_NON_CRITICAL.
     */
    public static final int ERR_NON_CRITICAL = -1;

    //--------------------------------------------------------------------------------------
    // Methods
    public abstract Result startEditingSession();

    /**
     * Together with cancelEditingSession, this is one of two calls that close what
     * startEditingSession opens. This class keeps no session state, so nothing on the Java side
     * rejects a finish or cancel that has no prior start.
     */
    public abstract Result finishEditingSession();

    public abstract Result cancelEditingSession();

    /**
     * Returns void, unlike the session calls, so the caller gets no Result telling whether
     * anything was removed.
     */
    public abstract void cleanupCache();

    /**
     * audioInput, audioOutput and midiInput take no arguments, so unlike the per-track getters
     * further down they cannot return a different object per track.
     */
    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    public abstract MIDIInput midiInput();

    /**
     * initialSequenceData is a list of boxed Java bytes, which are signed. A byte with the bit
     * pattern 0x90 therefore appears in the list as -112, and the usable range per element is -128
     * to 127.
     */
    public abstract MidiEditor getMidiEditor(String trackId, ArrayList<Byte> initialSequenceData);

    /**
     * Like getLooperForTrack and the other per-track getters below, these look up by the track id
     * string alone. The Java side does not check the id before passing it on.
     */
    public abstract PatternEditor getPatternEditor(String trackId);

    public abstract AutomationEditor getAutomationEditor(String trackId);

    /**
     * Separate int counts for audio and MIDI selection. getSelectionSize gives a third int, and
     * this class sets no relation among the three.
     */
    public abstract int getAudioSelectionSize();

    public abstract int getMidiSelectionSize();

    /**
     * Takes one Snap, whereas setMidiRecordQuantization takes separate Snaps for start and length,
     * so the two can be set to different values. Both return void and report no failure.
     */
    public abstract void setMidiQuantization(Snap snap);

    public abstract void setMidiRecordQuantization(Snap start, Snap length);

    public abstract Metronome getMetronome();

    public abstract void disarmAllTracks();

    public abstract Looper getLooperForTrack(String trackId);

    public abstract InputSelection getTrackInputSelection(String trackId);

    public abstract LiveEffectChain getEffectChainForTrack(String trackId);

    public abstract Arpeggiator getArpeggiatorForTrack(String trackId);

    public abstract MultipadSampler getMultipadSamplerForTrack(String trackId);

    /**
     * getCurrentMix returns a MixData and setMix accepts one, so a caller can read the mix, change
     * it and write it back through a single Result-returning call.
     */
    public abstract MixData getCurrentMix();

    public abstract Result setMix(MixData mixData);

    /**
     * bars is a double, so positions between bar lines such as 2.5 can be expressed.
     * selectRegionAt and toggleRegionAt take the same (trackId, bars) pair but return a Result
     * instead of RegionData.
     */
    public abstract RegionData getRegionAt(String trackId, double bars);

    /**
     * Gain is a float, while the fade lengths below are doubles. Each getter here pairs with a
     * setter further down that takes the same region id and returns a Result.
     */
    public abstract float getRegionGain(String regionId);

    public abstract double getRegionFadeIn(String regionId);

    public abstract double getRegionFadeOut(String regionId);

    public abstract Result setRegionGain(String regionId, float gain);

    public abstract Result setRegionFadeIn(String regionId, double length);

    public abstract Result setRegionFadeOut(String regionId, double length);

    /**
     * Returns the ids as an ArrayList<String>, the type setSelection accepts, so a saved selection
     * can be restored by passing the same list back.
     */
    public abstract ArrayList<String> getSelection();

    public abstract Result setSelection(ArrayList<String> regionIds);

    public abstract boolean isSelectionEmpty();

    public abstract Result selectTrack(String trackId);

    public abstract Result deleteSelection();

    public abstract Result copySelectionToClipboard();

    /**
     * pasteFromClipboard and canPaste take the same (bar, trackId) pair, so the check can be made
     * with exactly the arguments the paste will use. copySelectionToClipboard and isClipboardEmpty
     * take none.
     */
    public abstract Result pasteFromClipboard(double bar, String trackId);

    public abstract boolean canPaste(double bar, String trackId);

    public abstract boolean isClipboardEmpty();

    public abstract Result setSelectionGain(float gain);

    public abstract Result selectRegionAt(String trackId, double bars);

    public abstract Result toggleRegionAt(String trackId, double bars);

    /**
     * The bar offset is a double and the track offset an int, so a move can shift by part of a bar
     * but only by whole tracks, e.g. (0.5, 1) or (-2.0, 0).
     */
    public abstract Result moveSelection(double deltaBars, int deltaTracks);

    /**
     * SelectionRange flows both ways: getSelectionRange returns one and selectRegionsInRange
     * consumes one. getMoveLimits further down offers the matching bounds query for moveSelection.
     */
    public abstract SelectionRange getSelectionRange();

    public abstract Result selectRegionsInRange(SelectionRange selection);

    public abstract Result selectAllRegions();

    public abstract Result mergeSelection();

    public abstract Result clearSelection();

    public abstract Result addDrumMachineTrack(String id, String name);

    /**
     * lengthBars is a boxed Double and may be null, unlike the primitive startBars and rowNumber,
     * which always carry a value. Unboxing a null Double on the Java side would throw
     * NullPointerException.
     */
    public abstract Result addDrumMachineRegion(String packId, int rowNumber, double startBars, Double lengthBars);

    public abstract Result sliceSelection();

    /**
     * canSetPattern and setPatternForSelection form a check-then-act pair. canReverse, canMerge,
     * canDenoise, canSlice and canNormalize pair the same way with their selection actions below,
     * and nothing in this class makes an action call its check first.
     */
    public abstract boolean canSetPattern();

    public abstract int getSelectionSize();

    public abstract WaveformData getWaveformForCurrentRecording();

    public abstract Result setTrackMuted(String id, boolean muted);

    public abstract Result setTrackSolo(String id, boolean solo);

    public abstract boolean getTrackSolo(String id);

    public abstract boolean getTrackMute(String id);

    /**
     * Where setTrackSolo and setTrackMuted take the new value, the toggles take an exclusively
     * flag instead. anyTrackSolo and anyTrackMute take no id at all.
     */
    public abstract Result toggleTrackSolo(String id, boolean soloExclusively);

    public abstract Result toggleTrackMute(String id, boolean muteExclusively);

    public abstract boolean anyTrackSolo();

    public abstract boolean anyTrackMute();

    public abstract LiveEffect getTrackAutoPitchEffect(String id);

    public abstract double getTrackAutoPitchTargetMidi(String id);

    public abstract boolean getTrackArm(String id);

    public abstract Result setTrackArm(String id, boolean value);

    public abstract boolean getTrackMonitoring(String id);

    public abstract Result setTrackMonitoring(String id, boolean value);

    /**
     * setMaxNumArmed and setLatencyFix take a plain int with no Java-side range check, so zero or
     * negative values are passed on as given.
     */
    public abstract Result setMaxNumArmed(int maxNumArmed);

    public abstract Result setLatencyFix(int latencyFix);

    public abstract double getMixDuration();

    /**
     * Each element is a boxed Boolean, so unboxing one that is null would throw
     * NullPointerException.
     */
    public abstract ArrayList<Boolean> getKeyDownState(String id);

    /**
     * Volume and pan are set as floats but read back only through the *DisplayValue getters as
     * Strings. There is no numeric getter for either in this class.
     */
    public abstract Result setTrackVolume(String id, float value);

    public abstract String getTrackVolumeDisplayValue(String id);

    public abstract Result setTrackPan(String id, float value);

    public abstract String getTrackPanDisplayValue(String id);

    public abstract Result setTrackAux(String id, AuxData auxData);

    public abstract Result setTrackInputSelection(String id, InputSelection inputSelection);

    /**
     * The second String is named chainId here and location in CppProxy's override. Java matches
     * overrides by position and type, so both names denote the same argument.
     */
    public abstract Result setTrackEffects(String trackId, String chainId, ArrayList<EffectData> effects);

    public abstract Result setTrackAutoPitch(String id, AutoPitchData autoPitchData);

    /**
     * Master volume follows the same float-in, String-out pattern as track volume, without a track
     * id.
     */
    public abstract Result setMasterVolume(float value);

    public abstract String getMasterVolumeDisplayValue();

    /**
     * These boolean settings use void setters and boolean getters rather than Result, so a setter
     * has no way to report failure to the caller.
     */
    public abstract void setMidiMergeRecordings(boolean value);

    public abstract boolean getMidiMergeRecordings();

    public abstract void setPlayDuringCountIn(boolean value);

    public abstract boolean getPlayDuringCountIn();

    /**
     * unfreezeTrack takes only an id, whereas freezeTrack further down also takes a
     * ProgressListener.
     */
    public abstract Result unfreezeTrack(String id);

    public abstract boolean getSelectionMovesAutomationFlag();

    public abstract void setSelectionMovesAutomationFlag(boolean value);

    public abstract void setStickyFreeze(boolean stickyFreeze);

    public abstract void setRecordPlayerListener(RecordPlayerListener listener);

    public abstract void disableMonitoringForAllTracks();

    public abstract void setMonitoring(boolean value);

    public abstract boolean isMonitoringEnabled();

    public abstract boolean getRegionSelectionState(String id);

    public abstract Result setRegionSelectionState(String id, boolean state);

    /**
     * Input and master meters each have a read returning MeterLevels and a peak reset returning
     * void.
     */
    public abstract MeterLevels getInputMeterLevels();

    public abstract MeterLevels getMasterMeterLevels();

    public abstract void resetInputMeterPeak();

    public abstract void resetMasterMeterPeak();

    public abstract Result addRegion(RegionData regionData);

    /**
     * rememberCurrentState, getRememberedState and forgetState share a String key. The first and
     * last return a plain int, and getRememberedState returns a MixData for that key.
     */
    public abstract int rememberCurrentState(String id);

    public abstract MixData getRememberedState(String id);

    public abstract int forgetState(String id);

    /**
     * Takes a String state key rather than a MixData. The static getMixDataChangeSet below instead
     * compares two MixData values passed in directly.
     */
    public abstract MixDataChangeSet getChangeSet(String oldState);

    /**
     * The same EffectMetadataManager type is passed to the static create and cleanupMix, so a
     * handler's manager can be set at creation and replaced later through this setter.
     */
    public abstract void setEffectMetadataManager(EffectMetadataManager effectMetadataManager);

    public abstract EffectMetadataManager getEffectMetadataManager();

    /**
     * bpm is a boxed Double, so null is a legal argument here and in
     * exportUnprocessedAudioRegionToWav. exportAsMidi takes no bpm but an extra name String.
     */
    public abstract Result exportAsWav(String trackId, String destFolder, Double bpm, ProgressListener progressListener);

    public abstract Result exportAsMidi(String trackId, String destFolder, String name);

    /**
     * exportRegionForAiAssistLayer and exportRegionForAiAssistAudioToMidi take a region id and a
     * ProgressListener. exportAsWav and exportUnprocessedAudioRegionToWav take a track id.
     */
    public abstract Result exportRegionForAiAssistLayer(String regionId, String destFolder, ProgressListener progressListener);

    public abstract Result exportUnprocessedAudioRegionToWav(String trackId, String destFolder, Double bpm, ProgressListener progressListener);

    public abstract Result exportRegionForAiAssistAudioToMidi(String regionId, String destFolder, ProgressListener progressListener);

    public abstract void setOutputNoisy(boolean isNoisy);

    /**
     * Returns boxed Floats, one object per element. Each value read out is unboxed, and a null
     * element would throw NullPointerException on unboxing.
     */
    public abstract ArrayList<Float> getWaveformForSample(String url, double startOffsetSec, ProgressListener progressListener);

    public abstract Result freezeTrack(String id, ProgressListener progressListener);

    /**
     * Pitch shift and playback rate are read as lists of floats but set below with a single float.
     * A set therefore supplies one value where a read can return several.
     */
    public abstract ArrayList<Float> getSelectionPitchShift();

    public abstract ArrayList<Float> getSelectionPlaybackRate();

    /**
     * Left and right resize limits come back as Range values, and the matching resize calls take a
     * length in seconds as a double. getSelectionPlaybackRateLimits uses Range the same way for
     * setSelectionPlaybackRate.
     */
    public abstract Range getSelectionResizeLimitsLeft();

    public abstract Range getSelectionResizeLimitsRight();

    public abstract Result resizeSelectionLeft(double lengthSeconds);

    public abstract Result resizeSelectionRight(double lengthSeconds);

    /**
     * setPitchShift and setSelectionPitchShift both take a float in semitones, so fractional
     * shifts such as 0.5 pass through. Only the second names the selection.
     */
    public abstract Result setPitchShift(float semitones);

    public abstract Result setSelectionPitchShift(float semitones);

    public abstract Result setSelectionPlaybackRate(float rate);

    /**
     * timeStretchSelection takes a primitive double bpm that is always present, unlike the
     * nullable Double bpm of the export calls.
     */
    public abstract Result timeStretchSelection(double bpm);

    public abstract boolean canReverse();

    public abstract Result reverseSelectionPlaybackDirection();

    public abstract boolean canMerge();

    public abstract boolean canDenoise();

    public abstract Result denoiseSelection();

    public abstract boolean canSlice();

    public abstract Result loopSelection(double lengthSeconds);

    public abstract boolean canNormalize();

    public abstract Result normalizeSelection();

    /**
     * Pan and volume automation are each passed as a whole list of FloatParamAutomationData for
     * one track id. An empty list is a valid Java argument and is passed on as is.
     */
    public abstract Result setTrackPanAutomation(String trackId, ArrayList<FloatParamAutomationData> automation);

    public abstract Result setTrackVolumeAutomation(String trackId, ArrayList<FloatParamAutomationData> automation);

    public abstract MoveLimits getMoveLimits();

    public abstract Range getSelectionPlaybackRateLimits();

    public abstract Result stretchSelection(double newStartMeasure, boolean adjustBpm);

    /**
     * startStep is a plain int with no Java-side bounds check.
     */
    public abstract Result setPatternForSelection(int startStep);

    public abstract void setWaveformSampleRate(double rate);

    /**
     * Returns a MixDataChangeSet rather than a Result, the same type getChangeSet returns, and
     * takes only a ProgressListener. The static detectDuplicateSamples below needs the MixData and
     * a cache folder passed in.
     */
    public abstract MixDataChangeSet removeDuplicateSamples(ProgressListener progressListener);

    /**
     * getKey and setKey exchange a KeySignature, and estimateKey returns the same type, so an
     * estimate can be handed straight to setKey.
     */
    public abstract KeySignature getKey();

    public abstract Result setKey(KeySignature key);

    public abstract KeySignature estimateKey(String drumLayersUrl, ProgressListener progressListener);

    //--------------------------------------------------------------------------------------
    // Static methods
    public static native MixHandler create(Transport transport,
                                           AudioCoreWorkDirs workDirs,
                                           EffectMetadataManager metadataManager);
    /**
     * Turns a MixData and a mix id into a single String. createMixDataFromRevision and
     * validateRevision accept a revision as one String, so a revision can travel as text between
     * them.
     */
    public static native String createRevisionFromMixData(MixData mixData, String mixId);

    /**
     * Both MIDI-import builders return a MixStatus. This one takes a template MixData, and the
     * next takes a revision id String instead.
     */
    public static native MixStatus createMixDataFromMidiImportResultAndTemplate(MidiImportResult result,
                                                                                MixData templateMixData);
    public static native MixStatus createMixDataFromMidiImportResult(MidiImportResult result,
                                                                     String revisionId
);
    /**
     * Returns a MixStatus, the same result type as the MIDI-import builders, while
     * validateRevision returns a Result for the same String input.
     */
    public static native MixStatus createMixDataFromRevision(String revisionJson);

    public static native Result validateRevision(String revisionJson);

    /**
     * Returns void, so the caller learns nothing about which files in tempFolder were removed.
     */
    public static native void removeTempFiles(String tempFolder);

    /**
     * Returns a MixStatus and takes its own EffectMetadataManager, so it can run without any
     * handler instance.
     */
    public static native MixStatus cleanupMix(MixData mixData,
                                              EffectMetadataManager effectMetadataManager);

    /**
     * Static counterpart of getChangeSet that compares two MixData values directly, with no
     * remembered state involved.
     */
    public static native MixDataChangeSet getMixDataChangeSet(MixData oldMixData, MixData newMixData);

    /**
     * Returns nested lists of Strings, so results come grouped, and reports through a
     * ProgressListener like the instance removeDuplicateSamples.
     */
    public static native ArrayList<ArrayList<String>> detectDuplicateSamples(MixData mixData, String cacheFolder,
                                                                             ProgressListener progressListener);

    /**
     * Both duplicate-id functions map a String to a boxed Integer. For a key missing from the map,
     * get returns null, and unboxing that to int would throw NullPointerException.
     */
    public static native HashMap<String, Integer> getDuplicateTrackIds(MixData mixData);

    public static native HashMap<String, Integer> getDuplicateRegionIds(MixData mixData);

    /**
     * Takes three URL Strings and a SamplerKitData and returns a TrackType, all without a handler
     * instance.
     */
    public static native TrackType getTrackType(String sampleLocalUrl, String sampleUrl,
                                                String samplePackUrl, SamplerKitData kitData);

    /**
     * Takes only a MixData, so requirements can be checked before any handler is created.
     */
    public static native MixRequirements getMixRequirements(MixData mixData);

    /**
     * final, so no further subclass can alter how calls reach native code. It is the only class
     * here whose objects carry a native pointer.
     */
    public static final class CppProxy extends MixHandler
    {
        /**
         * Native pointer held as a Java long. It is written once in the constructor and passed as
         * the first argument to every private native method, and being final, a proxy is never
         * rebound to another native object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * private, so Java code outside CppProxy cannot construct a proxy.
         */
        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused with RuntimeException before assignment or registration,
            // so every constructed proxy holds a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Runs last, after nativeRef is set, handing the proxy and its pointer to djinni's
            // NativeObjectManager with the field already initialized.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * static and takes the raw pointer, so it can be invoked with only the long value and no
         * live CppProxy.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public Result startEditingSession()
        {
            // Every override in CppProxy has this shape: pass this.nativeRef first, then the
            // caller's arguments in order, and return the native result as is. No wrapper checks
            // nulls or ranges.
            return native_startEditingSession(this.nativeRef);
        }
        /**
         * Each native method is private and takes the pointer explicitly, so outside callers reach
         * it only through the public override in this class.
         */
        private native Result native_startEditingSession(long _nativeRef);

        @Override
        public Result finishEditingSession()
        {
            return native_finishEditingSession(this.nativeRef);
        }
        private native Result native_finishEditingSession(long _nativeRef);

        @Override
        public Result cancelEditingSession()
        {
            return native_cancelEditingSession(this.nativeRef);
        }
        private native Result native_cancelEditingSession(long _nativeRef);

        @Override
        public void cleanupCache()
        {
            native_cleanupCache(this.nativeRef);
        }
        private native void native_cleanupCache(long _nativeRef);

        @Override
        public AudioInput audioInput()
        {
            return native_audioInput(this.nativeRef);
        }
        private native AudioInput native_audioInput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }
        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public MidiEditor getMidiEditor(String trackId, ArrayList<Byte> initialSequenceData)
        {
            return native_getMidiEditor(this.nativeRef, trackId, initialSequenceData);
        }
        private native MidiEditor native_getMidiEditor(long _nativeRef, String trackId, ArrayList<Byte> initialSequenceData);

        @Override
        public PatternEditor getPatternEditor(String trackId)
        {
            return native_getPatternEditor(this.nativeRef, trackId);
        }
        private native PatternEditor native_getPatternEditor(long _nativeRef, String trackId);

        @Override
        public AutomationEditor getAutomationEditor(String trackId)
        {
            return native_getAutomationEditor(this.nativeRef, trackId);
        }
        private native AutomationEditor native_getAutomationEditor(long _nativeRef, String trackId);

        @Override
        public int getAudioSelectionSize()
        {
            return native_getAudioSelectionSize(this.nativeRef);
        }
        private native int native_getAudioSelectionSize(long _nativeRef);

        @Override
        public int getMidiSelectionSize()
        {
            return native_getMidiSelectionSize(this.nativeRef);
        }
        private native int native_getMidiSelectionSize(long _nativeRef);

        @Override
        public void setMidiQuantization(Snap s)
        {
            // The parameter is s here and snap in the abstract declaration. Java matches overrides
            // by position and type, so the rename has no effect.
            native_setMidiQuantization(this.nativeRef, s);
        }
        private native void native_setMidiQuantization(long _nativeRef, Snap s);

        @Override
        public void setMidiRecordQuantization(Snap startSnap, Snap lengthSnap)
        {
            // Named startSnap and lengthSnap here but start and length in the abstract method,
            // with the order unchanged, so the first Snap still goes first.
            native_setMidiRecordQuantization(this.nativeRef, startSnap, lengthSnap);
        }
        private native void native_setMidiRecordQuantization(long _nativeRef, Snap startSnap, Snap lengthSnap);

        @Override
        public Metronome getMetronome()
        {
            return native_getMetronome(this.nativeRef);
        }
        private native Metronome native_getMetronome(long _nativeRef);

        @Override
        public void disarmAllTracks()
        {
            native_disarmAllTracks(this.nativeRef);
        }
        private native void native_disarmAllTracks(long _nativeRef);

        @Override
        public Looper getLooperForTrack(String trackId)
        {
            return native_getLooperForTrack(this.nativeRef, trackId);
        }
        private native Looper native_getLooperForTrack(long _nativeRef, String trackId);

        @Override
        public InputSelection getTrackInputSelection(String trackId)
        {
            return native_getTrackInputSelection(this.nativeRef, trackId);
        }
        private native InputSelection native_getTrackInputSelection(long _nativeRef, String trackId);

        @Override
        public LiveEffectChain getEffectChainForTrack(String trackId)
        {
            return native_getEffectChainForTrack(this.nativeRef, trackId);
        }
        private native LiveEffectChain native_getEffectChainForTrack(long _nativeRef, String trackId);

        @Override
        public Arpeggiator getArpeggiatorForTrack(String trackId)
        {
            return native_getArpeggiatorForTrack(this.nativeRef, trackId);
        }
        private native Arpeggiator native_getArpeggiatorForTrack(long _nativeRef, String trackId);

        @Override
        public MultipadSampler getMultipadSamplerForTrack(String trackId)
        {
            return native_getMultipadSamplerForTrack(this.nativeRef, trackId);
        }
        private native MultipadSampler native_getMultipadSamplerForTrack(long _nativeRef, String trackId);

        @Override
        public MixData getCurrentMix()
        {
            return native_getCurrentMix(this.nativeRef);
        }
        private native MixData native_getCurrentMix(long _nativeRef);

        @Override
        public Result setMix(MixData newMixData)
        {
            // The MixData reference is passed to native unchanged. Named newMixData here and
            // mixData in the abstract declaration.
            return native_setMix(this.nativeRef, newMixData);
        }
        private native Result native_setMix(long _nativeRef, MixData newMixData);

        @Override
        public RegionData getRegionAt(String trackId, double bars)
        {
            return native_getRegionAt(this.nativeRef, trackId, bars);
        }
        private native RegionData native_getRegionAt(long _nativeRef, String trackId, double bars);

        @Override
        public float getRegionGain(String regionId)
        {
            return native_getRegionGain(this.nativeRef, regionId);
        }
        private native float native_getRegionGain(long _nativeRef, String regionId);

        @Override
        public double getRegionFadeIn(String regionId)
        {
            return native_getRegionFadeIn(this.nativeRef, regionId);
        }
        private native double native_getRegionFadeIn(long _nativeRef, String regionId);

        @Override
        public double getRegionFadeOut(String regionId)
        {
            return native_getRegionFadeOut(this.nativeRef, regionId);
        }
        private native double native_getRegionFadeOut(long _nativeRef, String regionId);

        @Override
        public Result setRegionGain(String regionId, float gain)
        {
            return native_setRegionGain(this.nativeRef, regionId, gain);
        }
        private native Result native_setRegionGain(long _nativeRef, String regionId, float gain);

        @Override
        public Result setRegionFadeIn(String regionId, double length)
        {
            return native_setRegionFadeIn(this.nativeRef, regionId, length);
        }
        private native Result native_setRegionFadeIn(long _nativeRef, String regionId, double length);

        @Override
        public Result setRegionFadeOut(String regionId, double length)
        {
            return native_setRegionFadeOut(this.nativeRef, regionId, length);
        }
        private native Result native_setRegionFadeOut(long _nativeRef, String regionId, double length);

        @Override
        public ArrayList<String> getSelection()
        {
            return native_getSelection(this.nativeRef);
        }
        private native ArrayList<String> native_getSelection(long _nativeRef);

        @Override
        public Result setSelection(ArrayList<String> regionIds)
        {
            return native_setSelection(this.nativeRef, regionIds);
        }
        private native Result native_setSelection(long _nativeRef, ArrayList<String> regionIds);

        @Override
        public boolean isSelectionEmpty()
        {
            return native_isSelectionEmpty(this.nativeRef);
        }
        private native boolean native_isSelectionEmpty(long _nativeRef);

        @Override
        public Result selectTrack(String trackId)
        {
            return native_selectTrack(this.nativeRef, trackId);
        }
        private native Result native_selectTrack(long _nativeRef, String trackId);

        @Override
        public Result deleteSelection()
        {
            return native_deleteSelection(this.nativeRef);
        }
        private native Result native_deleteSelection(long _nativeRef);

        @Override
        public Result copySelectionToClipboard()
        {
            return native_copySelectionToClipboard(this.nativeRef);
        }
        private native Result native_copySelectionToClipboard(long _nativeRef);

        @Override
        public Result pasteFromClipboard(double bar, String trackId)
        {
            return native_pasteFromClipboard(this.nativeRef, bar, trackId);
        }
        private native Result native_pasteFromClipboard(long _nativeRef, double bar, String trackId);

        @Override
        public boolean canPaste(double bar, String trackId)
        {
            return native_canPaste(this.nativeRef, bar, trackId);
        }
        private native boolean native_canPaste(long _nativeRef, double bar, String trackId);

        @Override
        public boolean isClipboardEmpty()
        {
            return native_isClipboardEmpty(this.nativeRef);
        }
        private native boolean native_isClipboardEmpty(long _nativeRef);

        @Override
        public Result setSelectionGain(float gain)
        {
            return native_setSelectionGain(this.nativeRef, gain);
        }
        private native Result native_setSelectionGain(long _nativeRef, float gain);

        @Override
        public Result selectRegionAt(String trackId, double bar)
        {
            // The position is named bar here and bars in the abstract declaration. It is still the
            // second, double-typed argument.
            return native_selectRegionAt(this.nativeRef, trackId, bar);
        }
        private native Result native_selectRegionAt(long _nativeRef, String trackId, double bar);

        @Override
        public Result toggleRegionAt(String trackId, double bars)
        {
            return native_toggleRegionAt(this.nativeRef, trackId, bars);
        }
        private native Result native_toggleRegionAt(long _nativeRef, String trackId, double bars);

        @Override
        public Result moveSelection(double deltaBars, int deltaTracks)
        {
            return native_moveSelection(this.nativeRef, deltaBars, deltaTracks);
        }
        private native Result native_moveSelection(long _nativeRef, double deltaBars, int deltaTracks);

        @Override
        public SelectionRange getSelectionRange()
        {
            return native_getSelectionRange(this.nativeRef);
        }
        private native SelectionRange native_getSelectionRange(long _nativeRef);

        @Override
        public Result selectRegionsInRange(SelectionRange range)
        {
            // Named range here and selection in the abstract declaration, with the same single
            // SelectionRange argument.
            return native_selectRegionsInRange(this.nativeRef, range);
        }
        private native Result native_selectRegionsInRange(long _nativeRef, SelectionRange range);

        @Override
        public Result selectAllRegions()
        {
            return native_selectAllRegions(this.nativeRef);
        }
        private native Result native_selectAllRegions(long _nativeRef);

        @Override
        public Result mergeSelection()
        {
            return native_mergeSelection(this.nativeRef);
        }
        private native Result native_mergeSelection(long _nativeRef);

        @Override
        public Result clearSelection()
        {
            return native_clearSelection(this.nativeRef);
        }
        private native Result native_clearSelection(long _nativeRef);

        @Override
        public Result addDrumMachineTrack(String id, String name)
        {
            return native_addDrumMachineTrack(this.nativeRef, id, name);
        }
        private native Result native_addDrumMachineTrack(long _nativeRef, String id, String name);

        @Override
        public Result addDrumMachineRegion(String packId, int rowNumber, double startBars, Double lengthBars)
        {
            // lengthBars crosses into native as a boxed Double, so a null length reaches the
            // native side as null rather than being replaced with a number here.
            return native_addDrumMachineRegion(this.nativeRef, packId, rowNumber, startBars, lengthBars);
        }
        private native Result native_addDrumMachineRegion(long _nativeRef, String packId, int rowNumber, double startBars, Double lengthBars);

        @Override
        public Result sliceSelection()
        {
            return native_sliceSelection(this.nativeRef);
        }
        private native Result native_sliceSelection(long _nativeRef);

        @Override
        public boolean canSetPattern()
        {
            return native_canSetPattern(this.nativeRef);
        }
        private native boolean native_canSetPattern(long _nativeRef);

        @Override
        public int getSelectionSize()
        {
            return native_getSelectionSize(this.nativeRef);
        }
        private native int native_getSelectionSize(long _nativeRef);

        @Override
        public WaveformData getWaveformForCurrentRecording()
        {
            return native_getWaveformForCurrentRecording(this.nativeRef);
        }
        private native WaveformData native_getWaveformForCurrentRecording(long _nativeRef);

        @Override
        public Result setTrackMuted(String id, boolean muted)
        {
            return native_setTrackMuted(this.nativeRef, id, muted);
        }
        private native Result native_setTrackMuted(long _nativeRef, String id, boolean muted);

        @Override
        public Result setTrackSolo(String id, boolean solo)
        {
            return native_setTrackSolo(this.nativeRef, id, solo);
        }
        private native Result native_setTrackSolo(long _nativeRef, String id, boolean solo);

        @Override
        public boolean getTrackSolo(String id)
        {
            return native_getTrackSolo(this.nativeRef, id);
        }
        private native boolean native_getTrackSolo(long _nativeRef, String id);

        @Override
        public boolean getTrackMute(String id)
        {
            return native_getTrackMute(this.nativeRef, id);
        }
        private native boolean native_getTrackMute(long _nativeRef, String id);

        @Override
        public Result toggleTrackSolo(String id, boolean soloExclusively)
        {
            return native_toggleTrackSolo(this.nativeRef, id, soloExclusively);
        }
        private native Result native_toggleTrackSolo(long _nativeRef, String id, boolean soloExclusively);

        @Override
        public Result toggleTrackMute(String id, boolean muteExclusively)
        {
            return native_toggleTrackMute(this.nativeRef, id, muteExclusively);
        }
        private native Result native_toggleTrackMute(long _nativeRef, String id, boolean muteExclusively);

        @Override
        public boolean anyTrackSolo()
        {
            return native_anyTrackSolo(this.nativeRef);
        }
        private native boolean native_anyTrackSolo(long _nativeRef);

        @Override
        public boolean anyTrackMute()
        {
            return native_anyTrackMute(this.nativeRef);
        }
        private native boolean native_anyTrackMute(long _nativeRef);

        @Override
        public LiveEffect getTrackAutoPitchEffect(String id)
        {
            return native_getTrackAutoPitchEffect(this.nativeRef, id);
        }
        private native LiveEffect native_getTrackAutoPitchEffect(long _nativeRef, String id);

        @Override
        public double getTrackAutoPitchTargetMidi(String id)
        {
            return native_getTrackAutoPitchTargetMidi(this.nativeRef, id);
        }
        private native double native_getTrackAutoPitchTargetMidi(long _nativeRef, String id);

        @Override
        public boolean getTrackArm(String id)
        {
            return native_getTrackArm(this.nativeRef, id);
        }
        private native boolean native_getTrackArm(long _nativeRef, String id);

        @Override
        public Result setTrackArm(String id, boolean value)
        {
            return native_setTrackArm(this.nativeRef, id, value);
        }
        private native Result native_setTrackArm(long _nativeRef, String id, boolean value);

        @Override
        public boolean getTrackMonitoring(String id)
        {
            return native_getTrackMonitoring(this.nativeRef, id);
        }
        private native boolean native_getTrackMonitoring(long _nativeRef, String id);

        @Override
        public Result setTrackMonitoring(String id, boolean value)
        {
            return native_setTrackMonitoring(this.nativeRef, id, value);
        }
        private native Result native_setTrackMonitoring(long _nativeRef, String id, boolean value);

        @Override
        public Result setMaxNumArmed(int maxNumArmed)
        {
            return native_setMaxNumArmed(this.nativeRef, maxNumArmed);
        }
        private native Result native_setMaxNumArmed(long _nativeRef, int maxNumArmed);

        @Override
        public Result setLatencyFix(int latencyFix)
        {
            return native_setLatencyFix(this.nativeRef, latencyFix);
        }
        private native Result native_setLatencyFix(long _nativeRef, int latencyFix);

        @Override
        public double getMixDuration()
        {
            return native_getMixDuration(this.nativeRef);
        }
        private native double native_getMixDuration(long _nativeRef);

        @Override
        public ArrayList<Boolean> getKeyDownState(String id)
        {
            return native_getKeyDownState(this.nativeRef, id);
        }
        private native ArrayList<Boolean> native_getKeyDownState(long _nativeRef, String id);

        @Override
        public Result setTrackVolume(String id, float value)
        {
            return native_setTrackVolume(this.nativeRef, id, value);
        }
        private native Result native_setTrackVolume(long _nativeRef, String id, float value);

        @Override
        public String getTrackVolumeDisplayValue(String id)
        {
            return native_getTrackVolumeDisplayValue(this.nativeRef, id);
        }
        private native String native_getTrackVolumeDisplayValue(long _nativeRef, String id);

        @Override
        public Result setTrackPan(String id, float value)
        {
            return native_setTrackPan(this.nativeRef, id, value);
        }
        private native Result native_setTrackPan(long _nativeRef, String id, float value);

        @Override
        public String getTrackPanDisplayValue(String id)
        {
            return native_getTrackPanDisplayValue(this.nativeRef, id);
        }
        private native String native_getTrackPanDisplayValue(long _nativeRef, String id);

        @Override
        public Result setTrackAux(String id, AuxData auxData)
        {
            return native_setTrackAux(this.nativeRef, id, auxData);
        }
        private native Result native_setTrackAux(long _nativeRef, String id, AuxData auxData);

        @Override
        public Result setTrackInputSelection(String id, InputSelection inputSelection)
        {
            return native_setTrackInputSelection(this.nativeRef, id, inputSelection);
        }
        private native Result native_setTrackInputSelection(long _nativeRef, String id, InputSelection inputSelection);

        @Override
        public Result setTrackEffects(String trackId, String location, ArrayList<EffectData> effects)
        {
            // location fills the position named chainId in MixHandler, and the native call
            // receives it as its third argument.
            return native_setTrackEffects(this.nativeRef, trackId, location, effects);
        }
        private native Result native_setTrackEffects(long _nativeRef, String trackId, String location, ArrayList<EffectData> effects);

        @Override
        public Result setTrackAutoPitch(String id, AutoPitchData autoPitchData)
        {
            return native_setTrackAutoPitch(this.nativeRef, id, autoPitchData);
        }
        private native Result native_setTrackAutoPitch(long _nativeRef, String id, AutoPitchData autoPitchData);

        @Override
        public Result setMasterVolume(float value)
        {
            return native_setMasterVolume(this.nativeRef, value);
        }
        private native Result native_setMasterVolume(long _nativeRef, float value);

        @Override
        public String getMasterVolumeDisplayValue()
        {
            return native_getMasterVolumeDisplayValue(this.nativeRef);
        }
        private native String native_getMasterVolumeDisplayValue(long _nativeRef);

        @Override
        public void setMidiMergeRecordings(boolean value)
        {
            native_setMidiMergeRecordings(this.nativeRef, value);
        }
        private native void native_setMidiMergeRecordings(long _nativeRef, boolean value);

        @Override
        public boolean getMidiMergeRecordings()
        {
            return native_getMidiMergeRecordings(this.nativeRef);
        }
        private native boolean native_getMidiMergeRecordings(long _nativeRef);

        @Override
        public void setPlayDuringCountIn(boolean value)
        {
            native_setPlayDuringCountIn(this.nativeRef, value);
        }
        private native void native_setPlayDuringCountIn(long _nativeRef, boolean value);

        @Override
        public boolean getPlayDuringCountIn()
        {
            return native_getPlayDuringCountIn(this.nativeRef);
        }
        private native boolean native_getPlayDuringCountIn(long _nativeRef);

        @Override
        public Result unfreezeTrack(String id)
        {
            return native_unfreezeTrack(this.nativeRef, id);
        }
        private native Result native_unfreezeTrack(long _nativeRef, String id);

        @Override
        public boolean getSelectionMovesAutomationFlag()
        {
            return native_getSelectionMovesAutomationFlag(this.nativeRef);
        }
        private native boolean native_getSelectionMovesAutomationFlag(long _nativeRef);

        @Override
        public void setSelectionMovesAutomationFlag(boolean value)
        {
            native_setSelectionMovesAutomationFlag(this.nativeRef, value);
        }
        private native void native_setSelectionMovesAutomationFlag(long _nativeRef, boolean value);

        @Override
        public void setStickyFreeze(boolean stickyFreeze)
        {
            native_setStickyFreeze(this.nativeRef, stickyFreeze);
        }
        private native void native_setStickyFreeze(long _nativeRef, boolean stickyFreeze);

        @Override
        public void setRecordPlayerListener(RecordPlayerListener listener)
        {
            // The Java listener object is handed to native as passed, with no wrapping or null
            // check on this side.
            native_setRecordPlayerListener(this.nativeRef, listener);
        }
        private native void native_setRecordPlayerListener(long _nativeRef, RecordPlayerListener listener);

        @Override
        public void disableMonitoringForAllTracks()
        {
            native_disableMonitoringForAllTracks(this.nativeRef);
        }
        private native void native_disableMonitoringForAllTracks(long _nativeRef);

        @Override
        public void setMonitoring(boolean value)
        {
            native_setMonitoring(this.nativeRef, value);
        }
        private native void native_setMonitoring(long _nativeRef, boolean value);

        @Override
        public boolean isMonitoringEnabled()
        {
            return native_isMonitoringEnabled(this.nativeRef);
        }
        private native boolean native_isMonitoringEnabled(long _nativeRef);

        @Override
        public boolean getRegionSelectionState(String id)
        {
            return native_getRegionSelectionState(this.nativeRef, id);
        }
        private native boolean native_getRegionSelectionState(long _nativeRef, String id);

        @Override
        public Result setRegionSelectionState(String id, boolean state)
        {
            return native_setRegionSelectionState(this.nativeRef, id, state);
        }
        private native Result native_setRegionSelectionState(long _nativeRef, String id, boolean state);

        @Override
        public MeterLevels getInputMeterLevels()
        {
            return native_getInputMeterLevels(this.nativeRef);
        }
        private native MeterLevels native_getInputMeterLevels(long _nativeRef);

        @Override
        public MeterLevels getMasterMeterLevels()
        {
            return native_getMasterMeterLevels(this.nativeRef);
        }
        private native MeterLevels native_getMasterMeterLevels(long _nativeRef);

        @Override
        public void resetInputMeterPeak()
        {
            native_resetInputMeterPeak(this.nativeRef);
        }
        private native void native_resetInputMeterPeak(long _nativeRef);

        @Override
        public void resetMasterMeterPeak()
        {
            native_resetMasterMeterPeak(this.nativeRef);
        }
        private native void native_resetMasterMeterPeak(long _nativeRef);

        @Override
        public Result addRegion(RegionData regionData)
        {
            return native_addRegion(this.nativeRef, regionData);
        }
        private native Result native_addRegion(long _nativeRef, RegionData regionData);

        @Override
        public int rememberCurrentState(String id)
        {
            // The int from native is returned raw. Its meaning is not spelled out by any constant
            // in this class.
            return native_rememberCurrentState(this.nativeRef, id);
        }
        private native int native_rememberCurrentState(long _nativeRef, String id);

        @Override
        public MixData getRememberedState(String id)
        {
            return native_getRememberedState(this.nativeRef, id);
        }
        private native MixData native_getRememberedState(long _nativeRef, String id);

        @Override
        public int forgetState(String id)
        {
            return native_forgetState(this.nativeRef, id);
        }
        private native int native_forgetState(long _nativeRef, String id);

        @Override
        public MixDataChangeSet getChangeSet(String oldState)
        {
            // The String key goes straight through. A key never passed to rememberCurrentState is
            // not rejected on the Java side.
            return native_getChangeSet(this.nativeRef, oldState);
        }
        private native MixDataChangeSet native_getChangeSet(long _nativeRef, String oldState);

        @Override
        public void setEffectMetadataManager(EffectMetadataManager effectMetadataManager)
        {
            native_setEffectMetadataManager(this.nativeRef, effectMetadataManager);
        }
        private native void native_setEffectMetadataManager(long _nativeRef, EffectMetadataManager effectMetadataManager);

        @Override
        public EffectMetadataManager getEffectMetadataManager()
        {
            return native_getEffectMetadataManager(this.nativeRef);
        }
        private native EffectMetadataManager native_getEffectMetadataManager(long _nativeRef);

        @Override
        public Result exportAsWav(String trackId, String destFolder, Double bpm, ProgressListener progressListener)
        {
            // bpm stays boxed across the call, so null is passed on rather than converted to 0.0.
            return native_exportAsWav(this.nativeRef, trackId, destFolder, bpm, progressListener);
        }
        private native Result native_exportAsWav(long _nativeRef, String trackId, String destFolder, Double bpm, ProgressListener progressListener);

        @Override
        public Result exportAsMidi(String trackId, String destFolder, String name)
        {
            return native_exportAsMidi(this.nativeRef, trackId, destFolder, name);
        }
        private native Result native_exportAsMidi(long _nativeRef, String trackId, String destFolder, String name);

        @Override
        public Result exportRegionForAiAssistLayer(String regionId, String destFolder, ProgressListener progressListener)
        {
            return native_exportRegionForAiAssistLayer(this.nativeRef, regionId, destFolder, progressListener);
        }
        private native Result native_exportRegionForAiAssistLayer(long _nativeRef, String regionId, String destFolder, ProgressListener progressListener);

        @Override
        public Result exportUnprocessedAudioRegionToWav(String trackId, String destFolder, Double bpm, ProgressListener progressListener)
        {
            return native_exportUnprocessedAudioRegionToWav(this.nativeRef, trackId, destFolder, bpm, progressListener);
        }
        private native Result native_exportUnprocessedAudioRegionToWav(long _nativeRef, String trackId, String destFolder, Double bpm, ProgressListener progressListener);

        @Override
        public Result exportRegionForAiAssistAudioToMidi(String regionId, String destFolder, ProgressListener progressListener)
        {
            return native_exportRegionForAiAssistAudioToMidi(this.nativeRef, regionId, destFolder, progressListener);
        }
        private native Result native_exportRegionForAiAssistAudioToMidi(long _nativeRef, String regionId, String destFolder, ProgressListener progressListener);

        @Override
        public void setOutputNoisy(boolean isNoisy)
        {
            native_setOutputNoisy(this.nativeRef, isNoisy);
        }
        private native void native_setOutputNoisy(long _nativeRef, boolean isNoisy);

        @Override
        public ArrayList<Float> getWaveformForSample(String url, double startOffsetSec, ProgressListener progressListener)
        {
            // startOffsetSec is a primitive double, so it always carries a value, unlike the
            // nullable bpm of the export wrappers.
            return native_getWaveformForSample(this.nativeRef, url, startOffsetSec, progressListener);
        }
        private native ArrayList<Float> native_getWaveformForSample(long _nativeRef, String url, double startOffsetSec, ProgressListener progressListener);

        @Override
        public Result freezeTrack(String id, ProgressListener progressListener)
        {
            // The ProgressListener is handed to native as passed, with no null check here.
            return native_freezeTrack(this.nativeRef, id, progressListener);
        }
        private native Result native_freezeTrack(long _nativeRef, String id, ProgressListener progressListener);

        @Override
        public ArrayList<Float> getSelectionPitchShift()
        {
            return native_getSelectionPitchShift(this.nativeRef);
        }
        private native ArrayList<Float> native_getSelectionPitchShift(long _nativeRef);

        @Override
        public ArrayList<Float> getSelectionPlaybackRate()
        {
            return native_getSelectionPlaybackRate(this.nativeRef);
        }
        private native ArrayList<Float> native_getSelectionPlaybackRate(long _nativeRef);

        @Override
        public Range getSelectionResizeLimitsLeft()
        {
            return native_getSelectionResizeLimitsLeft(this.nativeRef);
        }
        private native Range native_getSelectionResizeLimitsLeft(long _nativeRef);

        @Override
        public Range getSelectionResizeLimitsRight()
        {
            return native_getSelectionResizeLimitsRight(this.nativeRef);
        }
        private native Range native_getSelectionResizeLimitsRight(long _nativeRef);

        @Override
        public Result resizeSelectionLeft(double lengthSeconds)
        {
            return native_resizeSelectionLeft(this.nativeRef, lengthSeconds);
        }
        private native Result native_resizeSelectionLeft(long _nativeRef, double lengthSeconds);

        @Override
        public Result resizeSelectionRight(double lengthSeconds)
        {
            return native_resizeSelectionRight(this.nativeRef, lengthSeconds);
        }
        private native Result native_resizeSelectionRight(long _nativeRef, double lengthSeconds);

        @Override
        public Result setPitchShift(float semitones)
        {
            // The semitone float is forwarded unrounded, so a value like 1.5 reaches native
            // intact.
            return native_setPitchShift(this.nativeRef, semitones);
        }
        private native Result native_setPitchShift(long _nativeRef, float semitones);

        @Override
        public Result setSelectionPitchShift(float semitones)
        {
            return native_setSelectionPitchShift(this.nativeRef, semitones);
        }
        private native Result native_setSelectionPitchShift(long _nativeRef, float semitones);

        @Override
        public Result setSelectionPlaybackRate(float rate)
        {
            return native_setSelectionPlaybackRate(this.nativeRef, rate);
        }
        private native Result native_setSelectionPlaybackRate(long _nativeRef, float rate);

        @Override
        public Result timeStretchSelection(double bpm)
        {
            return native_timeStretchSelection(this.nativeRef, bpm);
        }
        private native Result native_timeStretchSelection(long _nativeRef, double bpm);

        @Override
        public boolean canReverse()
        {
            return native_canReverse(this.nativeRef);
        }
        private native boolean native_canReverse(long _nativeRef);

        @Override
        public Result reverseSelectionPlaybackDirection()
        {
            return native_reverseSelectionPlaybackDirection(this.nativeRef);
        }
        private native Result native_reverseSelectionPlaybackDirection(long _nativeRef);

        @Override
        public boolean canMerge()
        {
            return native_canMerge(this.nativeRef);
        }
        private native boolean native_canMerge(long _nativeRef);

        @Override
        public boolean canDenoise()
        {
            return native_canDenoise(this.nativeRef);
        }
        private native boolean native_canDenoise(long _nativeRef);

        @Override
        public Result denoiseSelection()
        {
            return native_denoiseSelection(this.nativeRef);
        }
        private native Result native_denoiseSelection(long _nativeRef);

        @Override
        public boolean canSlice()
        {
            return native_canSlice(this.nativeRef);
        }
        private native boolean native_canSlice(long _nativeRef);

        @Override
        public Result loopSelection(double lengthSeconds)
        {
            return native_loopSelection(this.nativeRef, lengthSeconds);
        }
        private native Result native_loopSelection(long _nativeRef, double lengthSeconds);

        @Override
        public boolean canNormalize()
        {
            return native_canNormalize(this.nativeRef);
        }
        private native boolean native_canNormalize(long _nativeRef);

        @Override
        public Result normalizeSelection()
        {
            return native_normalizeSelection(this.nativeRef);
        }
        private native Result native_normalizeSelection(long _nativeRef);

        @Override
        public Result setTrackPanAutomation(String trackId, ArrayList<FloatParamAutomationData> automation)
        {
            return native_setTrackPanAutomation(this.nativeRef, trackId, automation);
        }
        private native Result native_setTrackPanAutomation(long _nativeRef, String trackId, ArrayList<FloatParamAutomationData> automation);

        @Override
        public Result setTrackVolumeAutomation(String trackId, ArrayList<FloatParamAutomationData> automation)
        {
            return native_setTrackVolumeAutomation(this.nativeRef, trackId, automation);
        }
        private native Result native_setTrackVolumeAutomation(long _nativeRef, String trackId, ArrayList<FloatParamAutomationData> automation);

        @Override
        public MoveLimits getMoveLimits()
        {
            return native_getMoveLimits(this.nativeRef);
        }
        private native MoveLimits native_getMoveLimits(long _nativeRef);

        @Override
        public Range getSelectionPlaybackRateLimits()
        {
            return native_getSelectionPlaybackRateLimits(this.nativeRef);
        }
        private native Range native_getSelectionPlaybackRateLimits(long _nativeRef);

        @Override
        public Result stretchSelection(double newStartMeasure, boolean adjustBpm)
        {
            // newStartMeasure is a double and adjustBpm a boolean, both forwarded unchanged in
            // that order.
            return native_stretchSelection(this.nativeRef, newStartMeasure, adjustBpm);
        }
        private native Result native_stretchSelection(long _nativeRef, double newStartMeasure, boolean adjustBpm);

        @Override
        public Result setPatternForSelection(int startStep)
        {
            return native_setPatternForSelection(this.nativeRef, startStep);
        }
        private native Result native_setPatternForSelection(long _nativeRef, int startStep);

        @Override
        public void setWaveformSampleRate(double rate)
        {
            native_setWaveformSampleRate(this.nativeRef, rate);
        }
        private native void native_setWaveformSampleRate(long _nativeRef, double rate);

        @Override
        public MixDataChangeSet removeDuplicateSamples(ProgressListener progressListener)
        {
            // Returns the native MixDataChangeSet object directly, with no copy made on this side.
            return native_removeDuplicateSamples(this.nativeRef, progressListener);
        }
        private native MixDataChangeSet native_removeDuplicateSamples(long _nativeRef, ProgressListener progressListener);

        @Override
        public KeySignature getKey()
        {
            return native_getKey(this.nativeRef);
        }
        private native KeySignature native_getKey(long _nativeRef);

        @Override
        public Result setKey(KeySignature key)
        {
            return native_setKey(this.nativeRef, key);
        }
        private native Result native_setKey(long _nativeRef, KeySignature key);

        @Override
        public KeySignature estimateKey(String drumLayersUrl, ProgressListener progressListener)
        {
            // drumLayersUrl and the listener are forwarded as passed, and the returned
            // KeySignature is the type setKey accepts.
            return native_estimateKey(this.nativeRef, drumLayersUrl, progressListener);
        }
        private native KeySignature native_estimateKey(long _nativeRef, String drumLayersUrl, ProgressListener progressListener);
    }
}
