/*
 * Records which kind of hardware carries audio input and which carries output, both onboard by
 * default. The boolean checks below read the two types together to recognise common pairings.
 */
package com.gardalix.audio.io.controller.api

import com.gardalix.annotations.SerializableClass
import kotlinx.serialization.Serializable

@Serializable
@SerializableClass(serializable = true)
data class AudioRoute(
    val input: Type = Type.Onboard,
    val output: Type = Type.Onboard,
) {

    @Serializable
    @SerializableClass(serializable = true)
    enum class Type {
        Onboard, // built in
        Analog,
        Usb,
        Bluetooth,
        Multiple,
    }

    /**
     * Input: onboard, Output: bluetooth
     */
    val isBluetoothOut: Boolean get() = input == Type.Onboard && output == Type.Bluetooth

    /**
     * Input: onboard, Output: usb
     */
    val isUsbOut: Boolean get() = input == Type.Onboard && output == Type.Usb

    /**
     * Input: onboard, Output: analog
     */
    val isHeadphone: Boolean get() = input == Type.Onboard && output == Type.Analog

    /**
     * Input: analog, Output: analog
     */
    val isHeadset: Boolean get() = input == Type.Analog && output == Type.Analog

    /**
     * Input: onboard, Output: onboard
     */
    val isOnboard: Boolean get() = input == Type.Onboard && output == Type.Onboard

    /**
     * Needs USB on both sides; onboard input with USB output is covered by isUsbOut instead.
     */
    val isPureUsb: Boolean get() = input == Type.Usb && output == Type.Usb

    val isPureBluetooth: Boolean get() = input == Type.Bluetooth && output == Type.Bluetooth

    /**
     * True for any output besides onboard, Multiple included, whatever the input is.
     */
    val isQuiet: Boolean get() = output != Type.Onboard
}
