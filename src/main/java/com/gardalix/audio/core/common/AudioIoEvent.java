/*
 * Audio I/O notification type with exactly two variants: Error carries a message, and State
 * carries a state change together with the device format it applies to. Because the no-arg
 * constructor is private, only these nested classes can extend it, and they reach it through the
 * marker constructor.
 */
package com.gardalix.audio.core.common;

import com.gardalix.audiocore.generated.AudioDeviceFormat;
import com.gardalix.audiocore.generated.AudioIoStateChange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AudioIoEvent {
    private AudioIoEvent() {
    }

    /**
     * The marker argument is ignored; both subclasses pass null only to get to the private
     * constructor.
     */
    public AudioIoEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final static class Error extends AudioIoEvent {
        private final String msg;

        public final String getMsg() {
            return this.msg;
        }

        public Error(String msg) {
            super(null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }
    }

    public final static class State extends AudioIoEvent {
        private final AudioIoStateChange change;
        private final AudioDeviceFormat format;

        public final AudioIoStateChange getChange() {
            return this.change;
        }

        public final AudioDeviceFormat getFormat() {
            return this.format;
        }

        public State(AudioIoStateChange change, AudioDeviceFormat format) {
            super(null);
            Intrinsics.checkNotNullParameter(change, "change");
            Intrinsics.checkNotNullParameter(format, "format");
            this.change = change;
            this.format = format;
        }
    }
}
