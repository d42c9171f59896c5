/*
 * Declares the Java interface to a native clip looper. It has its own audio output and MIDI input,
 * a soundbank loaded by name through init, tempo and key settings, and four effects (stopper,
 * gater, stutter, filter), each with parameters and a bypass flag. It also covers per-clip status,
 * phase, quantization, launch and loop settings, plus pause, resume and stop. The nested CppProxy
 * holds one native handle set at construction and forwards each method to a matching private
 * native method, with that handle first. Nothing is cached in Java, so every getter reads the
 * native value at call time and every setter passes its argument on without clamping or
 * validation.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Looper {
    public abstract AudioOutput audioOutput();

    /**
     * midiInput returns a MIDIInput that a MIDIOutput from another object, such as
     * MIDIInputDevice.midiOutput, can connect to.
     */
    public abstract MIDIInput midiInput();

    /**
     * init takes the soundbank as an identifier string, unlike MIDISampleSynth.setSoundbank, which
     * takes a Soundbank object.
     */
    public abstract void init(String soundbank);

    /**
     * setTransport takes a Transport object, the same type passed to LiveEffectChain.setTransport
     * and MIDIRecordPlayer.create.
     */
    public abstract void setTransport(Transport transport);

    /**
     * Tempo is a double and the key a String; both setters forward the value unchanged, so any
     * range limits come from the native side.
     */
    public abstract void setTempo(double tempo);

    public abstract double getTempo();

    public abstract void setKey(String key);

    public abstract String getKey();

    /**
     * Each effect has a value getter and setter here and a bypass pair below. Gater and stutter
     * rates are Snap values, while stopper duration, gater depth and filter settings are plain
     * floats with no Java-side range.
     */
    public abstract float getStopperDuration();

    public abstract void setStopperDuration(float duration);

    public abstract Snap getGaterRate();

    public abstract void setGaterRate(Snap rate);

    public abstract float getGaterDepth();

    public abstract void setGaterDepth(float depth);

    public abstract Snap getStutterRate();

    public abstract void setStutterRate(Snap rate);

    public abstract float getFilterResonance();

    public abstract void setFilterResonance(float resonance);

    public abstract float getFilterCutoff();

    public abstract void setFilterCutoff(float cutoff);

    /**
     * The four bypass pairs are independent flags, one per effect, with no whole-set switch like
     * LiveEffectChain.setAllBypass.
     */
    public abstract boolean getGaterBypass();

    public abstract void setGaterBypass(boolean bypass);

    public abstract boolean getStopperBypass();

    public abstract void setStopperBypass(boolean bypass);

    public abstract boolean getStutterBypass();

    public abstract void setStutterBypass(boolean bypass);

    public abstract boolean getFilterBypass();

    public abstract void setFilterBypass(boolean bypass);

    /**
     * getPauseState and getBeatPos read playback state from the native side on every call, with no
     * Java cache.
     */
    public abstract boolean getPauseState();

    public abstract int getBeatPos();

    /**
     * Every per-clip method takes an int clip index that Java passes through unchecked, so the
     * valid range and the result for an unknown clip are set natively.
     */
    public abstract ClipStatus getClipStatus(int clip);

    public abstract double getClipPhase(int clip);

    /**
     * Quantization, launch mode and loop mode each come as a getter and setter pair per clip;
     * quantization uses the same Snap type as the gater and stutter rates.
     */
    public abstract Snap getClipQuantization(int clip);

    public abstract void setClipQuantization(int clip, Snap quantization);

    public abstract LaunchMode getClipLaunchMode(int clip);

    public abstract void setClipLaunchMode(int clip, LaunchMode launchMode);

    public abstract boolean getClipLoopMode(int clip);

    public abstract void setClipLoopMode(int clip, boolean loop);

    /**
     * verifyClips and setClips take the same ArrayList of ClipData and each return a Result, so
     * one list can be handed to both in turn.
     */
    public abstract Result verifyClips(ArrayList<ClipData> clips);

    public abstract Result setClips(ArrayList<ClipData> clips);

    /**
     * pause, resume and stop take no arguments and return nothing, so their effect can only be
     * observed through getters such as getPauseState and getBeatPos.
     */
    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    /**
     * Static native factory; CppProxy's constructor is private, and this is the one method in the
     * class that returns a Looper.
     */
    public static native Looper create();

    public static final class CppProxy extends Looper
    {
        /**
         * Native handle for this looper, final and non-zero once construction succeeds; each
         * override passes it as the first native argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Private, so a proxy can be made only from within this class, never by other Java
            // code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            // Stored before registration, so NativeObjectManager receives a proxy whose handle is
            // already set.
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Takes the raw handle rather than a proxy, so it can run without a live Looper instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }

        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }

        private native void native_init(long _nativeRef, String soundbank);

        @Override
        public void init(String soundbank)
        {
            // The soundbank string is forwarded unchanged; Java does no lookup or null check.
            native_init(this.nativeRef, soundbank);
        }

        private native void native_setTransport(long _nativeRef, Transport transport);

        @Override
        public void setTransport(Transport transport)
        {
            native_setTransport(this.nativeRef, transport);
        }

        private native void native_setTempo(long _nativeRef, double tempo);

        @Override
        public void setTempo(double tempo)
        {
            // There is no clamping here: a zero or negative tempo reaches native code as given.
            native_setTempo(this.nativeRef, tempo);
        }

        private native double native_getTempo(long _nativeRef);

        @Override
        public double getTempo()
        {
            return native_getTempo(this.nativeRef);
        }

        private native void native_setKey(long _nativeRef, String key);

        @Override
        public void setKey(String key)
        {
            native_setKey(this.nativeRef, key);
        }

        private native String native_getKey(long _nativeRef);

        @Override
        public String getKey()
        {
            return native_getKey(this.nativeRef);
        }

        private native float native_getStopperDuration(long _nativeRef);

        @Override
        public float getStopperDuration()
        {
            return native_getStopperDuration(this.nativeRef);
        }

        private native void native_setStopperDuration(long _nativeRef, float duration);

        @Override
        public void setStopperDuration(float duration)
        {
            native_setStopperDuration(this.nativeRef, duration);
        }

        private native Snap native_getGaterRate(long _nativeRef);

        @Override
        public Snap getGaterRate()
        {
            return native_getGaterRate(this.nativeRef);
        }

        private native void native_setGaterRate(long _nativeRef, Snap rate);

        @Override
        public void setGaterRate(Snap rate)
        {
            native_setGaterRate(this.nativeRef, rate);
        }

        private native float native_getGaterDepth(long _nativeRef);

        @Override
        public float getGaterDepth()
        {
            return native_getGaterDepth(this.nativeRef);
        }

        private native void native_setGaterDepth(long _nativeRef, float depth);

        @Override
        public void setGaterDepth(float depth)
        {
            native_setGaterDepth(this.nativeRef, depth);
        }

        private native Snap native_getStutterRate(long _nativeRef);

        @Override
        public Snap getStutterRate()
        {
            return native_getStutterRate(this.nativeRef);
        }

        private native void native_setStutterRate(long _nativeRef, Snap rate);

        @Override
        public void setStutterRate(Snap rate)
        {
            native_setStutterRate(this.nativeRef, rate);
        }

        private native float native_getFilterResonance(long _nativeRef);

        @Override
        public float getFilterResonance()
        {
            return native_getFilterResonance(this.nativeRef);
        }

        private native void native_setFilterResonance(long _nativeRef, float resonance);

        @Override
        public void setFilterResonance(float resonance)
        {
            native_setFilterResonance(this.nativeRef, resonance);
        }

        private native float native_getFilterCutoff(long _nativeRef);

        @Override
        public float getFilterCutoff()
        {
            return native_getFilterCutoff(this.nativeRef);
        }

        private native void native_setFilterCutoff(long _nativeRef, float cutoff);

        @Override
        public void setFilterCutoff(float cutoff)
        {
            native_setFilterCutoff(this.nativeRef, cutoff);
        }

        private native boolean native_getGaterBypass(long _nativeRef);

        @Override
        public boolean getGaterBypass()
        {
            return native_getGaterBypass(this.nativeRef);
        }

        private native void native_setGaterBypass(long _nativeRef, boolean bypass);

        @Override
        public void setGaterBypass(boolean bypass)
        {
            native_setGaterBypass(this.nativeRef, bypass);
        }

        private native boolean native_getStopperBypass(long _nativeRef);

        @Override
        public boolean getStopperBypass()
        {
            return native_getStopperBypass(this.nativeRef);
        }

        private native void native_setStopperBypass(long _nativeRef, boolean bypass);

        @Override
        public void setStopperBypass(boolean bypass)
        {
            native_setStopperBypass(this.nativeRef, bypass);
        }

        private native boolean native_getStutterBypass(long _nativeRef);

        @Override
        public boolean getStutterBypass()
        {
            return native_getStutterBypass(this.nativeRef);
        }

        private native void native_setStutterBypass(long _nativeRef, boolean bypass);

        @Override
        public void setStutterBypass(boolean bypass)
        {
            native_setStutterBypass(this.nativeRef, bypass);
        }

        private native boolean native_getFilterBypass(long _nativeRef);

        @Override
        public boolean getFilterBypass()
        {
            return native_getFilterBypass(this.nativeRef);
        }

        private native void native_setFilterBypass(long _nativeRef, boolean bypass);

        @Override
        public void setFilterBypass(boolean bypass)
        {
            native_setFilterBypass(this.nativeRef, bypass);
        }

        private native boolean native_getPauseState(long _nativeRef);

        @Override
        public boolean getPauseState()
        {
            return native_getPauseState(this.nativeRef);
        }

        private native int native_getBeatPos(long _nativeRef);

        @Override
        public int getBeatPos()
        {
            return native_getBeatPos(this.nativeRef);
        }

        private native ClipStatus native_getClipStatus(long _nativeRef, int clip);

        @Override
        public ClipStatus getClipStatus(int clip)
        {
            // The clip index goes straight to native code; an out-of-range index is not caught in
            // Java.
            return native_getClipStatus(this.nativeRef, clip);
        }

        private native double native_getClipPhase(long _nativeRef, int clip);

        @Override
        public double getClipPhase(int clip)
        {
            return native_getClipPhase(this.nativeRef, clip);
        }

        private native Snap native_getClipQuantization(long _nativeRef, int clip);

        @Override
        public Snap getClipQuantization(int clip)
        {
            return native_getClipQuantization(this.nativeRef, clip);
        }

        private native void native_setClipQuantization(long _nativeRef, int clip, Snap quantization);

        @Override
        public void setClipQuantization(int clip, Snap quantization)
        {
            // Both clip and quantization are forwarded as given, with no check that the clip
            // exists.
            native_setClipQuantization(this.nativeRef, clip, quantization);
        }

        private native LaunchMode native_getClipLaunchMode(long _nativeRef, int clip);

        @Override
        public LaunchMode getClipLaunchMode(int clip)
        {
            return native_getClipLaunchMode(this.nativeRef, clip);
        }

        private native void native_setClipLaunchMode(long _nativeRef, int clip, LaunchMode launchMode);

        @Override
        public void setClipLaunchMode(int clip, LaunchMode launchMode)
        {
            native_setClipLaunchMode(this.nativeRef, clip, launchMode);
        }

        private native boolean native_getClipLoopMode(long _nativeRef, int clip);

        @Override
        public boolean getClipLoopMode(int clip)
        {
            return native_getClipLoopMode(this.nativeRef, clip);
        }

        private native void native_setClipLoopMode(long _nativeRef, int clip, boolean loop);

        @Override
        public void setClipLoopMode(int clip, boolean loop)
        {
            native_setClipLoopMode(this.nativeRef, clip, loop);
        }

        private native Result native_verifyClips(long _nativeRef, ArrayList<ClipData> clips);

        @Override
        public Result verifyClips(ArrayList<ClipData> clips)
        {
            return native_verifyClips(this.nativeRef, clips);
        }

        private native Result native_setClips(long _nativeRef, ArrayList<ClipData> clips);

        @Override
        public Result setClips(ArrayList<ClipData> clips)
        {
            // The Result comes straight from native code; Java neither inspects it nor throws on
            // failure.
            return native_setClips(this.nativeRef, clips);
        }

        private native void native_pause(long _nativeRef);

        @Override
        public void pause()
        {
            native_pause(this.nativeRef);
        }

        private native void native_resume(long _nativeRef);

        @Override
        public void resume()
        {
            native_resume(this.nativeRef);
        }

        private native void native_stop(long _nativeRef);

        @Override
        public void stop()
        {
            // stop changes nothing on the Java side; the proxy and its handle stay as they were.
            native_stop(this.nativeRef);
        }
    }
}
