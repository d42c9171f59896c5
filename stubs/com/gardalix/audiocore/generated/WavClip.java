// Part of the stand-in for the native audio engine (libgardalix_audio_engine.so is not here):
// reads a RIFF/WAVE file (PCM 8/16/24/32 bit or 32-bit float, any channel count) into
// interleaved 16-bit stereo frames for the engine and waveform stand-ins.
package com.gardalix.audiocore.generated;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class WavClip {
    final int sampleRate;
    final int frameCount;
    /** Interleaved stereo (mono sources are copied to both sides, extra channels dropped). */
    final short[] stereo;

    private WavClip(int sampleRate, short[] stereo) {
        this.sampleRate = sampleRate;
        this.stereo = stereo;
        this.frameCount = stereo.length / 2;
    }

    /** Returns null when the file is missing or is not a WAV file this reader takes. */
    static WavClip read(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile() || file.length() < 44 || file.length() > Integer.MAX_VALUE) return null;
        byte[] bytes = new byte[(int) file.length()];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(bytes);
        } catch (IOException e) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (buf.getInt(0) != 0x46464952 || buf.getInt(8) != 0x45564157) return null; // "RIFF", "WAVE"
        int format = -1, channels = 0, rate = 0, bits = 0;
        int pos = 12;
        while (pos + 8 <= bytes.length) {
            int id = buf.getInt(pos);
            int size = buf.getInt(pos + 4);
            int body = pos + 8;
            if (size < 0) return null;
            if (id == 0x20746d66) { // "fmt "
                format = buf.getShort(body) & 0xffff;
                channels = buf.getShort(body + 2) & 0xffff;
                rate = buf.getInt(body + 4);
                bits = buf.getShort(body + 14) & 0xffff;
                if (format == 0xfffe && size >= 26) format = buf.getShort(body + 24) & 0xffff;
            } else if (id == 0x61746164) { // "data"
                if (format < 0 || channels <= 0 || rate <= 0) return null;
                int length = Math.min(size, bytes.length - body);
                return decode(buf, body, length, format, channels, rate, bits);
            }
            pos = body + size + (size & 1);
        }
        return null;
    }

    private static WavClip decode(ByteBuffer buf, int start, int length, int format, int channels, int rate, int bits) {
        int bytesPerSample = bits / 8;
        if (bytesPerSample == 0 || (format != 1 && format != 3) || (format == 3 && bits != 32)) return null;
        int frames = length / (bytesPerSample * channels);
        short[] out = new short[frames * 2];
        for (int f = 0; f < frames; f++) {
            int base = start + f * bytesPerSample * channels;
            short left = sample(buf, base, format, bytesPerSample);
            short right = channels > 1 ? sample(buf, base + bytesPerSample, format, bytesPerSample) : left;
            out[2 * f] = left;
            out[2 * f + 1] = right;
        }
        return new WavClip(rate, out);
    }

    private static short sample(ByteBuffer buf, int at, int format, int bytesPerSample) {
        if (format == 3) {
            float v = Math.max(-1f, Math.min(1f, buf.getFloat(at)));
            return (short) Math.round(v * 32767f);
        }
        switch (bytesPerSample) {
            case 1: return (short) (((buf.get(at) & 0xff) - 128) << 8);
            case 2: return buf.getShort(at);
            case 3: return (short) ((buf.get(at + 1) & 0xff) | (buf.get(at + 2) << 8));
            default: return (short) (buf.getInt(at) >> 16);
        }
    }
}
