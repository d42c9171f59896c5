package app.session;

import J7.x_2;

import java.io.File;

/**
 * Pairs a File with an x_2 value; the constructor null-checks neither.
 */
public final class FileEntry {
    public final x_2 source;
    public final File file;

    public FileEntry(x_2 source, File file) {
        this.source = source;
        this.file = file;
    }
}
