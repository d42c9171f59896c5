// Stand-in for the native AudioOutputDevice (libgardalix_audio_engine.so is not here): a plain
// output device that takes rendered audio at the real pace while it is running (it blocks the
// writer for as long as the frames last) and reports STARTED/STOPPED to its listeners. No sound
// reaches a speaker.
package com.gardalix.audiocore.generated;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class AudioOutputDeviceStandIn extends AudioOutputDevice {
    private final int sampleRate;
    private final int channelCount;
    private final AudioInputStandIn input = new AudioInputStandIn(this);
    private final List<AudioIoEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean running;
    private volatile boolean lowLatency;
    /** Nanotime at which the frames taken so far will have played out. */
    private long playedUntil;

    AudioOutputDeviceStandIn(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    @Override
    public AudioInput audioInput() {
        return input;
    }

    @Override
    public void addEventListener(AudioIoEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeEventListener(AudioIoEventListener listener) {
        listeners.remove(listener);
    }

    private AudioDeviceFormat format() {
        return new AudioDeviceFormat(0, sampleRate, 256, channelCount, 16, 2, lowLatency, AudioApi.UNSPECIFIED);
    }

    @Override
    public AudioDeviceFormat getDeviceFormat() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public int getHardwareSampleRate() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public void setLowLatency(boolean enabled) {
        lowLatency = enabled;
    }

    @Override
    public Result start() {
        if (!running) {
            synchronized (this) {
                playedUntil = System.nanoTime();
            }
            running = true;
            for (AudioIoEventListener l : listeners) l.onStateChange(AudioIoStateChange.STARTED, format());
        }
        return new Result(true, 0, "");
    }

    @Override
    public Result stop() {
        if (running) {
            running = false;
            for (AudioIoEventListener l : listeners) l.onStateChange(AudioIoStateChange.STOPPED, format());
        }
        return new Result(true, 0, "");
    }

    @Override
    public Result restart() {
        throw new UnsupportedOperationException("not used by the app");
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public ClockSource getClockSource() {
        throw new UnsupportedOperationException("not used by the app");
    }

    /** Takes frameCount frames at the given rate, blocking until they would have played. */
    boolean consume(int frameCount, int rate) {
        if (!running) return false;
        long wait;
        synchronized (this) {
            long now = System.nanoTime();
            // A writer that fell behind starts again from now rather than catching up in a burst.
            if (playedUntil < now) playedUntil = now;
            playedUntil += frameCount * 1_000_000_000L / rate;
            wait = playedUntil - now;
        }
        sleepNanos(wait);
        return true;
    }

    static void sleepNanos(long nanos) {
        if (nanos <= 0) return;
        try {
            Thread.sleep(nanos / 1_000_000L, (int) (nanos % 1_000_000L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
