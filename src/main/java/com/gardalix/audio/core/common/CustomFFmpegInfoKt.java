/*
 * Private constants that match the preference file, key and folder names CustomFFmpegInfo spells
 * out directly.
 */
package com.gardalix.audio.core.common;

public final class CustomFFmpegInfoKt {
    private static final String CUSTOM_LIB_SHARED_PREF = "custom_lib_shared_preferences";
    private static final String FFMPEG_DIR = "ffmpeg";
    private static final String USE_CUSTOM_FFMPEG = "use_custom_ffmpeg";
}
