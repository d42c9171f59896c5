/*
 * Declares the callbacks a sampler uses to report state changes and pad additions or removals,
 * plus int status codes, and CppProxy, which lets a natively implemented listener be called from
 * Java by forwarding each callback with its handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MultipadSamplerListener {
    /**
     * Status codes: zero means no issue and each problem case has its own negative multiple of
     * 100, so a plain less-than-zero test separates problems from success.
     */
    public static final int NO_ISSUE = 0;

    public static final int RECORDING_ABORTED_NO_SPACE = -100;

    public static final int RECORDING_ABORTED_DUR_LIMIT = -200;

    public static final int SAMPLE_IMPORTED_WITH_TRUNCATION = -300;

    /**
     * Delivers the updated kit and the full pad map together, in the same shapes as
     * MultipadSampler.getKit and getAllPads.
     */
    public abstract void onNewState(SamplerKitData updatedKitData, HashMap<Integer, SamplerPad> allPads
    );

    /**
     * Carries a Result status alongside the pad and its index.
     */
    public abstract void onPadAdded(SamplerPad targetPad, int padIndex, Result status);

    public abstract void onPadRemoved(String padName, int padIndex);

    public static final class CppProxy extends MultipadSamplerListener {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native void native_onNewState(long _nativeRef, SamplerKitData updatedKitData, HashMap<Integer, SamplerPad> allPads
        );

        @Override
        public void onNewState(SamplerKitData updatedKitData, HashMap<Integer, SamplerPad> allPads
        ) {
            native_onNewState(this.nativeRef, updatedKitData, allPads
            );
        }

        private native void native_onPadAdded(long _nativeRef, SamplerPad targetPad, int padIndex, Result status);

        @Override
        public void onPadAdded(SamplerPad targetPad, int padIndex, Result status) {
            native_onPadAdded(this.nativeRef, targetPad, padIndex, status);
        }

        private native void native_onPadRemoved(long _nativeRef, String padName, int padIndex);

        @Override
        public void onPadRemoved(String padName, int padIndex) {
            native_onPadRemoved(this.nativeRef, padName, padIndex);
        }
    }
}
