package com.gardalix.audio.codecs.wav;

/**
 * Thrown when a file is not a PCM WAV file that {@link WavFile} can read, or when a WAV file can't
 * be written as asked.
 */
public class WavFileException extends Exception {

    public WavFileException(String message) {
        super(message);
    }

    public WavFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
