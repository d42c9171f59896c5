/*
 * Holds scratch state for reading elements: an eight-byte buffer, a pending queue, a varint reader
 * and fields for the current element. It reads fixed-length unsigned big-endian integers through
 * that buffer.
 */
package app.media.parser;

import java.util.ArrayDeque;

import extractor.DataReader;

public final class EbmlReader {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();
    public long lastValue;
    public Clock currentElement;
    public int elementSize;
    public int elementDepth;

    // Reads length bytes and returns them as an unsigned big-endian value.
    public final long readBigEndian(DataReader reader, int length) {
        byte[] buf = this.buffer;
        reader.readFully(buf, 0, length, false);
        long result = 0;

        for (int i = 0; i < length; i++) {
            // Each byte shifts the earlier bytes up eight bits, so bytes 0x01 0x02 give 258;
            // length must not exceed 8, the buffer's size.
            result = (result << 8) | (buf[i] & 0xFF);
        }

        return result;
    }
}
