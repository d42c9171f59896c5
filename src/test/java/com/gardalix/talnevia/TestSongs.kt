package com.gardalix.talnevia

import android.os.Environment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes a 16-bit mono PCM WAV of [samples] samples at [rate] Hz: a 440 Hz sine at [amplitude], silence at 0. */
fun writeMonoWav(file: File, rate: Int, samples: Int, amplitude: Int = 0): File {
    val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(samples * 2)
    repeat(samples) { wav.putShort((amplitude * Math.sin(2 * Math.PI * 440 * it / rate)).toInt().toShort()) }
    return file.apply { writeBytes(wav.array()) }
}

/** [name] in the device's Download folder, where a user's files are, outside the app's own folders. */
fun userFile(name: String): File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
