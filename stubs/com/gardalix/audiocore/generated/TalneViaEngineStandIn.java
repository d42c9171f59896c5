// Stand-in for the native player engine of libgardalix_audio_engine.so (not here), behind
// TalneViaEngine.create(). It does the engine's work in Java: loads the WAV the app made, plays
// it on its own render thread into the connected output device (time moves at the playback rate,
// play-state and time events go to the listener), jumps, seeks while a button is held, loops
// A/B, keeps markers, stretches speed and shifts pitch through the app's StretchProcessor,
// mixes the channels per AudioMode, plays a reference tone for a piano key, measures the
// spectrum of the audio it hands to the output, caps speed, pitch and duration in lite mode, and
// renders export frames. Members the app never calls throw UnsupportedOperationException.
package com.gardalix.audiocore.generated;

import audio.stretch.PcmFormat;
import audio.stretch.StretchProcessor;
import audio.stretch.UnhandledFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;

final class TalneViaEngineStandIn extends TalneViaEngine {
    // The native engine's limits are not known; these are the stand-in's own.
    static final double MIN_RATE = 0.25;
    static final double MAX_RATE = 2.0;
    static final double MAX_PITCH = 12.0;
    static final double LITE_MIN_RATE = 0.75;
    static final double LITE_MAX_RATE = 1.25;
    static final double LITE_MAX_PITCH = 2.0;
    static final double LITE_MAX_DURATION = 300.0;
    static final double JUMP_SECONDS = 5.0;
    static final double SEEK_RATE = 4.0;
    static final int CHUNK_FRAMES = 1024;
    static final int SPECTRUM_SIZE = 4096;

    private final Object lock = new Object();
    private final AudioOutputStandIn output = new AudioOutputStandIn();
    private volatile TalneViaEventListener listener;

    private WavClip clip;
    private boolean paused = true;
    private double rate = 1.0;
    private double semitones = 0.0;
    private boolean liteMode;
    private boolean limitJump;
    private boolean loop;
    private double loopStart;
    private double loopEnd;
    private final ArrayList<Double> markers = new ArrayList<>();
    private AudioMode audioMode = AudioMode.STEREO;
    private int seekDirection;
    private byte note;
    private double notePhase;
    private Renderer player;
    private Renderer exporter;
    private long exportLeft;
    /** The last SPECTRUM_SIZE frames handed to the output, mono, the oldest at heardAt. */
    private final double[] heard = new double[SPECTRUM_SIZE];
    private int heardAt;

    TalneViaEngineStandIn() {
        Thread thread = new Thread(this::renderLoop, "TalneViaEngine render");
        thread.setDaemon(true);
        thread.start();
    }

    // ---- one renderer: source position, stretch processor, loop/end handling ----

    private final class Renderer {
        final StretchProcessor processor = new StretchProcessor();
        final boolean stretching;
        /** Source frame of the next input to queue. */
        long position;
        boolean ended;
        private final ByteBuffer input = ByteBuffer.allocateDirect(CHUNK_FRAMES * 4).order(ByteOrder.nativeOrder());

        Renderer(long position) {
            this.position = position;
            processor.reset();
            processor.speed = (float) rate;
            processor.pitch = (float) Math.pow(2.0, semitones / 12.0);
            try {
                processor.configure(new PcmFormat(clip.sampleRate, 2, 2));
            } catch (UnhandledFormatException e) {
                throw new IllegalStateException(e);
            }
            processor.flush();
            stretching = processor.isActive();
        }

        /**
         * Renders up to want frames into out (interleaved stereo) from position up to endFrame,
         * wrapping to loopFrom at endFrame when loopFrom >= 0. Returns the frames written.
         */
        int render(short[] out, int want, long endFrame, long loopFrom) {
            int written = 0;
            while (written < want) {
                if (!stretching) {
                    if (position >= endFrame) {
                        if (loopFrom >= 0 && loopFrom < endFrame) { position = loopFrom; continue; }
                        ended = true;
                        break;
                    }
                    int n = (int) Math.min(want - written, endFrame - position);
                    System.arraycopy(clip.stereo, (int) position * 2, out, written * 2, n * 2);
                    position += n;
                    written += n;
                    continue;
                }
                ByteBuffer produced = processor.getOutput();
                if (produced.hasRemaining()) {
                    ShortBuffer shorts = produced.asShortBuffer();
                    int n = shorts.remaining() / 2;
                    int take = Math.min(n, want - written);
                    shorts.get(out, written * 2, take * 2);
                    written += take;
                    if (take < n) {
                        // Puts the frames that did not fit back for the next call.
                        short[] rest = new short[(n - take) * 2];
                        shorts.get(rest);
                        carry = rest;
                    }
                    continue;
                }
                if (carry != null) {
                    int n = carry.length / 2;
                    int take = Math.min(n, want - written);
                    System.arraycopy(carry, 0, out, written * 2, take * 2);
                    written += take;
                    carry = take < n ? java.util.Arrays.copyOfRange(carry, take * 2, carry.length) : null;
                    continue;
                }
                if (processor.isEnded()) {
                    ended = true;
                    break;
                }
                if (position >= endFrame) {
                    if (loopFrom >= 0 && loopFrom < endFrame) { position = loopFrom; continue; }
                    processor.queueEndOfStream();
                    continue;
                }
                int n = (int) Math.min(CHUNK_FRAMES, endFrame - position);
                input.clear();
                input.asShortBuffer().put(clip.stereo, (int) position * 2, n * 2);
                input.limit(n * 4);
                processor.queueInput(input);
                position += n;
            }
            return written;
        }

