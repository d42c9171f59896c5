/*
 * Supplies AudioRouteProvider for the injection container by resolving a Context and handing it to
 * the module, which calls createAudioRouteProvider. The static methods forward to the Companion,
 * which null-checks its input and the module's result.
 */
package com.gardalix.audio.io.controller;

import android.content.Context;

import com.gardalix.audio.io.controller.api.AudioRouteProvider;

import i7.Provider;
import x7.DefaultConstructorMarker;
import x7.Intrinsics;

public final class AudioIoControllerModule_ProvideAudioRouteProviderFactory implements Provider {

    public static final Companion Companion = new Companion(null);
    private final Provider ctx;

    public AudioIoControllerModule_ProvideAudioRouteProviderFactory(Provider ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    @Override
    public AudioRouteProvider get() {
        Companion companion = Companion;
        // The context is resolved on every get, and the module builds a new route provider each
        // time.
        Object obj = this.ctx.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast assumes the context provider yields an android Context; any other type fails
        // here with a ClassCastException.
        return companion.provideAudioRouteProvider((Context) obj);
    }

    public static final AudioIoControllerModule_ProvideAudioRouteProviderFactory create(Provider ctx) {
        return Companion.create(ctx);
    }

    public static final AudioRouteProvider provideAudioRouteProvider(Context ctx) {
        return Companion.provideAudioRouteProvider(ctx);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private Companion() {
        }

        public final AudioIoControllerModule_ProvideAudioRouteProviderFactory create(Provider ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            return new AudioIoControllerModule_ProvideAudioRouteProviderFactory(ctx);
        }

        public final AudioRouteProvider provideAudioRouteProvider(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            AudioRouteProvider provideAudioRouteProvider = AudioIoControllerModule.INSTANCE.provideAudioRouteProvider(ctx);
            // A null from createAudioRouteProvider is turned into a NullPointerException naming
            // the non-null binding contract.
            if (provideAudioRouteProvider != null) {
                return provideAudioRouteProvider;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
