/*
 * Deferred action that detaches a listener from an audio device when it is invoked, casting the
 * stored device according to kind.
 */
package com.gardalix.audio.core.common;

import com.gardalix.audiocore.generated.AudioInputDevice;
import com.gardalix.audiocore.generated.AudioOutputDevice;

import kotlin.jvm.functions.Function0;

public final class DeviceEventSupplier implements Function0 {
    public final Object device;
    public final int kind;
    public final AudioDevicesExtensionsKt$createIoEventListener$1 listener;

    /**
     * If the device's type doesn't fit the kind, invoke fails with ClassCastException.
     */
    public DeviceEventSupplier(Object device, AudioDevicesExtensionsKt$createIoEventListener$1 listener, int i) {
        this.kind = i;
        this.device = device;
        this.listener = listener;
    }

    // kind 0 handles an output device, any other value an input device.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns whatever the matching removeListener helper returns.
                return AudioDevicesExtensionsKt$events$1.removeListener((AudioOutputDevice) this.device, this.listener);
            default:
                return AudioDevicesExtensionsKt$events$2.removeListener((AudioInputDevice) this.device, this.listener);
        }
    }
}
