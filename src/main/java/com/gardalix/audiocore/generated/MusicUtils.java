/*
 * Gathers static native helpers for musical conversions: pitch and frequency, ticks, seconds and
 * samples, gain and dB, scales, tonics and key signatures, and display strings. Every function is
 * computed in native code and takes all its inputs as arguments, so none depends on an instance;
 * CppProxy only holds and registers a handle and forwards nothing.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Container of functions for music and time management or conversions.
 */
public abstract class MusicUtils {

    public static native double semitonesToRatio(double semitones);

    public static native double ratioToSemitones(double ratio);

    /**
     * Takes snap, ppq and time signature as arguments and returns ticks as a double rather than an
     * int.
     */
    public static native double quantizeTimeTicks(double timeTicks, Snap snap, int ppq, TimeSignature timeSignature);

    /**
     * ticksToSecs and secsToTicks take sample rate and tempo but no ppq, while the sample
     * conversions below also take ppq.
     */
    public static native double ticksToSecs(double tickCount, int sampleRate, double tempo);

    public static native double secsToTicks(double timeSecs, int sampleRate, double tempo);

    public static native double ticksToSamples(double tickCount, int sampleRate, double tempo, int ppq);

    public static native double samplesToTicks(double samplecount, int sampleRate, double tempo, int ppq);

    public static native Scale slugToScale(String slug);

    public static native String scaleToSlug(Scale scale);

    public static native Tonic slugToTonic(String slug);

    public static native String tonicToSlug(Tonic tonic);

    public static native Tonic getTonicFromKeySignature(KeySignature keySig);

    public static native Scale getScaleFromKeySignature(KeySignature keySig);

    /**
     * Returns Integer pitches for a scale and tonic, shaped by numSemis, startingSemi1D and
     * numOctaves.
     */
    public static native ArrayList<Integer> getScalePitches(Scale scale, Tonic tonic, int numSemis, int startingSemi1D, int numOctaves);

    public static native boolean isTonic(Tonic tonic, int semi);

    public static native boolean isKeyBlack(int semi);

    public static native String tonicToString(Tonic tonic, Scale scale, KeySignature keySignature);

    /**
     * Converts a normalized 0-1 value into a gain in the range of min/max
     */
    public static native float normToGain(float norm, float minGain, float maxGain);

    /**
     * Takes a gain in the range of min/max and converts it to a normalized 0-1 value using the min/max gain range
     * limits
     */
    public static native float gainToNorm(float gain, float minGain, float maxGain);

    /**
     * Unlike normToGain and gainToNorm, this pair takes no min and max, so any range they use is
     * not chosen by the caller.
     */
    public static native float gainToNormGain(float unityWheelGain);

    public static native float normGainToGain(float norm);

    public static native double freqToMidi(double frequency);

    public static native double midiToFreq(double midi);

    public static native double linearGainTodB(double linearGain);

    public static native double dBToLinearGain(double dB);

    public static native String volumeToDisplayValue(double volume);

    public static native String panToDisplayValue(double pan);

    public static native String midiToString(int midi, boolean usesFlats, boolean displaysOctaves);

    /**
     * Takes and returns an int transposition; the bound it applies is set natively.
     */
    public static native int limitTransposition(int transpose);

    public static native KeySignature getKeySignatureFromScaleAndTonic(Scale scale, Tonic tonic);

    /**
     * @param key the selected menu item
     * @return the menu index
     */
    public static native int getKeySignatureMenuIndexForKey(KeySignature key);

    /**
     * Index-to-key counterpart of getKeySignatureMenuIndexForKey.
     */
    public static native KeySignature getKeySignatureMenuKeyForIndex(int index);

    public static native ArrayList<String> getKeySignatureMenuList();

    public static native KeySignature transposeKey(KeySignature key, int amount);

    public static native int getTransposition(KeySignature from, KeySignature to);

    public static native KeySignature getSimplestEnharmonicKeySignature(KeySignature key);

    /**
     * parseKeySig and keySigToString convert between string and KeySignature;
     * keySigStringIsFormattedCorrectly reports format problems as a Result rather than a boolean.
     */
    public static native KeySignature parseKeySig(String keySigString);

    public static native String keySigToString(KeySignature keySignature);

    public static native Result keySigStringIsFormattedCorrectly(String keySigString);

    public static native boolean timeSigIsUndefined(TimeSignature ts);

    public static native boolean keySigIsUndefined(KeySignature ks);

    /**
     * Holds a registered non-zero handle like the other proxies but overrides nothing, since every
     * member here is static.
     */
    public static final class CppProxy extends MusicUtils {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}
