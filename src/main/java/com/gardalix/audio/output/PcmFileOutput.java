/*
 * Writes raw byte chunks to a RandomAccessFile opened in "rw" mode, which creates the file if
 * absent and does not truncate it. seek moves the write position, so later writes overwrite bytes
 * from there.
 */
package com.gardalix.audio.output;

import com.gardalix.audio.IMixerOutput;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PcmFileOutput implements IMixerOutput {
    private final RandomAccessFile file;

    public PcmFileOutput(String filePath) throws FileNotFoundException {
        file = new RandomAccessFile(filePath, "rw");
    }

    @Override
    public void close() throws IOException {
        file.close();
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    @Override
    public void write(byte[] chunk, int offset, int length) throws IOException {
        file.write(chunk, offset, length);
    }
}
