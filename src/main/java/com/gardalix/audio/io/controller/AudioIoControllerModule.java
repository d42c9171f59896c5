/*
 * Declares the app-scope bindings for audio focus, audio routing and the internal focus manager.
 * Each method builds a new object on every call.
 */
package com.gardalix.audio.io.controller;

import android.content.Context;
import android.media.AudioManager;

import com.gardalix.audio.io.controller.api.AudioFocus;
import com.gardalix.audio.io.controller.api.AudioRouteProvider;
import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;
import com.squareup.anvil.annotations.ContributesTo;

import v4.AppScope;
import x7.Intrinsics;

@ContributesTo(scope = AppScope.class)
public final class AudioIoControllerModule {

    /**
     * A single instance that the generated factories call into, because the provide methods are
     * instance methods.
     */
    public static final AudioIoControllerModule INSTANCE = new AudioIoControllerModule();

    private AudioIoControllerModule() {
    }

    public final AudioFocus provideAudioFocus(AudioManager man, InternalAudioFocusManager internal) {
        Intrinsics.checkNotNullParameter(man, "man");
        Intrinsics.checkNotNullParameter(internal, "internal");
        // The constructor takes the internal manager first, the reverse of this method's parameter
        // order.
        return new AudioFocusImpl(internal, man);
    }

    public final AudioRouteProvider provideAudioRouteProvider(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Construction is delegated to createAudioRouteProvider, which receives the context as
        // given.
        return AudioRouteProviderImplKt.createAudioRouteProvider(ctx);
    }

    public final InternalAudioFocusManager provideInternalAudioFocus() {
        return new InternalAudioFocusManagerImpl();
    }
}
