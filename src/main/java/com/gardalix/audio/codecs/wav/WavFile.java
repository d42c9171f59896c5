/*
 * Reads or writes the raw sample bytes of a PCM WAV file; an instance has only one of input or
 * output set. openWavFile walks the RIFF chunks up to the data chunk and leaves the stream at its
 * first byte, after which readBytes returns bytes bounded by dataBytes. newWavFile truncates the
 * file and writes a 44-byte header with zero sizes. writeBytes appends the samples after it, and
 * close pads odd data and rewrites the header with the final sizes. bytesDone counts the bytes
 * read or written, and numFrames follows dataBytes / blockAlign.
 */
package com.gardalix.audio.codecs.wav;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * Reads and writes the sample bytes of a RIFF/WAVE file with linear PCM data (format tag 1, or
 * WAVE_FORMAT_EXTENSIBLE holding PCM). Samples are passed as the little-endian bytes the file
 * holds; the header sizes of a written file are filled in on close.
 */
public class WavFile {

    /**
     * Four-character chunk ids as little-endian ints, compared against int32 reads of the file.
     */
    private static final int RIFF_ID = 0x46464952; // "RIFF"
    private static final int WAVE_ID = 0x45564157; // "WAVE"
    private static final int FMT_ID = 0x20746d66;  // "fmt "
    private static final int DATA_ID = 0x61746164; // "data"
    private static final int FORMAT_PCM = 1;
    private static final int FORMAT_EXTENSIBLE = 0xFFFE;
    /**
     * 12 bytes of RIFF header, 24 of fmt chunk and 8 of data chunk header.
     */
    private static final int HEADER_SIZE = 44;

    private InputStream input;
    private RandomAccessFile output;

    private int numChannels;
    /**
     * A long so that a sample rate read as unsigned 32 bits stays positive.
     */
    private long sampleRate;
    private int bytesPerSample;
    private int blockAlign;
    private long numFrames;
    private long dataBytes;
    private long bytesDone;

    private WavFile() {
    }

