/*
 * Describes a sampler pad as a set of abstract operations and implements them in CppProxy, which
 * owns one native handle and forwards each call to a private native method that takes the handle
 * first, with the arguments unchanged. The proxy keeps no copy of any pad value, so anything a
 * setter or an edit changes can only be read back through another native call. Volume, pitch
 * shift, pan, attack time, release time and tone each have a getter, a setter with an immediate
 * flag, a reset and a display-string getter. Start and end time have only a getter and such a
 * setter.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** Base class for multi pad sampler pad */
public abstract class SamplerPad {
    public abstract String getId();

    /**
     * Shares its width and stereo parameters with getWaveform, and the proxy forwards both
     * unchanged.
     */
    public abstract String getWaveformId(int width, boolean stereo);

    /**
     * Elements are boxed Float objects inside a java.util.ArrayList, so a caller that reads many
     * points unboxes each element separately.
     */
    public abstract java.util.ArrayList<Float> getWaveform(int width, boolean stereo);

    public abstract void play();

    public abstract void stop();

    public abstract void forceStop();

    public abstract float getSampleLength();

    public abstract float getVolume();

    /**
     * The immediate flag is passed through unchanged and the proxy does nothing different for true
     * or false. The same holds for every setter that takes this flag.
     */
    public abstract void setVolume(float volume, boolean immediate);

    public abstract float getPitchShift();

    public abstract float getPan();

    public abstract void setPan(float pan, boolean immediate);

    public abstract void setPitchShift(float pitchShift, boolean immediate);

    public abstract String getVolumeDisplayValue();

    public abstract String getPitchShiftDisplayValue();

    public abstract String getPanDisplayValue();

    public abstract PadLaunchMode getLaunchMode();

    public abstract void setLaunchMode(PadLaunchMode launchMode);

    public abstract int getMutexGroup();

    public abstract void setMutexGroup(int mutexGroup);

    public abstract int getColor();

    public abstract void setColor(int color);

    /**
     * The proxy stores nothing between calls, so any change in this result from one call to the
     * next comes from native state.
     */
    public abstract boolean playStartedSinceLastCheck();

    public abstract float getPlayPos();

    public abstract boolean isPlaying();

    public abstract void resetVolume();

    public abstract void resetPitchShift();

    public abstract void resetPan();

    public abstract float getStartTime();

    public abstract void setStartTime(float startTime, boolean immediate);

    public abstract float getEndTime();

    public abstract void setEndTime(float endTime, boolean immediate);

    /**
     * Range is the element type, written through the short ArrayList import. The sensitivity value
     * is forwarded as is, with no range check in Java.
     */
    public abstract ArrayList<Range> getSlices(int sensitivity);

    /**
     * normalize, crop, reverse, undo and redo return the native boolean unchanged. The proxy adds
     * no checks of its own, so canUndo and canRedo are not consulted before undo or redo is
     * forwarded.
     */
    public abstract boolean normalize();

    public abstract boolean crop();

    public abstract boolean reverse();

    public abstract void clearUndoStack();

    public abstract boolean canUndo();

    public abstract boolean undo();

    public abstract boolean canRedo();

    public abstract boolean redo();

    public abstract float getAttackTime();

    public abstract void setAttackTime(float attackTime, boolean immediate);

    public abstract float getReleaseTime();

    public abstract void setReleaseTime(float releaseTime, boolean immediate);

    public abstract void resetAttackTime();

    public abstract void resetReleaseTime();

    public abstract String getAttackTimeDisplayValue();

    public abstract String getReleaseTimeDisplayValue();

    public abstract float getTone();

    public abstract void setTone(float tone, boolean immediate);

    public abstract void resetTone();

    public abstract String getToneDisplayValue();

