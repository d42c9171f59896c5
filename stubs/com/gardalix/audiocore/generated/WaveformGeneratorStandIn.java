// Stand-in for the native WaveformGenerator of libgardalix_audio_engine.so (not here): reads the
// WAV and gives, per requested rate (points per second), a (min, max) pair of sample values
// (-1..1) for each point. Each getWaveformData(samples) call reads the next `samples` frames and
// returns the pairs they complete, one list per rate in request order; an empty outer list means
// that the whole file has been read.
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

final class WaveformGeneratorStandIn extends WaveformGenerator {
    private WavClip clip;
    private double[] rates;
    private int frame;
    /** Per rate: the point being filled, its min and max. */
    private long[] point;
    private float[] min;
    private float[] max;
    private boolean generating;

    @Override
    public synchronized ArrayList<ArrayList<Float>> getWaveformData(int samples) {
        ArrayList<ArrayList<Float>> result = new ArrayList<>();
        if (!generating) return result;
        if (frame >= clip.frameCount) {
            generating = false;
            return result;
        }
        int end = (int) Math.min((long) frame + Math.max(1, samples), clip.frameCount);
        for (int r = 0; r < rates.length; r++) {
            ArrayList<Float> values = new ArrayList<>();
            for (int f = frame; f < end; f++) {
                long p = (long) (f * rates[r] / clip.sampleRate);
                if (p != point[r]) {
                    values.add(min[r]);
                    values.add(max[r]);
                    point[r] = p;
                    min[r] = Float.MAX_VALUE;
                    max[r] = -Float.MAX_VALUE;
                }
                float v = (clip.stereo[2 * f] + clip.stereo[2 * f + 1]) / 65536f;
                if (v < min[r]) min[r] = v;
                if (v > max[r]) max[r] = v;
            }
            if (end == clip.frameCount && min[r] <= max[r]) {
                // The last, partly filled point.
                values.add(min[r]);
                values.add(max[r]);
            }
            result.add(values);
        }
        frame = end;
        return result;
    }

    @Override
    public synchronized boolean isGenerating() {
        return generating;
    }

    @Override
    public synchronized boolean startGenerating(String filename, ArrayList<Double> points) {
        WavClip loaded = WavClip.read(filename);
        if (loaded == null || points == null || points.isEmpty()) return false;
        clip = loaded;
        rates = new double[points.size()];
        point = new long[rates.length];
        min = new float[rates.length];
        max = new float[rates.length];
        for (int i = 0; i < rates.length; i++) {
            rates[i] = points.get(i);
            min[i] = Float.MAX_VALUE;
            max[i] = -Float.MAX_VALUE;
        }
        frame = 0;
        generating = true;
        return true;
    }

    @Override
    public Result startGeneration(String filename, ArrayList<Double> points) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public synchronized void stopGenerating() {
        generating = false;
    }
}
