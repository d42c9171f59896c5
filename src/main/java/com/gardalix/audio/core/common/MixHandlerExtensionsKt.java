/*
 * Arms exactly one track of a mix by clearing every track's arm first.
 */
package com.gardalix.audio.core.common;

import com.gardalix.audiocore.generated.MixHandler;
import com.gardalix.audiocore.generated.Result;

import kotlin.jvm.internal.Intrinsics;

public final class MixHandlerExtensionsKt {
    public static final Result armSingleTrack(MixHandler $this$armSingleTrack, String trackId) {
        Intrinsics.checkNotNullParameter($this$armSingleTrack, "<this>");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // Disarming must come first, because the reverse order would disarm the track that was
        // just armed. Only the result of setTrackArm is returned.
        $this$armSingleTrack.disarmAllTracks();
        Result trackArm = $this$armSingleTrack.setTrackArm(trackId, true);
        Intrinsics.checkNotNullExpressionValue(trackArm, "setTrackArm(...)");
        return trackArm;
    }
}
