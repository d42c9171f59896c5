/*
 * Builds a JSON-shaped string that maps every MIDI program slot to one dummy soundbank. It also
 * offers a reflective helper that calls a native destroy method on objects that declare one.
 */
package com.gardalix.audio.core.common;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCoreUtilKt {
    public static CharSequence dummySoundbankMetaEntry(int program) {
        return dummySoundbankMetaForMidiImport$lambda$0(program);
    }

    public static final String dummySoundbankMetaForMidiImport() {
        // IntRange(-1, 127) yields 129 entries, and limit -1 turns off truncation, so "..." is
        // never appended. For example, program 0 becomes "0" :
        // {"name":"Dummy","soundbank":"dummy"} between the prefix and the suffix.
        String result = CollectionsKt.joinToString(new IntRange(-1, 127), ",", "{ \"programChangeToSoundbank\": {", "} }", -1, "...", AudioCoreUtilKt::dummySoundbankMetaEntry);
        return result;
    }

    // One "<program>" : {...} entry pointing the program at the dummy soundbank.
    private static final CharSequence dummySoundbankMetaForMidiImport$lambda$0(int program) {
        return "\"" + program + "\" : {\"name\":\"Dummy\",\"soundbank\":\"dummy\"}";
    }

    // Calls the generated native destroy method when the object's class declares one.
    @Keep
    public static final void releaseNativePeer(Object $this$releaseNativePeer) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter($this$releaseNativePeer, "<this>");
        Method destroyMethod = null;
        try {
            // getDeclaredMethod looks only at the runtime class itself, not its superclasses. When
            // the method is missing it throws, the exception is swallowed, and destroyMethod stays
            // null.
            destroyMethod = $this$releaseNativePeer.getClass().getDeclaredMethod("_djinni_private_destroy", new Class[0]);
        } catch (Throwable th) {
        }
        if (destroyMethod != null) {
            // Any exception thrown by the destroy method itself is wrapped in
            // InvocationTargetException and propagates to the caller.
            destroyMethod.invoke($this$releaseNativePeer, new Object[0]);
        }
    }
}
