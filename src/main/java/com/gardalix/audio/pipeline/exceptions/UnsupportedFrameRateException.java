package com.gardalix.audio.pipeline.exceptions;

public class UnsupportedFrameRateException extends Exception {
    private final int framerate;

    public UnsupportedFrameRateException(int framerate) {
        this.framerate = framerate;
    }

    /**
     * The text exists only in toString(); getMessage() returns null.
     */
    @Override
    public String toString() {
        return "Audio file with framerate " + framerate + " not supported";
    }
}
