package app.spectrum;

import android.view.View;

import com.gardalix.talnevia.R;
import com.gardalix.talnevia.waveform.WaveformView;

import java.util.Map;

import kotlin.ranges.IntRange;

import logging.Logger2;

import render.WaveformRenderer;

import kotlinx.coroutines.CoroutineScope;

/**
 * The player's two waveforms (the main one that follows the time and the whole-song overview, the
 * cache the generator fills first) and the overlay over them.
 */
public final class WaveformBinding {
    public final CoroutineScope scope;
    public final WaveformView target;
    public final WaveformView cache;
    public final View overlay;
    /** A time cursor drawn over the waveform, when there is one. */
    public Object attachment;

    public WaveformBinding(CoroutineScope scope, View view) {
        this.scope = scope;
        this.target = view.findViewById(R.id.stWaveform);
        this.cache = view.findViewById(R.id.stOverview);
        this.overlay = view.findViewById(R.id.stOverlay);
    }

    /**
     * Turns the samples generated so far (the index range for the view's lines per second) into
     * the view's lines: each sample pair becomes one vertical line (x, min, x, max), spaced by the
     * line step. When the key is missing, it only logs a warning and does not invalidate.
     */
    public static void fillWaveform(Map map, WaveformView view) {
        IntRange range = (IntRange) map.get(view.getLinesPerSec());
        if (range == null) {
            Logger2.warn("fillWaveform: " + view.getLinesPerSec() + " is not in " + map);
            return;
        }
        WaveformRenderer renderer = view.waveformRenderer;
        float spacing = renderer.lineMetrics.x;
        float[] input = view.samples;
        float[] output = renderer.lines;
        if (input.length != 0) {
            if (output.length == 0) {
                throw new IllegalStateException("Output array cannot be empty");
            }
            int startIndex = range.getFirst();
            // output runs at twice the input index: first 4, last 10 and spacing 2 give 3 pairs,
            // the first writing output[8..11] as (4, input[4]) and (4, input[5]).
            int outIndex = startIndex * 2;
            int pairCount = (Math.min(range.getLast(), input.length) - startIndex) / 2;
            for (int i = 0; i < pairCount; i++) {
                float xPosition = (startIndex / 2 + i) * spacing;
                int sampleIndex = i * 2 + startIndex;
                output[outIndex] = xPosition;
                output[outIndex + 1] = input[sampleIndex];
                output[outIndex + 2] = xPosition;
                output[outIndex + 3] = input[sampleIndex + 1];
                outIndex += 4;
            }
        }
        view.postInvalidate();
    }
}
