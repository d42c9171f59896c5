/*
 * Tracks audio focus for one client by combining an internal focus manager with Android system
 * focus requested through AudioManager. acquire registers with the internal manager and requests
 * system focus only when the current state is null or not granted, then marks the state Obtained.
 * abandon unregisters from both and marks the state Abandoned. System callbacks and
 * internal-manager callbacks both write into the same state flow, so the most recent writer
 * decides what collectors of getFocus see. The stored request lets abandon release exactly the
 * request that was made.
 */
package com.gardalix.audio.io.controller;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.Logger2;
import logging.LoggerHolder;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.gardalix.audio.io.controller.api.AudioFocus;
import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusImpl implements AudioFocus, AudioManager.OnAudioFocusChangeListener, InternalAudioFocusManager.Listener {
    private final AudioManager audioMan;
    private final MutableStateFlow<AudioFocus.State> _state;
    private final InternalAudioFocusManager internalFocus;
    private AudioFocusRequest theRequest;
    /**
     * Captured once from the identity hash so every log line can be matched to this instance.
     */
    private final int hash;

    public AudioFocusImpl(InternalAudioFocusManager internalFocus, AudioManager audioMan) {
        Intrinsics.checkNotNullParameter(internalFocus, "internalFocus");
        Intrinsics.checkNotNullParameter(audioMan, "audioMan");
        this.internalFocus = internalFocus;
        this.audioMan = audioMan;
        this.hash = hashCode();
        // Starts as null, meaning nothing has happened yet; getFocus filters it out, so collectors
        // receive nothing until acquire or a callback sets a real state.
        this._state = StateFlowKt.MutableStateFlow(null);
    }

    private final AudioFocusRequest buildRequestForOreo() {
        // Builder(1) asks for AUDIOFOCUS_GAIN and content type 2 is CONTENT_TYPE_MUSIC. With
        // pause-when-ducked set, the system reports ducking to onAudioFocusChange instead of
        // lowering volume itself.
        AudioFocusRequest build = new AudioFocusRequest.Builder(1)
                .setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build())
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build();
        return build;
    }

    private final void doRequestAudioFocus() {
        // The internal registration happens before the system request, so the internal manager
        // knows of this listener even when the system denies focus.
        this.internalFocus.request(this);
        Logger2 logger2 = LoggerHolder.logger;
        String str = "Focus:: " + this.hash + " - do request audio focus [" + Thread.currentThread().getName() + "]";
        logger2.getClass();
        Logger2.verbose(str);
        AudioFocusRequest buildRequestForOreo = buildRequestForOreo();
        // Stored before requesting so abandon can release it even if the request was not granted.
        this.theRequest = buildRequestForOreo;
        int requestAudioFocus = this.audioMan.requestAudioFocus(buildRequestForOreo);
        // 1 is AUDIOFOCUS_REQUEST_GRANTED. Any other result is only logged, and acquire still sets
        // the state to Obtained.
        if (requestAudioFocus != 1) {
            Logger2.warn("Focus:: " + this.hash + " - Audio focus request not granted: " + requestAudioFocus);
        }
    }

    @Override // com.gardalix.audio.io.controller.api.AudioFocus
    public void abandon() {
        Logger2 logger2 = LoggerHolder.logger;
        String str = "Focus:: " + this.hash + " - abandon start";
        logger2.getClass();
        Logger2.debug(str);
        // Records whether this is a repeat abandon. The internal manager is still told each time,
        // but the system release below runs only once.
        boolean z = this._state.getValue() == AudioFocus.State.Abandoned;
        this._state.setValue(AudioFocus.State.Abandoned);
        this.internalFocus.abandon(this);
        if (z) {
            return;
        }
        Logger2 logger22 = LoggerHolder.logger;
        String str2 = "Focus:: " + this.hash + " - abandon";
        logger22.getClass();
        Logger2.debug(str2);
        AudioFocusRequest audioFocusRequest = this.theRequest;
        if (audioFocusRequest != null) {
            this.audioMan.abandonAudioFocusRequest(audioFocusRequest);
        }
        // Cleared so that a later acquire builds and stores a fresh request.
        this.theRequest = null;
        Logger2 logger23 = LoggerHolder.logger;
        String str3 = "Focus:: " + this.hash + " - abandon completed";
        logger23.getClass();
        Logger2.debug(str3);
    }

    @Override // com.gardalix.audio.io.controller.api.AudioFocus
    public void acquire() {
        Logger2 logger2 = LoggerHolder.logger;
        String str = "Focus:: " + this.hash + " - acquire audio focus... [now: " + this._state.getValue() + "]";
        logger2.getClass();
        Logger2.debug(str);
        AudioFocus.State value = (AudioFocus.State) this._state.getValue();
        // Skips the system request when focus is already held, for example on a second acquire
        // right after the first.
        if (value == null || !value.isGranted()) {
            doRequestAudioFocus();
        }
        // Set whatever the system answered, so Obtained means acquire ran, not that the system
        // granted focus.
        this._state.setValue(AudioFocus.State.Obtained);
    }

    @Override // com.gardalix.audio.io.controller.api.AudioFocus
    public Flow<AudioFocus.State> getFocus() {
        MutableStateFlow<AudioFocus.State> state = this._state;
        return FlowKt.filterNotNull(state);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public void onAudioFocusChange(int focusChange) {
        // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; it is only logged and leaves the state
        // unchanged.
        if (focusChange == -3) {
            Logger2 logger2 = LoggerHolder.logger;
            String str = "Focus:: " + this.hash + " - (system) duck!";
            logger2.getClass();
            Logger2.debug(str);
            return;
        }
        // -2 (transient loss) and -1 (permanent loss) both map to Lost.
        if (focusChange == -2 || focusChange == -1) {
            Logger2 logger22 = LoggerHolder.logger;
            int i = this.hash;
            Object value = this._state.getValue();
            StringBuilder m = new StringBuilder("Focus:: " + i + " - system focus loss: " + focusChange + " (was ");
            m.append(value);
            m.append(")");
            String string = m.toString();
            logger22.getClass();
            Logger2.info(string);
            this._state.setValue(AudioFocus.State.Lost);
            return;
        }
        // 1 and 2 are the gain codes. Obtained is kept as it is; any other state becomes Gained.
        // For example, Lost followed by code 1 gives Gained.
        if (focusChange == 1 || focusChange == 2) {
            Logger2 logger23 = LoggerHolder.logger;
            int i2 = this.hash;
            Object value2 = this._state.getValue();
            StringBuilder m2 = new StringBuilder("Focus:: " + i2 + " - system focus gain: " + focusChange + " (was ");
            m2.append(value2);
            m2.append(")");
            String string2 = m2.toString();
            logger23.getClass();
            Logger2.info(string2);
            if (this._state.getValue() != AudioFocus.State.Obtained) {
                this._state.setValue(AudioFocus.State.Gained);
                return;
            }
            return;
        }
        Logger2 logger24 = LoggerHolder.logger;
        String str2 = "Focus:: " + this.hash + " - (system) unhandled case: " + focusChange;
        logger24.getClass();
        Logger2.warn(str2);
    }

    @Override // com.gardalix.audio.io.controller.api.InternalAudioFocusManager.Listener
    public void onInternalFocusChange(boolean granted) {
        Logger2 logger2 = LoggerHolder.logger;
        String str = "Focus:: " + this.hash + " - on internal focus change: " + granted;
        logger2.getClass();
        Logger2.debug(str);
        // Overwrites any current value, including Obtained or Abandoned, with the internal
        // manager's verdict.
        this._state.setValue(granted ? AudioFocus.State.Gained : AudioFocus.State.Lost);
    }
}
