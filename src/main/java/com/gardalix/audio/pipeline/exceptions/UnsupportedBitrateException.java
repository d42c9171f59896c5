package com.gardalix.audio.pipeline.exceptions;

import java.util.Locale;

/**
 * Throws when input file have bitrate which is not supported
 */
public class UnsupportedBitrateException extends IllegalStateException {
    private final int bitrate;

    public UnsupportedBitrateException(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String getMessage() {
        // For example, 24 gives "24bit files are not supported". Locale.ENGLISH keeps the digits
        // the same on every device locale.
        String format = String.format(Locale.ENGLISH, "%dbit files are not supported", bitrate);
        return format;
    }
}