        private short[] carry;
    }

    private double durationLocked() {
        return clip == null ? 0.0 : (double) clip.frameCount / clip.sampleRate;
    }

    private double endLimitLocked() {
        double duration = durationLocked();
        return liteMode ? Math.min(duration, LITE_MAX_DURATION) : duration;
    }

    private long frameAt(double seconds) {
        return Math.max(0L, Math.min((long) (seconds * clip.sampleRate), clip.frameCount));
    }

    /** Starts the player renderer again from a new place, or with new speed/pitch. */
    private void restartPlayerLocked(long position) {
        player = clip == null ? null : new Renderer(position);
    }

    private void mix(short[] frames, int count, AudioMode mode, boolean withNote) {
        double freq = 440.0 * Math.pow(2.0, (note - 69) / 12.0);
        for (int i = 0; i < count; i++) {
            int l = frames[2 * i];
            int r = frames[2 * i + 1];
            switch (mode) {
                case MONO_LEFT: r = l; break;
                case MONO_RIGHT: l = r; break;
                case LEFT_MINUS_RIGHT: l = r = l - r; break;
                case MONO: l = r = (l + r) / 2; break;
                default: break;
            }
            if (withNote && note != 0 && clip != null) {
                int tone = (int) (8000 * Math.sin(notePhase));
                notePhase += 2 * Math.PI * freq / clip.sampleRate;
                l += tone;
                r += tone;
            }
            frames[2 * i] = (short) Math.max(-32768, Math.min(32767, l));
            frames[2 * i + 1] = (short) Math.max(-32768, Math.min(32767, r));
        }
        if (notePhase > 2 * Math.PI) notePhase %= 2 * Math.PI;
    }

