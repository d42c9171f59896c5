/*
 * Checked exception for failures while decoding a sound stream, carrying a message and optionally
 * its underlying cause.
 */
package com.gardalix.audio.codecs;

@SuppressWarnings("WeakerAccess")
public class SoundStreamDecoderException extends Exception {

    public SoundStreamDecoderException(String detailMessage) {
        super(detailMessage);
    }

    public SoundStreamDecoderException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
