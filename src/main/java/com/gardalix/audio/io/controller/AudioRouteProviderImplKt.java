/*
 * Helpers around the route provider: a factory that returns a new AudioRouteProviderImpl, and log
 * text that shows an AudioDeviceInfo as its direction, type label and id.
 */
package com.gardalix.audio.io.controller;

import android.content.Context;
import android.media.AudioDeviceInfo;

import com.gardalix.audio.io.controller.api.AudioRouteProvider;

public final class AudioRouteProviderImplKt {

    /**
     * Each call builds a separate provider, which reads the device list at once and throws if the
     * context yields no AudioManager; register() must still be called to get updates.
     */
    public static final AudioRouteProvider createAudioRouteProvider(Context context) {
        return new AudioRouteProviderImpl(context);
    }

    public static final String typeString(final AudioDeviceInfo info) {
        String name;
        // Each type code maps to a fixed label. Code 28 shares the default branch, so it and any
        // unlisted code print as "[Unknown: n]". Cases 29 to 31 sit after default yet still match,
        // because a switch selects by label, not by position.
        switch (info.getType()) {
            case 1:
                name = "Earpiece";
                break;
            case 2:
                name = "Speaker";
                break;
            case 3:
                name = "Headset";
                break;
            case 4:
                name = "Headphones";
                break;
            case 5:
                name = "Line Analog";
                break;
            case 6:
                name = "Line Digital";
                break;
            case 7:
                name = "Bluetooth (SCO)";
                break;
            case 8:
                name = "Bluetooth (A2DP)";
                break;
            case 9:
                name = "HDMI";
                break;
            case 10:
                name = "HDMI (ARC)";
                break;
            case 11:
                name = "USB";
                break;
            case 12:
                name = "USB Accessory";
                break;
            case 13:
                name = "Dock";
                break;
            case 14:
                name = "FM";
                break;
            case 15:
                name = "Built-in Mic";
                break;
            case 16:
                name = "FM Tuner";
                break;
            case 17:
                name = "TV Tuner";
                break;
            case 18:
                name = "Telephony";
                break;
            case 19:
                name = "AUX Line";
                break;
            case 20:
                name = "IP";
                break;
            case 21:
                name = "Bus";
                break;
            case 22:
                name = "USB Headset";
                break;
            case 23:
                name = "Hearing AID";
                break;
            case 24:
                name = "Built-in speaker (safe)";
                break;
            case 25:
                name = "Remote submix";
                break;
            case 26:
                name = "BLE headset";
                break;
            case 27:
                name = "BLE speaker";
                break;
            case 28:
            default:
                name = "[Unknown: " + info.getType() + "]";
                break;
            case 29:
                name = "HDMI EARC";
                break;
            case 30:
                name = "BLE broadcast";
                break;
            case 31:
                name = "Dock analog";
        }

        return name;
    }

    public static final String infoString(final AudioDeviceInfo info) {
        // Example: a sink with type 2 and id 12 gives "dir: out, type: Speaker, id: 12"; any
        // device that is not a sink is reported as "in".
        return "dir: " + (info.isSink() ? "out" : "in") + ", type: " + typeString(info) + ", id: " + info.getId();
    }
}
