/*
 * Inert Transport whose commands do nothing and whose queries return fixed values. Setters discard
 * their arguments, and every method that returns a Result reports success with code 0 and message
 * "mocked". Conversions between ticks and seconds are both the identity.
 */
package com.gardalix.audio.core.common.mocks;

import com.gardalix.audiocore.generated.KeySignature;
import com.gardalix.audiocore.generated.Result;
import com.gardalix.audiocore.generated.Snap;
import com.gardalix.audiocore.generated.TimeSignature;
import com.gardalix.audiocore.generated.Transport;
import com.gardalix.audiocore.generated.TransportListener;

import kotlin.jvm.internal.Intrinsics;

public final class Transport_Stub extends Transport {
    @Override
    public void back() {
    }

    @Override
    public void clearListener() {
    }

    @Override
    public Result createDefaultLengthCycle(double lengthInSeconds) {
        // Reports success without creating anything; getCycleState stays false.
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public Result destroyCycle() {
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public double getBarLengthInTicks() {
        // Bar length is zero and fixed, regardless of tempo or time signature.
        return 0.0d;
    }

    @Override
    public byte getCountInPosition() {
        return (byte) 0;
    }

    @Override
    public float getCountInProgress() {
        return 0.0f;
    }

    @Override
    public double getCycleEndTime() {
        return 0.0d;
    }

    @Override
    public double getCycleStartTime() {
        return 0.0d;
    }

    @Override
    public boolean getCycleState() {
        return false;
    }

    @Override
    public KeySignature getKeySignature() {
        // Rebuilt on each call; setKeySignature does not change it.
        KeySignature keySignature = new KeySignature((byte) 0, (byte) 0);
        return keySignature;
    }

    @Override
    public byte getNumCountInBars() {
        return (byte) 0;
    }

    @Override
    public double getPlayPositionTicks() {
        // Always 0, so setPlayPositionTicks has no visible effect.
        return 0.0d;
    }

    @Override
    public double getQuantizedPosition(double positionInTicks) {
        // Ignores positionInTicks and returns 0.
        return 0.0d;
    }

    @Override
    public Snap getSnapToGrid() {
        return Snap.TO_NONE;
    }

    @Override
    public double getTempo() {
        // Fixed at 120; setTempo reports success but leaves this unchanged.
        return 120.0d;
    }

    @Override
    public int getTicksPerQ() {
        // Fixed at 100 and not used by the conversions below.
        return 100;
    }

    @Override
    public TimeSignature getTimeSignature() {
        // Rebuilt on each call; setTimeSignature does not alter it.
        TimeSignature timeSignature = new TimeSignature((byte) 4, (byte) 4);
        return timeSignature;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void play() {
    }

    @Override
    public double secsToTicks(double timeInSeconds) {
        // Identity, so 2.5 seconds becomes 2.5 ticks; the fixed tempo and tick count above play no
        // part.
        return timeInSeconds;
    }

    @Override
    public void setCycleEndTime(double timeInTicks) {
    }

    @Override
    public void setCycleStartTime(double timeInTicks) {
    }

    @Override
    public void setCycleState(boolean enabled) {
    }

    @Override
    public Result setKeySignature(KeySignature s) {
        // The null check still runs, so a null key signature throws even though the value is
        // otherwise unused.
        Intrinsics.checkNotNullParameter(s, "s");
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public void setListener(TransportListener transportListener) {
    }

    @Override
    public void setMaxSongDuration(double songDurationInSeconds) {
    }

    @Override
    public void setNumCountInBars(byte numCountInBars) {
    }

    @Override
    public void setPlayPositionTicks(double positionInTicks) {
    }

    @Override
    public void setSnapToGrid(Snap snap) {
        // A null snap throws here; any other value is dropped, and getSnapToGrid keeps returning
        // TO_NONE.
        Intrinsics.checkNotNullParameter(snap, "snap");
    }

    @Override
    public Result setTempo(double tempo) {
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public Result setTimeSignature(TimeSignature s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public Result startRecording(double songDurationInSeconds) {
        // Reports success, but isRecording stays false.
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public void stop() {
    }

    @Override
    public void stopRecording() {
    }

    @Override
    public double ticksToSecs(double timeInTicks) {
        // Identity inverse of secsToTicks, so a round trip returns the input unchanged.
        return timeInTicks;
    }
}
