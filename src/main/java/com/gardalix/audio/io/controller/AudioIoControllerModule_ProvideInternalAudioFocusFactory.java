/*
 * Supplies the internal focus manager for the injection container through a stateless singleton
 * factory, since the binding has no dependencies.
 */
package com.gardalix.audio.io.controller;

import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;

import i7.Provider;

public final class AudioIoControllerModule_ProvideInternalAudioFocusFactory implements Provider {

    /**
     * One instance suffices because the factory holds no fields; create always returns it.
     */
    public static final AudioIoControllerModule_ProvideInternalAudioFocusFactory INSTANCE = new AudioIoControllerModule_ProvideInternalAudioFocusFactory();

    private AudioIoControllerModule_ProvideInternalAudioFocusFactory() {
    }

    @Override
    public InternalAudioFocusManager get() {
        // Each get reaches the module, which constructs a new InternalAudioFocusManagerImpl, so
        // separate calls yield separate managers.
        return provideInternalAudioFocus();
    }

    public static final AudioIoControllerModule_ProvideInternalAudioFocusFactory create() {
        return INSTANCE;
    }

    public static final InternalAudioFocusManager provideInternalAudioFocus() {
        InternalAudioFocusManager provideInternalAudioFocus = AudioIoControllerModule.INSTANCE.provideInternalAudioFocus();
        if (provideInternalAudioFocus != null) {
            return provideInternalAudioFocus;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