    public static WavFile openWavFile(File file) throws IOException, WavFileException {
        WavFile wav = new WavFile();
        // The stream is closed when the header can't be read, and is kept only on success.
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            wav.readHeader(in);
        } catch (IOException | WavFileException e) {
            in.close();
            throw e;
        }
        wav.input = in;
        return wav;
    }

    public static WavFile newWavFile(File file, int numChannels, int validBits, long sampleRate)
            throws IOException, WavFileException {
        if (numChannels < 1) {
            throw new WavFileException("Illegal number of channels: " + numChannels);
        }
        // Only whole bytes per sample: 24 gives 3 bytes, while 12 is rejected.
        if (validBits < 8 || validBits % 8 != 0) {
            throw new WavFileException("Illegal number of bits per sample: " + validBits);
        }
        if (sampleRate <= 0) {
            throw new WavFileException("Illegal sample rate: " + sampleRate);
        }
        WavFile wav = new WavFile();
        wav.numChannels = numChannels;
        wav.sampleRate = sampleRate;
        wav.bytesPerSample = validBits / 8;
        wav.blockAlign = wav.bytesPerSample * numChannels;
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            // Drops any old content so no stale bytes remain beyond the new data.
            out.setLength(0);
            wav.output = out;
            // The placeholder header leaves the file pointer at byte 44, where writeBytes appends.
            wav.writeHeader();
        } catch (IOException e) {
            out.close();
            throw e;
        }
        return wav;
    }

    private void readHeader(InputStream in) throws IOException, WavFileException {
        byte[] buffer = new byte[12];
        readFully(in, buffer, 12, "RIFF header");
        // Only the RIFF and WAVE ids are checked; the RIFF size at offset 4 is not used.
        if (int32(buffer, 0) != RIFF_ID || int32(buffer, 8) != WAVE_ID) {
            throw new WavFileException("Not a RIFF/WAVE file");
        }
        boolean foundFormat = false;
        byte[] chunkHeader = new byte[8];
        while (true) {
            readFully(in, chunkHeader, 8, "chunk header");
            int chunkId = int32(chunkHeader, 0);
            // Masked so that sizes of 2 GiB and more stay positive.
            long chunkSize = int32(chunkHeader, 4) & 0xFFFFFFFFL;
            if (chunkId == FMT_ID) {
                if (chunkSize < 16) {
                    throw new WavFileException("Format chunk too short: " + chunkSize);
                }
                byte[] format = new byte[(int) chunkSize];
                readFully(in, format, format.length, "format chunk");
                int formatTag = int16(format, 0);
                // An extensible chunk keeps the real format code in the first two bytes of its
                // sub-format at offset 24, and 26 bytes guarantee that they exist.
                if (formatTag == FORMAT_EXTENSIBLE && chunkSize >= 26) {
                    formatTag = int16(format, 24);
                }
                if (formatTag != FORMAT_PCM) {
                    throw new WavFileException("Compression code not supported: " + formatTag);
                }
                numChannels = int16(format, 2);
                sampleRate = int32(format, 4) & 0xFFFFFFFFL;
                blockAlign = int16(format, 12);
                int bits = int16(format, 14);
                // Bits are rounded up to whole bytes, so 20 bits become 3 bytes.
                bytesPerSample = (bits + 7) / 8;
                // blockAlign must equal one frame, for example 6 for stereo 24-bit; this also
                // keeps it nonzero for the divisions below.
                if (numChannels < 1 || sampleRate <= 0 || bytesPerSample < 1
                        || blockAlign != bytesPerSample * numChannels) {
                    throw new WavFileException("Invalid format chunk");
                }
                // A chunk of odd size is followed by one pad byte.
                if ((chunkSize & 1) != 0) {
                    skipFully(in, 1);
                }
                foundFormat = true;
            } else if (chunkId == DATA_ID) {
                if (!foundFormat) {
                    throw new WavFileException("Data chunk found before format chunk");
                }
                // A trailing partial frame is dropped: 1003 bytes at blockAlign 4 become 1000
                // bytes, or 250 frames.
                dataBytes = chunkSize - chunkSize % blockAlign;
                numFrames = dataBytes / blockAlign;
                return;
            } else {
                // Unknown chunks are skipped along with their pad byte.
                skipFully(in, chunkSize + (chunkSize & 1));
            }
        }
    }

    private void writeHeader() throws IOException {
        byte[] header = new byte[HEADER_SIZE];
        putInt32(header, 0, RIFF_ID);
        // The RIFF size counts the pad byte that word-aligns odd data.
        putInt32(header, 4, (int) (36 + dataBytes + (dataBytes & 1)));
        putInt32(header, 8, WAVE_ID);
        putInt32(header, 12, FMT_ID);
        putInt32(header, 16, 16);
        putInt16(header, 20, FORMAT_PCM);
        putInt16(header, 22, numChannels);
        putInt32(header, 24, (int) sampleRate);
        // Byte rate is the sample rate times the frame size, for example 44100 * 4 = 176400.
        putInt32(header, 28, (int) (sampleRate * blockAlign));
        putInt16(header, 32, blockAlign);
        putInt16(header, 34, bytesPerSample * 8);
        putInt32(header, 36, DATA_ID);
        putInt32(header, 40, (int) dataBytes);
        // Always written at the start; close calls this after any pad byte, so the final sizes
        // replace the placeholders.
        output.seek(0);
        output.write(header);
    }

    /**
     * Reads up to buffer.length sample bytes. Returns the count read, or -1 when all data was read.
     */
    public int readBytes(byte[] buffer) throws IOException {
        long left = dataBytes - bytesDone;
        if (left <= 0) {
            return -1;
        }
        // Never reads past the data chunk, so chunks that follow it are never returned as samples.
        int wanted = (int) Math.min(buffer.length, left);
        int read = 0;
        while (read < wanted) {
            int n = input.read(buffer, read, wanted - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read < wanted) {
            // The data chunk claims more bytes than the file holds: stop at what is there.
            dataBytes = bytesDone + read;
            numFrames = dataBytes / blockAlign;
        }
        bytesDone += read;
        // Returns -1 when nothing could be read; an empty buffer gets 0.
        return read == 0 && wanted > 0 ? -1 : read;
    }

    public void writeBytes(byte[] buffer, int offset, int length) {
        try {
            output.write(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Partial frames count in dataBytes but not in numFrames.
        dataBytes += length;
        bytesDone += length;
        numFrames = dataBytes / blockAlign;
    }

    public void close() throws IOException, WavFileException {
        if (input != null) {
            input.close();
            input = null;
        }
        if (output != null) {
            // The pad byte goes after the samples; for 3 data bytes it is written at offset 47 and
            // is left out of the data size.
            if (dataBytes % 2 != 0) {
                // RIFF chunks are word aligned.
                output.seek(HEADER_SIZE + dataBytes);
                output.write(0);
            }
            writeHeader();
            output.close();
            output = null;
        }
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public long getNumFrames() {
        return numFrames;
    }

    public long getFramesRead() {
        // Whole frames only, from the bytes read so far.
        return bytesDone / blockAlign;
    }

    private static void readFully(InputStream in, byte[] buffer, int length, String what)
            throws IOException, WavFileException {
        int read = 0;
        while (read < length) {
            int n = in.read(buffer, read, length - read);
            if (n < 0) {
                throw new WavFileException("Unexpected end of file in " + what);
            }
            read += n;
        }
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            // skip may return 0 before the end, so reading a single byte tells the end of file
            // apart from a stall.
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException("Unexpected end of file");
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static int int16(byte[] b, int at) {
        // Unsigned little-endian value: bytes 0x10, 0x00 give 16.
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static int int32(byte[] b, int at) {
        // The result is negative when the top byte is 0x80 or more, so callers mask it to read it
        // as unsigned.
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static void putInt16(byte[] b, int at, int value) {
        // Lowest byte first; any bits above the field are dropped.
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
    }

    private static void putInt32(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }
}