    /**
     * Java side of a native pad. Every override is one line that passes this.nativeRef and its own
     * parameters, in order, to the matching native_ method and returns that method's result
     * unchanged.
     */
    public static final class CppProxy extends SamplerPad
    {
        /**
         * Native handle that is fixed at construction; the constructor guarantees it is never
         * zero.
         */
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * Private, so no other Java class can construct a proxy. A zero handle is rejected with a
         * RuntimeException before the field is set or the proxy is registered, so no registered
         * proxy ever holds zero.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registers the proxy with its handle in NativeObjectManager, and does so only after
            // the handle has been checked and stored.
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        /**
         * Static and takes the handle as its argument, so it can be called with a handle alone,
         * without a proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native String native_getId(long _nativeRef);

        @Override
        public String getId()
        {
            return native_getId(this.nativeRef);
        }
        private native String native_getWaveformId(long _nativeRef, int width, boolean stereo);

        @Override
        public String getWaveformId(int width, boolean stereo)
        {
            return native_getWaveformId(this.nativeRef, width, stereo);
        }
        private native java.util.ArrayList<Float> native_getWaveform(long _nativeRef, int width, boolean stereo);

        @Override
        public java.util.ArrayList<Float> getWaveform(int width, boolean stereo)
        {
            return native_getWaveform(this.nativeRef, width, stereo);
        }
        private native void native_play(long _nativeRef);

        @Override
        public void play()
        {
            native_play(this.nativeRef);
        }
        private native void native_stop(long _nativeRef);

        @Override
        public void stop()
        {
            native_stop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native float native_getSampleLength(long _nativeRef);

        @Override
        public float getSampleLength()
        {
            return native_getSampleLength(this.nativeRef);
        }
        private native float native_getVolume(long _nativeRef);

        @Override
        public float getVolume()
        {
            return native_getVolume(this.nativeRef);
        }
        private native void native_setVolume(long _nativeRef, float volume, boolean immediate);

        @Override
        public void setVolume(float volume, boolean immediate)
        {
            native_setVolume(this.nativeRef, volume, immediate);
        }
        private native float native_getPitchShift(long _nativeRef);

        @Override
        public float getPitchShift()
        {
            return native_getPitchShift(this.nativeRef);
        }
        private native float native_getPan(long _nativeRef);

        @Override
        public float getPan()
        {
            return native_getPan(this.nativeRef);
        }
        private native void native_setPan(long _nativeRef, float pan, boolean immediate);

        @Override
        public void setPan(float pan, boolean immediate)
        {
            native_setPan(this.nativeRef, pan, immediate);
        }
        private native void native_setPitchShift(long _nativeRef, float pitchShift, boolean immediate);

        @Override
        public void setPitchShift(float pitchShift, boolean immediate)
        {
            native_setPitchShift(this.nativeRef, pitchShift, immediate);
        }
        private native String native_getVolumeDisplayValue(long _nativeRef);

        @Override
        public String getVolumeDisplayValue()
        {
            return native_getVolumeDisplayValue(this.nativeRef);
        }
        private native String native_getPitchShiftDisplayValue(long _nativeRef);

        @Override
        public String getPitchShiftDisplayValue()
        {
            return native_getPitchShiftDisplayValue(this.nativeRef);
        }
        private native String native_getPanDisplayValue(long _nativeRef);

        @Override
        public String getPanDisplayValue()
        {
            return native_getPanDisplayValue(this.nativeRef);
        }
        private native PadLaunchMode native_getLaunchMode(long _nativeRef);

        @Override
        public PadLaunchMode getLaunchMode()
        {
            // PadLaunchMode crosses the native boundary as a Java enum value, both here and in
            // setLaunchMode.
            return native_getLaunchMode(this.nativeRef);
        }
        private native void native_setLaunchMode(long _nativeRef, PadLaunchMode launchMode);

        @Override
        public void setLaunchMode(PadLaunchMode launchMode)
        {
            native_setLaunchMode(this.nativeRef, launchMode);
        }
        private native int native_getMutexGroup(long _nativeRef);

        @Override
        public int getMutexGroup()
        {
            return native_getMutexGroup(this.nativeRef);
        }
        private native void native_setMutexGroup(long _nativeRef, int mutexGroup);

        @Override
        public void setMutexGroup(int mutexGroup)
        {
            // The mutex group is a plain int, forwarded without any range check in Java.
            native_setMutexGroup(this.nativeRef, mutexGroup);
        }
        private native int native_getColor(long _nativeRef);

        @Override
        public int getColor()
        {
            return native_getColor(this.nativeRef);
        }
        private native void native_setColor(long _nativeRef, int color);

        @Override
        public void setColor(int color)
        {
            // Color is an int passed through as is; Java applies no packing or validation to it.
            native_setColor(this.nativeRef, color);
        }
        private native boolean native_playStartedSinceLastCheck(long _nativeRef);

        @Override
        public boolean playStartedSinceLastCheck()
        {
            return native_playStartedSinceLastCheck(this.nativeRef);
        }
        private native float native_getPlayPos(long _nativeRef);

        @Override
        public float getPlayPos()
        {
            return native_getPlayPos(this.nativeRef);
        }
        private native boolean native_isPlaying(long _nativeRef);

        @Override
        public boolean isPlaying()
        {
            // Read fresh from the native side on each call; there is no cached playing flag.
            return native_isPlaying(this.nativeRef);
        }
        private native void native_resetVolume(long _nativeRef);

        @Override
        public void resetVolume()
        {
            native_resetVolume(this.nativeRef);
        }
        private native void native_resetPitchShift(long _nativeRef);

        @Override
        public void resetPitchShift()
        {
            // Reset methods take no value and return nothing, so the value after a reset can only
            // be seen through the matching getter.
            native_resetPitchShift(this.nativeRef);
        }
        private native void native_resetPan(long _nativeRef);

        @Override
        public void resetPan()
        {
            native_resetPan(this.nativeRef);
        }
        private native float native_getStartTime(long _nativeRef);

        @Override
        public float getStartTime()
        {
            return native_getStartTime(this.nativeRef);
        }
        private native void native_setStartTime(long _nativeRef, float startTime, boolean immediate);

        @Override
        public void setStartTime(float startTime, boolean immediate)
        {
            // startTime is forwarded without being compared to getEndTime or getSampleLength, so
            // no ordering between the two times is enforced in Java.
            native_setStartTime(this.nativeRef, startTime, immediate);
        }
        private native float native_getEndTime(long _nativeRef);

        @Override
        public float getEndTime()
        {
            return native_getEndTime(this.nativeRef);
        }
        private native void native_setEndTime(long _nativeRef, float endTime, boolean immediate);

        @Override
        public void setEndTime(float endTime, boolean immediate)
        {
            native_setEndTime(this.nativeRef, endTime, immediate);
        }
        private native ArrayList<Range> native_getSlices(long _nativeRef, int sensitivity);

        @Override
        public ArrayList<Range> getSlices(int sensitivity)
        {
            // Returns whatever list the native method produces for this sensitivity; the proxy
            // neither copies nor filters it.
            return native_getSlices(this.nativeRef, sensitivity);
        }
        private native boolean native_normalize(long _nativeRef);

        @Override
        public boolean normalize()
        {
            return native_normalize(this.nativeRef);
        }
        private native boolean native_crop(long _nativeRef);

        @Override
        public boolean crop()
        {
            return native_crop(this.nativeRef);
        }
        private native boolean native_reverse(long _nativeRef);

        @Override
        public boolean reverse()
        {
            return native_reverse(this.nativeRef);
        }
        private native void native_clearUndoStack(long _nativeRef);

        @Override
        public void clearUndoStack()
        {
            native_clearUndoStack(this.nativeRef);
        }
        private native boolean native_canUndo(long _nativeRef);

        @Override
        public boolean canUndo()
        {
            return native_canUndo(this.nativeRef);
        }
        private native boolean native_undo(long _nativeRef);

        @Override
        public boolean undo()
        {
            return native_undo(this.nativeRef);
        }
        private native boolean native_canRedo(long _nativeRef);

        @Override
        public boolean canRedo()
        {
            return native_canRedo(this.nativeRef);
        }
        private native boolean native_redo(long _nativeRef);

        @Override
        public boolean redo()
        {
            return native_redo(this.nativeRef);
        }
        private native float native_getAttackTime(long _nativeRef);

        @Override
        public float getAttackTime()
        {
            return native_getAttackTime(this.nativeRef);
        }
        private native void native_setAttackTime(long _nativeRef, float attackTime, boolean immediate);

        @Override
        public void setAttackTime(float attackTime, boolean immediate)
        {
            // The attack and release setters follow the same shape as the volume setter: a value
            // and an immediate flag, forwarded in that order.
            native_setAttackTime(this.nativeRef, attackTime, immediate);
        }
        private native float native_getReleaseTime(long _nativeRef);

        @Override
        public float getReleaseTime()
        {
            return native_getReleaseTime(this.nativeRef);
        }
        private native void native_setReleaseTime(long _nativeRef, float releaseTime, boolean immediate);

        @Override
        public void setReleaseTime(float releaseTime, boolean immediate)
        {
            native_setReleaseTime(this.nativeRef, releaseTime, immediate);
        }
        private native void native_resetAttackTime(long _nativeRef);

        @Override
        public void resetAttackTime()
        {
            native_resetAttackTime(this.nativeRef);
        }
        private native void native_resetReleaseTime(long _nativeRef);

        @Override
        public void resetReleaseTime()
        {
            native_resetReleaseTime(this.nativeRef);
        }
        private native String native_getAttackTimeDisplayValue(long _nativeRef);

        @Override
        public String getAttackTimeDisplayValue()
        {
            return native_getAttackTimeDisplayValue(this.nativeRef);
        }
        private native String native_getReleaseTimeDisplayValue(long _nativeRef);

        @Override
        public String getReleaseTimeDisplayValue()
        {
            return native_getReleaseTimeDisplayValue(this.nativeRef);
        }
        private native float native_getTone(long _nativeRef);

        @Override
        public float getTone()
        {
            return native_getTone(this.nativeRef);
        }
        private native void native_setTone(long _nativeRef, float tone, boolean immediate);

        @Override
        public void setTone(float tone, boolean immediate)
        {
            native_setTone(this.nativeRef, tone, immediate);
        }
        private native void native_resetTone(long _nativeRef);

        @Override
        public void resetTone()
        {
            native_resetTone(this.nativeRef);
        }
        private native String native_getToneDisplayValue(long _nativeRef);

        @Override
        public String getToneDisplayValue()
        {
            // Display strings such as this one for tone are formed on the native side; Java only
            // returns the String it receives.
            return native_getToneDisplayValue(this.nativeRef);
        }
    }
}
