package com.gardalix.audio.validation

import java.io.File

/**
 * Combines the WAV and MIDI checks with one check that accepts either kind of file.
 */
interface AudioFilesValidator : WavFileValidator, MidiFileValidator {

    /**
     * Checks if provided [file] is a valid audio or midi file
     */
    suspend fun isValidAudioOrMidi(
        file: File,
        validation: Int = 0,
        disallowMultichannel: Boolean = false,
    ): Boolean
}
