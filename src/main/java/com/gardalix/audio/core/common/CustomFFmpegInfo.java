/*
 * Reads and writes the flag that selects a custom FFmpeg build and finds the folders where such a
 * build is expected. Everything is backed by the Context given at construction.
 */
package com.gardalix.audio.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFFmpegInfo {
    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    public CustomFFmpegInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences are looked up again on every call rather
        // than cached.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("custom_lib_shared_preferences", 0);
        return sharedPreferences;
    }

    public final boolean getUseCustomFFmpeg() {
        SharedPreferences prefs = getPrefs();
        // Returns false until setUseCustomFFmpeg has stored a value.
        boolean z = prefs.getBoolean("use_custom_ffmpeg", false);
        return z;
    }

    public final void setUseCustomFFmpeg(boolean value) {
        SharedPreferences.Editor putBoolean = getPrefs().edit().putBoolean("use_custom_ffmpeg", value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a failed write is not reported here.
        putBoolean.apply();
    }

    public final File getAppPrivateFilesDir() {
        File filesDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        return filesDir;
    }

    public final File getCustomFFmpegDir() {
        File getCustomFFmpegDir;
        File rootDir = this.context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so callers must
        // handle a null result; the ffmpeg folder itself is not created here.
        if (rootDir == null) {
            getCustomFFmpegDir = null;
        } else {
            getCustomFFmpegDir = new File(rootDir, "ffmpeg");
        }
        return getCustomFFmpegDir;
    }
}