    private void renderLoop() {
        short[] chunk = new short[CHUNK_FRAMES * 2];
        while (true) {
            int count;
            int sampleRate;
            boolean timeChanged = false;
            boolean stateChanged = false;
            boolean hitLiteLimit = false;
            synchronized (lock) {
                while (clip == null || (paused && note == 0 && seekDirection == 0)) {
                    // Nothing plays while the loop waits.
                    java.util.Arrays.fill(heard, 0.0);
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                sampleRate = clip.sampleRate;
                count = CHUNK_FRAMES;
                java.util.Arrays.fill(chunk, (short) 0);
                if (seekDirection != 0) {
                    long step = (long) (SEEK_RATE * CHUNK_FRAMES) * seekDirection;
                    long end = frameAt(endLimitLocked());
                    restartPlayerLocked(Math.max(0L, Math.min(end, player.position + step)));
                    timeChanged = true;
                } else if (!paused) {
                    long end = frameAt(loop ? Math.min(loopEnd, endLimitLocked()) : endLimitLocked());
                    long from = loop ? frameAt(loopStart) : -1L;
                    int made = player.render(chunk, CHUNK_FRAMES, end, from);
                    timeChanged = true;
                    if (player.ended) {
                        // Reached the end (or the lite-mode duration limit): playback stops there.
                        hitLiteLimit = liteMode && endLimitLocked() < durationLocked();
                        paused = true;
                        stateChanged = true;
                        count = made;
                    }
                }
                mix(chunk, count, audioMode, true);
                for (int i = 0; i < count; i++) {
                    heard[heardAt] = (chunk[2 * i] + chunk[2 * i + 1]) / 2.0;
                    heardAt = (heardAt + 1) % SPECTRUM_SIZE;
                }
            }
            TalneViaEventListener l = listener;
            if (l != null) {
                if (timeChanged) l.onTimeChanged();
                if (stateChanged) l.onPlayStateChanged();
                if (hitLiteLimit) l.onLiteLimitReached(LiteLimitType.LITE_LIMIT_DURATION);
            }
            if (count > 0 && !output.write(chunk, count, sampleRate)) {
                // No running device: keep the real pace here.
                AudioOutputDeviceStandIn.sleepNanos(count * 1_000_000_000L / sampleRate);
            }
        }
    }

    // ---- TalneViaEngine ----

    @Override
    public boolean load(String inputAudioFile) {
        WavClip loaded = WavClip.read(inputAudioFile);
        if (loaded == null || loaded.frameCount == 0) {
            ErrorReportingStandIn.signalError("Could not load " + inputAudioFile);
            return false;
        }
        boolean wasPlaying;
        synchronized (lock) {
            wasPlaying = !paused;
            clip = loaded;
            paused = true;
            seekDirection = 0;
            loop = false;
            loopStart = 0.0;
            loopEnd = durationLocked();
            markers.clear();
            restartPlayerLocked(0L);
        }
        TalneViaEventListener l = listener;
        if (l != null) {
            if (wasPlaying) l.onPlayStateChanged();
            l.onTimeChanged();
        }
        return true;
    }

    @Override
    public void unload() {
        boolean wasPlaying;
        synchronized (lock) {
            wasPlaying = !paused;
            paused = true;
            clip = null;
            player = null;
            exporter = null;
            markers.clear();
            loop = false;
            loopStart = loopEnd = 0.0;
        }
        TalneViaEventListener l = listener;
        if (l != null && wasPlaying) l.onPlayStateChanged();
    }

    @Override
    public void play() {
        synchronized (lock) {
            if (clip == null || !paused) return;
            // Playing from the end starts again from the top.
            if (player.ended || player.position >= frameAt(endLimitLocked())) {
                restartPlayerLocked(loop ? frameAt(loopStart) : 0L);
            }
            paused = false;
            lock.notifyAll();
        }
        TalneViaEventListener l = listener;
        if (l != null) l.onPlayStateChanged();
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (paused) return;
            paused = true;
        }
        TalneViaEventListener l = listener;
        if (l != null) l.onPlayStateChanged();
    }

    @Override
    public boolean isPaused() {
        synchronized (lock) {
            return paused;
        }
    }

    @Override
    public void playNote(byte note) {
        synchronized (lock) {
            this.note = note;
            lock.notifyAll();
        }
    }

    @Override
    public void setAutoPlayOnKeyPress(boolean autoPlayOnKeyPress) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public boolean getLimitFwdBackJump() {
        synchronized (lock) {
            return limitJump;
        }
    }

    @Override
    public void setLimitFwdBackJump(boolean limitFwdBackJump) {
        synchronized (lock) {
            limitJump = limitFwdBackJump;
        }
    }

    @Override
    public void setCurrentTime(double currentTime) {
        boolean hitLiteLimit;
        synchronized (lock) {
            if (clip == null) return;
            double limit = endLimitLocked();
            hitLiteLimit = liteMode && currentTime > limit && limit < durationLocked();
            restartPlayerLocked(frameAt(Math.max(0.0, Math.min(currentTime, limit))));
        }
        TalneViaEventListener l = listener;
        if (l != null) {
            l.onTimeChanged();
            if (hitLiteLimit) l.onLiteLimitReached(LiteLimitType.LITE_LIMIT_DURATION);
        }
    }

    @Override
    public double getCurrentTime() {
        synchronized (lock) {
            return clip == null || player == null ? 0.0 : (double) player.position / clip.sampleRate;
        }
    }

    @Override
    public double getDuration() {
        synchronized (lock) {
            return durationLocked();
        }
    }

    @Override
    public double getEndLimit() {
        synchronized (lock) {
            return endLimitLocked();
        }
    }

    @Override
    public void setPitchShift(double semitones) {
        boolean hitLiteLimit = false;
        synchronized (lock) {
            double value = Math.max(-MAX_PITCH, Math.min(MAX_PITCH, semitones));
            if (liteMode && Math.abs(value) > LITE_MAX_PITCH) {
                value = Math.copySign(LITE_MAX_PITCH, value);
                hitLiteLimit = true;
            }
            this.semitones = value;
            if (player != null) restartPlayerLocked(player.position);
        }
        TalneViaEventListener l = listener;
        if (l != null && hitLiteLimit) l.onLiteLimitReached(LiteLimitType.LITE_LIMIT_PITCH_SHIFT);
    }

    @Override
    public double getPitchShift() {
        synchronized (lock) {
            return semitones;
        }
    }

