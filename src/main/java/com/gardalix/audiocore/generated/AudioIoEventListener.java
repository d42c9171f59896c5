/*
 * Callbacks for device events: state changes arrive with an AudioDeviceFormat, and errors with an
 * AudioIoError and a message.
 */
package com.gardalix.audiocore.generated;

public abstract class AudioIoEventListener {
    public abstract void onStateChange(AudioIoStateChange state, AudioDeviceFormat format);

    public abstract void onError(AudioIoError id, String errorMessage);
}
