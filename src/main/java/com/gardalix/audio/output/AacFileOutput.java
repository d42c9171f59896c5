/*
 * Encodes PCM chunks into an AAC file at the given path. The constructor builds a
 * MediaCodecAudioEncoder and attaches an AacEncoderOutput to it. write passes each chunk to the
 * encoder, finish ends encoding and returns its delay info, and close releases it; AacOutput calls
 * finish before close.
 */
package com.gardalix.audio.output;

import com.gardalix.audio.IMixerOutput;
import com.gardalix.audio.codecs.AacEncoderOutput;
import com.gardalix.audio.codecs.AudioEncoder;
import com.gardalix.audio.codecs.EncoderDelayInfo;
import com.gardalix.audio.codecs.MediaCodecAudioEncoder;

import java.io.IOException;

public class AacFileOutput implements IMixerOutput {
    final AudioEncoder encoder;

    public AacFileOutput(String filePath, int samplingRate, int channels, int encoderDelayFrames) {
        try {
            encoder = new MediaCodecAudioEncoder(samplingRate, channels, encoderDelayFrames);

            try {
                encoder.initOutput(new AacEncoderOutput(samplingRate, channels, filePath));
            } catch (IOException e) {
                // Closes the encoder so it is not left open when output setup fails.
                encoder.close();
                throw new IOException(e);
            }
        } catch (Throwable t) {
            // Rethrows any failure unchanged without a throws clause.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void close() throws IOException {
        encoder.close();
    }

    public EncoderDelayInfo finish() {
        return encoder.finishWriting();
    }

    @Override
    public void write(byte[] chunk, int offset, int length) {
        encoder.writeChunk(chunk, offset, length);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its real type.
        throw (T) thrown;
    }
}
