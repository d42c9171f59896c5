package com.gardalix.audio.output;

import com.gardalix.audio.IMixerOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to easy execute {@link IMixerOutput} methods for several objects
 * in one place.
 * Here calls: write(), close() executes on all objects, which are added using addOutput()
 */
public class CompositionOutput implements IMixerOutput {
    final List<IMixerOutput> outputs = new ArrayList<>();

    public void addOutput(IMixerOutput output) {
        outputs.add(output);
    }

    @Override
    public void close() throws IOException {
        // Closes in the order outputs were added; if one close throws, the remaining outputs are
        // not closed.
        for (IMixerOutput output : outputs) {
            output.close();
        }
    }

    @Override
    public void write(byte[] chunk, int offset, int length) throws IOException {
        // Passes the same chunk to each output in turn; if one throws, the later outputs miss this
        // chunk.
        for (IMixerOutput output : outputs) {
            output.write(chunk, offset, length);
        }
    }
}