    @Override
    public double getMaxPitchShift() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void setPlaybackRate(double rate) {
        boolean hitLiteLimit = false;
        synchronized (lock) {
            double value = Math.max(MIN_RATE, Math.min(MAX_RATE, rate));
            if (liteMode && (value < LITE_MIN_RATE || value > LITE_MAX_RATE)) {
                value = Math.max(LITE_MIN_RATE, Math.min(LITE_MAX_RATE, value));
                hitLiteLimit = true;
            }
            this.rate = value;
            if (player != null) restartPlayerLocked(player.position);
        }
        TalneViaEventListener l = listener;
        if (l != null && hitLiteLimit) l.onLiteLimitReached(LiteLimitType.LITE_LIMIT_SPEED);
    }

    @Override
    public double getPlaybackRate() {
        synchronized (lock) {
            return rate;
        }
    }

    @Override
    public double getMaxPlaybackRate() {
        throw new UnsupportedOperationException("not used by the app");
    }

    /** The place a jump from now lands: a fixed step, stopped at a marker or loop point when limited. */
    private double jumpTarget(double direction) {
        double now = (double) player.position / clip.sampleRate;
        double target = now + direction * JUMP_SECONDS;
        if (limitJump) {
            ArrayList<Double> stops = new ArrayList<>(markers);
            if (loop) {
                stops.add(loopStart);
                stops.add(loopEnd);
            }
            for (double stop : stops) {
                // A stop less than 10 ms away counts as where we are, so the jump goes past it.
                if (direction > 0 && stop > now + 0.01 && stop < target) target = stop;
                if (direction < 0 && stop < now - 0.01 && stop > target) target = stop;
            }
        }
        return target;
    }

    @Override
    public void jumpBack() {
        double target;
        synchronized (lock) {
            if (clip == null) return;
            target = jumpTarget(-1.0);
        }
        setCurrentTime(Math.max(0.0, target));
    }

    @Override
    public void jumpForward() {
        double target;
        synchronized (lock) {
            if (clip == null) return;
            target = jumpTarget(1.0);
        }
        setCurrentTime(target);
    }

    @Override
    public void beginSeekForward() {
        synchronized (lock) {
            seekDirection = 1;
            lock.notifyAll();
        }
    }

    @Override
    public void beginSeekBackward() {
        synchronized (lock) {
            seekDirection = -1;
            lock.notifyAll();
        }
    }

    @Override
    public void endSeek() {
        synchronized (lock) {
            seekDirection = 0;
        }
    }

    @Override
    public AudioOutput audioOutput() {
        return output;
    }

    @Override
    public void setAllowAudioDeviceAutoStop(boolean allow) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void startAudioOutput() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void stopAudioOutput() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void setLoopStart(double value) {
        synchronized (lock) {
            loopStart = Math.max(0.0, Math.min(value, durationLocked()));
        }
    }

    @Override
    public void setLoopEnd(double value) {
        synchronized (lock) {
            loopEnd = Math.max(0.0, Math.min(value, durationLocked()));
        }
    }

    @Override
    public void setLoopStartToCurrentTime() {
        setLoopStart(getCurrentTime());
    }

    @Override
    public void setLoopEndToCurrentTime() {
        setLoopEnd(getCurrentTime());
    }

    @Override
    public void setLoop(boolean loop) {
        synchronized (lock) {
            this.loop = loop;
        }
    }

    @Override
    public boolean getLoop() {
        synchronized (lock) {
            return loop;
        }
    }

    @Override
    public double getLoopStart() {
        synchronized (lock) {
            return loopStart;
        }
    }

    @Override
    public double getLoopEnd() {
        synchronized (lock) {
            return loopEnd;
        }
    }

    @Override
    public void setAllMarkers(ArrayList<Double> markerTimes) {
        synchronized (lock) {
            markers.clear();
            markers.addAll(markerTimes);
            Collections.sort(markers);
        }
    }

    @Override
    public ArrayList<Double> getAllMarkers() {
        synchronized (lock) {
            return new ArrayList<>(markers);
        }
    }

    @Override
    public void clearAllMarkers() {
        synchronized (lock) {
            markers.clear();
        }
    }

    @Override
    public void setMarker() {
        synchronized (lock) {
            if (clip == null) return;
            // A marker at the current time; the list stays sorted.
            markers.add(getCurrentTime());
            Collections.sort(markers);
        }
    }

