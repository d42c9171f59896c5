/*
 * Turns the listener callbacks of audio input and output devices into Kotlin flows of
 * AudioIoEvent, and builds a one-line format summary for logs. Each collection registers a fresh
 * listener that forwards errors and state changes into the flow's channel, and removes that
 * listener when the collector stops. Collection runs on Dispatchers.IO, and the unlimited buffer
 * means trySend is not refused for lack of room.
 */
package com.gardalix.audio.core.common

import com.gardalix.audiocore.generated.AudioDeviceFormat
import com.gardalix.audiocore.generated.AudioInputDevice
import com.gardalix.audiocore.generated.AudioIoError
import com.gardalix.audiocore.generated.AudioIoEventListener
import com.gardalix.audiocore.generated.AudioIoStateChange
import com.gardalix.audiocore.generated.AudioOutputDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import logging.LoggerHolder

fun AudioOutputDevice.events(): Flow<AudioIoEvent> = callbackFlow {
    val listener = createIoEventListener("output")
    addEventListener(listener)
    // awaitClose keeps the producer open until the collector cancels; callbackFlow throws if its
    // block ends without it.
    awaitClose { removeEventListener(listener) }
}.flowOn(Dispatchers.IO).buffer(Channel.UNLIMITED)

fun AudioInputDevice.events(): Flow<AudioIoEvent> = callbackFlow {
    val listener = createIoEventListener("input")
    addEventListener(listener)
    awaitClose { removeEventListener(listener) }
}.flowOn(Dispatchers.IO).buffer(Channel.UNLIMITED)

private fun ProducerScope<AudioIoEvent>.createIoEventListener(
    label: String
) = object : AudioIoEventListener() {
    override fun onError(code: AudioIoError, msg: String) {
        LoggerHolder.debug("- IO:: $label device error: $code - msg: $msg")
        // With an unlimited buffer, trySend fails only once the channel is closed, so the failure
        // is logged rather than thrown.
        if (trySend(AudioIoEvent.Error(msg)).exceptionOrNull() != null) {
            LoggerHolder.warn("- IO:: no-one to listen for $label device error")
        }
    }

    override fun onStateChange(change: AudioIoStateChange, format: AudioDeviceFormat) {
        LoggerHolder.debug("- IO:: $label device state change: $change - fmt: ${format.summary}")
        trySend(AudioIoEvent.State(change, format)).exceptionOrNull()?.let {
            LoggerHolder.error(it)
        }
    }
}

val AudioDeviceFormat.summary: String
    get(): String = with(this) {
        // lowLatency true gives "LOW-lat"; false gives "hi-lat".
        val quality = "LOW-lat".takeIf { lowLatency } ?: "hi-lat"
        "[id:$deviceId, sr:$sampleRate, ch:$nChannels, bit:$nBits, " +
                "fpb:$framesPerBuffer, nBuf:$nBuffers, $quality, $audioApi]"
    }
