/*
 * Holds one public static boolean flag, false until some code sets it.
 */
package com.gardalix.audiocore;

public abstract class AudioCoreLib {
    public static boolean loaded;
}
