/*
 * Groups string constants that name audio formats, under an annotation kept only in source.
 */
package com.gardalix.audio.pipeline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, so reflection cannot see it at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AudioPipeFormat {

    String ANDROID_MEDIA = "android_media";

    String AAC = "AAC";

    String PCM = "PCM";

    String WAV = "WAV";
}
