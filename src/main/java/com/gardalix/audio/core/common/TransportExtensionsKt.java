/*
 * Exposes a transport's play position in seconds by converting to and from ticks with the
 * transport's own conversion methods.
 */
package com.gardalix.audio.core.common;

import com.gardalix.audiocore.generated.Transport;

import kotlin.jvm.internal.Intrinsics;

public final class TransportExtensionsKt {
    public static final double getPlayPositionSec(Transport $this$playPositionSec) {
        Intrinsics.checkNotNullParameter($this$playPositionSec, "<this>");
        return $this$playPositionSec.ticksToSecs($this$playPositionSec.getPlayPositionTicks());
    }

    public static final void setPlayPositionSec(Transport $this$playPositionSec, double value) {
        Intrinsics.checkNotNullParameter($this$playPositionSec, "<this>");
        // The value passes through secsToTicks, so its precision and range follow that conversion.
        $this$playPositionSec.setPlayPositionTicks($this$playPositionSec.secsToTicks(value));
    }
}
