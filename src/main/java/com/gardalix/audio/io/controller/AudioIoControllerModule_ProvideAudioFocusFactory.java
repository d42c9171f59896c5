/*
 * Supplies AudioFocus for the injection container by resolving an AudioManager and an
 * InternalAudioFocusManager and passing them to the module. The static create and
 * provideAudioFocus methods forward to the Companion, which null-checks its arguments and also
 * rejects a null result from the module.
 */
package com.gardalix.audio.io.controller;

import android.media.AudioManager;

import com.gardalix.audio.io.controller.api.AudioFocus;
import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;

import i7.Provider;
import x7.DefaultConstructorMarker;
import x7.Intrinsics;

public final class AudioIoControllerModule_ProvideAudioFocusFactory implements Provider {

    /**
     * Shared companion instance behind the static entry points.
     */
    public static final Companion Companion = new Companion(null);
    private final Provider internal;
    private final Provider man;

    public AudioIoControllerModule_ProvideAudioFocusFactory(Provider man, Provider internal) {
        Intrinsics.checkNotNullParameter(man, "man");
        Intrinsics.checkNotNullParameter(internal, "internal");
        this.man = man;
        this.internal = internal;
    }

    @Override
    public AudioFocus get() {
        Companion companion = Companion;
        // Both dependencies are resolved on every get, and the module builds a new AudioFocusImpl
        // each time, so callers do not share focus state through this factory.
        Object obj = this.man.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Object obj2 = this.internal.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        return companion.provideAudioFocus((AudioManager) obj, (InternalAudioFocusManager) obj2);
    }

    public static final AudioIoControllerModule_ProvideAudioFocusFactory create(Provider man, Provider internal) {
        return Companion.create(man, internal);
    }

    public static final AudioFocus provideAudioFocus(AudioManager man, InternalAudioFocusManager internal) {
        return Companion.provideAudioFocus(man, internal);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Companion() {
        }

        public final AudioIoControllerModule_ProvideAudioFocusFactory create(Provider man, Provider internal) {
            Intrinsics.checkNotNullParameter(man, "man");
            Intrinsics.checkNotNullParameter(internal, "internal");
            return new AudioIoControllerModule_ProvideAudioFocusFactory(man, internal);
        }

        public final AudioFocus provideAudioFocus(AudioManager man, InternalAudioFocusManager internal) {
            Intrinsics.checkNotNullParameter(man, "man");
            Intrinsics.checkNotNullParameter(internal, "internal");
            // Delegates to the module singleton, which owns the actual construction.
            AudioFocus provideAudioFocus = AudioIoControllerModule.INSTANCE.provideAudioFocus(man, internal);
            // Enforces the non-null binding contract; the module shown always returns a new
            // object, so this throw only guards against a changed module.
            if (provideAudioFocus != null) {
                return provideAudioFocus;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
