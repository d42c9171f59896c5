/*
 * Computes a mix's length as the furthest region end position across all of its tracks.
 */
package com.gardalix.audio.core.common;

import com.gardalix.audiocore.generated.MixData;
import com.gardalix.audiocore.generated.RegionData;
import com.gardalix.audiocore.generated.TrackData;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MixDataExtensionsKt {
    // Latest region end position over all tracks; 0 when there is nothing to measure.
    public static final double getDuration(MixData data) {
        Double trackEnd;
        Double duration = null;
        Intrinsics.checkNotNullParameter(data, "<this>");
        Iterable<TrackData> tracks = data.getTracks();
        Intrinsics.checkNotNullExpressionValue(tracks, "getTracks(...)");
        Iterator<TrackData> it = tracks.iterator();
        // With no tracks, duration stays null and the method returns 0.
        if (it.hasNext()) {
            Iterable<RegionData> regions = it.next().getRegions();
            Intrinsics.checkNotNullExpressionValue(regions, "getRegions(...)");
            Iterator<RegionData> regionIterator = regions.iterator();
            // A track without regions counts as 0 instead of being skipped.
            if (!regionIterator.hasNext()) {
                trackEnd = null;
            } else {
                double endPosition = regionIterator.next().getEndPosition();
                while (regionIterator.hasNext()) {
                    endPosition = Math.max(endPosition, regionIterator.next().getEndPosition());
                }
                trackEnd = endPosition;
            }
            // The first track's end seeds maxEnd, so that value is kept even if later tracks end
            // earlier.
            Double acc = trackEnd;
            if (acc == null) {
                acc = Double.valueOf(0.0d);
            }
            double maxEnd = acc.doubleValue();
            // Remaining tracks are folded in one at a time. For example, tracks whose regions end
            // at {3.0, 7.5}, {} and {5.0} give 7.5, then max(7.5, 0) = 7.5, then max(7.5, 5.0) =
            // 7.5.
            while (it.hasNext()) {
                Iterable<RegionData> nextRegions = it.next().getRegions();
                Intrinsics.checkNotNullExpressionValue(nextRegions, "getRegions(...)");
                Iterator<RegionData> nextRegionIterator = nextRegions.iterator();
                if (!nextRegionIterator.hasNext()) {
                    trackEnd = null;
                } else {
                    // Takes the same per-track maximum as for the first track.
                    double nextEndPosition = nextRegionIterator.next().getEndPosition();
                    while (nextRegionIterator.hasNext()) {
                        nextEndPosition = Math.max(nextEndPosition, nextRegionIterator.next().getEndPosition());
                    }
                    trackEnd = nextEndPosition;
                }
                Double nextTrackEnd = trackEnd;
                maxEnd = Math.max(maxEnd, nextTrackEnd == null ? 0.0d : nextTrackEnd.doubleValue());
            }
            duration = Double.valueOf(maxEnd);
        }
        if (duration == null) {
            return 0.0d;
        }
        return duration.doubleValue();
    }
}