    @Override
    public void setScrubTargetTime(double scrubPositionSeconds) {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void endScrubbing() {
        throw new UnsupportedOperationException("not used by the app");
    }

    /**
     * Starts rendering the song (or, with the loop on, the loop once) at the current speed and
     * pitch; returns the number of frames the export will give.
     */
    @Override
    public int startExport() {
        synchronized (lock) {
            if (clip == null) return 0;
            long from = loop ? frameAt(loopStart) : 0L;
            long to = frameAt(loop ? Math.min(loopEnd, endLimitLocked()) : endLimitLocked());
            exporter = new Renderer(from);
            exportLeft = to;
            return (int) Math.round(Math.max(0L, to - from) / rate);
        }
    }

    @Override
    public void endExport() {
        synchronized (lock) {
            exporter = null;
        }
    }

    @Override
    public boolean isExporting() {
        synchronized (lock) {
            return exporter != null;
        }
    }

    @Override
    public String getExportFileName(String parentDirectory) {
        String name = parentDirectory == null ? "" : parentDirectory.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        return name.isEmpty() ? "Unknown" : name;
    }

    @Override
    public void setEventListener(TalneViaEventListener eventListener) {
        listener = eventListener;
    }

    @Override
    public void initialize(int numChannels, TalneViaEventListener eventListener, int bufferSizeSamples) {
        throw new UnsupportedOperationException("not used by the app");
    }

    /**
     * Magnitudes of the audio last handed to the output as [magnitude, pitch, magnitude, pitch,
     * ...]: one pair per FFT bin between A0 and C8, pitch as a MIDI note number, magnitude as the
     * amplitude of a sine in that bin (0..1).
     */
    @Override
    public ArrayList<Float> getSpectrum() {
        double[] re = new double[SPECTRUM_SIZE];
        int sampleRate;
        synchronized (lock) {
            ArrayList<Float> result = new ArrayList<>();
            if (clip == null || player == null) return result;
            sampleRate = clip.sampleRate;
            for (int i = 0; i < SPECTRUM_SIZE; i++) {
                double window = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (SPECTRUM_SIZE - 1));
                re[i] = heard[(heardAt + i) % SPECTRUM_SIZE] / 32768.0 * window;
            }
        }
        double[] im = new double[SPECTRUM_SIZE];
        fft(re, im);
        ArrayList<Float> result = new ArrayList<>();
        for (int k = 1; k < SPECTRUM_SIZE / 2; k++) {
            double freq = (double) k * sampleRate / SPECTRUM_SIZE;
            double midi = 69.0 + 12.0 * Math.log(freq / 440.0) / Math.log(2.0);
            if (midi < 21.0) continue;
            if (midi > 108.0) break;
            // The Hann window's sum is N/2; a full-scale sine gives about 1.
            double magnitude = Math.hypot(re[k], im[k]) * 4.0 / SPECTRUM_SIZE;
            result.add((float) magnitude);
            result.add((float) midi);
        }
        return result;
    }

    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                    int a = i + k, b = i + k + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
    }

    @Override
    public void setAudioMode(AudioMode audioMode) {
        synchronized (lock) {
            this.audioMode = audioMode;
        }
    }

    @Override
    public AudioMode getAudioMode() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void setLiteMode(boolean enabled) {
        double keepRate;
        double keepPitch;
        synchronized (lock) {
            liteMode = enabled;
            keepRate = rate;
            keepPitch = semitones;
        }
        // Values set before lite mode went on are held to its caps too.
        if (enabled) {
            if (keepRate < LITE_MIN_RATE || keepRate > LITE_MAX_RATE) setPlaybackRate(keepRate);
            if (Math.abs(keepPitch) > LITE_MAX_PITCH) setPitchShift(keepPitch);
        }
    }

    @Override
    public void createLoopFromSnapPoints() {
        synchronized (lock) {
            if (clip == null) return;
            // The snap points are the markers and the song's ends; the loop spans the two
            // around the current time.
            double now = (double) player.position / clip.sampleRate;
            double start = 0.0;
            double end = durationLocked();
            for (double m : markers) {
                if (m <= now && m > start) start = m;
                if (m > now && m < end) end = m;
            }
            loopStart = start;
            loopEnd = end;
            loop = true;
        }
    }

    /**
     * The next rendered frames of the export (interleaved stereo floats, -1..1), at most
     * numFrames; an empty list once the export has given everything.
     */
    @Override
    public ArrayList<Float> getExportedFrames(int numFrames) {
        synchronized (lock) {
            ArrayList<Float> result = new ArrayList<>();
            if (exporter == null || numFrames <= 0) return result;
            short[] frames = new short[numFrames * 2];
            int made = exporter.render(frames, numFrames, exportLeft, -1L);
            mix(frames, made, audioMode, false);
            result.ensureCapacity(made * 2);
            for (int i = 0; i < made * 2; i++) {
                result.add(frames[i] / 32768f);
            }
            return result;
        }
    }
}
