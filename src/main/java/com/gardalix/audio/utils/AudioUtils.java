/*
 * Static helpers for 16-bit PCM, treating 32767 as full scale. They convert between milliseconds,
 * seconds, samples and byte counts, between amplitude and decibels, between little-endian byte
 * pairs and shorts or normalised floats, and between MIDI note numbers, hertz, tone names and
 * cents offsets.
 */
package com.gardalix.audio.utils;

public final class AudioUtils {

    public static final double  MAX_SHORT         = 32767;
    public static final int     CENTS_IN_TONE     = 100;
    public static final int     SAMPLE_RATE_44100 = 44100;
    public static final int     SEMITONES_PER_OCTAVE        = 12;
    public static final float   STANDARD_PITCH_A440         = 440f;
    public static final int     A4_MIDI                     = 69;
    public static final long    MILLIS_IN_SECOND            = 1000;
    // byte positions are aligned down to a multiple of this value
    public static final int     DIRTY_HACK_MAGIC            = 4;

    private static final String[] TONE_NAMES =
            {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /**
     * Fixes 2 bytes per sample.
     */
    public static long getBytesPositionFromMilliseconds(
            final long timeInMillis,
            final int channelsCount,
            final int sampleRate
    ) {
        return getBytesPositionFromMilliseconds(timeInMillis, 2, channelsCount, sampleRate);
    }

    /**
     * bitDepth is multiplied in as bytes per sample, which is why the other overload passes 2.
     */
    public static long getBytesPositionFromMilliseconds(
            final long timeInMillis,
            final int bitDepth,
            final int channelsCount,
            final int sampleRate
    ) {
        // Computed in float, truncated to long, then aligned down; example: 500 ms, mono, 22050 Hz
        // gives 0.5 * 22050 * 2 * 1 = 22050 bytes, and 22050 % 4 = 2, so 22048.
        long res = (long)((timeInMillis / 1000.f) *
                sampleRate *
                (bitDepth *
                channelsCount));

        return res - (res % DIRTY_HACK_MAGIC);
    }

    private AudioUtils() {
        throw new IllegalStateException("No instance");
    }

    /**
     * Amplitude from decibels: 0 dB gives 32767, and -20 dB gives 3276.7.
     */
    public static double fromDecibel(double value) {
        double magn = Math.pow(10, value / 20);

        return MAX_SHORT * magn;
    }

    /**
     * Scales a float in -1..1 to a short and writes the low byte first; 0.5 becomes 16383
     * (0x3FFF), so out[offset] is 0xFF and out[offset + 1] is 0x3F.
     */
    public static void getBytesFromLittleEndianFloat(float value, byte[] out, int offset) {
        value *= MAX_SHORT;
        out[offset] = (byte) ((int) value);
        out[offset + 1] = (byte) (((int) value) >>> 8);
    }

    /**
     * Distance from the nearest semitone, truncated toward zero: 69.25 gives 25, and 69.75 rounds
     * to 70 and gives -25.
     */
    public static int getErrorCents(float midiValue) {
        float roundedValue = (float) Math.round(midiValue);
        float error = midiValue - roundedValue;
        return (int) (error * (float) CENTS_IN_TONE);
    }

    public static byte getFirstByteFromShort(short value) {
        return (byte) ((value) & 0xFF);
    }

    /**
     * Fixes 2 bytes per sample: 176400 bytes at 44100 Hz stereo is 1.0 s, which is 1000 ms.
     */
    public static long getMillisecondsFromBytesCount(long count, long sampleRate, int channels) {
        return (long) (getSecondsFromBytesCount(count, sampleRate, channels) * 1000);
    }

    public static double getMillisecondsFromSamples(long samples, int sampleRate) {
        return getSecondsFromSamples(samples, sampleRate) * MILLIS_IN_SECOND;
    }

    public static long getSamplesFromMilliseconds(long ms, int sampleRate) {
        return getSamplesFromSeconds((double) ms / MILLIS_IN_SECOND, sampleRate);
    }

    /**
     * Truncates: 0.25 s at 44100 Hz gives 11025 samples.
     */
    public static long getSamplesFromSeconds(double seconds, int sampleRate) {
        return (long) (seconds * sampleRate);
    }

    public static byte getSecondByteFromShort(short value) {
        // The short is sign-extended to int before the shift, and the mask keeps only the high
        // byte.
        return (byte) ((value >>> 8) & 0xFF);
    }

    public static double getSecondsFromBytesCount(long count, long sampleRate, int channels) {
        return (double) count / sampleRate / channels / 2.0;
    }

    public static double getSecondsFromSamples(long samples, int sampleRate) {
        return (double) samples / sampleRate;
    }

    public static String getToneName(final float midiNum) {
        if (midiNum < 0) {
            return "";
        } else {
            // Note 69 gives index 9, "A", and 60 gives "C"; rounding first makes 60.6 name "C#".
            return TONE_NAMES[Math.round(midiNum) % SEMITONES_PER_OCTAVE];
        }
    }

    /**
     * Converts midi interval to hertz
     * @param midiInterval midi interval
     * @return interval in hertz
     */
    public static float midiToHz(final float midiInterval) {
        // Equal temperament around A4: 69 gives 440 Hz, 81 gives 880 and 57 gives 220; zero or
        // negative input returns -1.
        return midiInterval > 0
                ? (float) (Math.pow(2, ((midiInterval - A4_MIDI) / SEMITONES_PER_OCTAVE)) * STANDARD_PITCH_A440)
                : -1;
    }

    public static double toDecibel(double value) {
        // Inverse of fromDecibel: 32767 gives 0 dB, and zero gives negative infinity.
        return 20 * Math.log10(value / MAX_SHORT);
    }

    public static float toLittleEndianFloat(byte firstByte, byte secondByte) {
        // The low byte is masked and the high byte keeps its sign, so the short is signed; bytes
        // 0x00, 0x40 give 16384, about 0.5.
        short valueShort = (short) ((firstByte & 0xff) | (secondByte << 8));
        // 1 / MAX_SHORT
        return valueShort * 3.051851e-05F;
    }

    public static short toLittleEndianShort(byte firstByte, byte secondByte) {
        // Both bytes are masked, and the cast to short takes the sign from the high byte, e.g.
        // 0xFF, 0xFF gives -1.
        return (short) ((firstByte & 0xff) | (secondByte & 0xff) << 8);
    }
}
