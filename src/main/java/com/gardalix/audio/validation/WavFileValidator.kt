/*
 * Declares a WAV check in suspending and blocking forms, and derives a plain yes or no from the
 * suspending check's result.
 */
package com.gardalix.audio.validation

import com.gardalix.audiocore.generated.Result
import java.io.File

interface WavFileValidator {

    suspend fun validateWav(file: File, validation: Int = 0): Result

    fun validateWavBlocking(file: File, validation: Int = 0): Result

    suspend fun isValidWav(file: File, validation: Int = 0): Boolean {
        return validateWav(file, validation).ok
    }
}
