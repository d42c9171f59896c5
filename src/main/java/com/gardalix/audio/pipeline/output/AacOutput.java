/*
 * Pipeline output that encodes chunks to an AAC file. The AacFileOutput is created lazily on the
 * first writeChunk, from that chunk's sampling rate and channel count plus the encoder delay given
 * to the constructor. onPostProcess finishes encoding, copies the resulting length, delay and
 * remainder frames into the ProcessInfo, then closes the file. onPreProcess does nothing.
 */
package com.gardalix.audio.pipeline.output;

import com.gardalix.audio.codecs.EncoderDelayInfo;
import com.gardalix.audio.output.AacFileOutput;
import com.gardalix.audio.pipeline.AudioPipe;

import java.io.IOException;

public class AacOutput extends AudioPipe.Output {

    private int encoderDelayFrames;
    private AacFileOutput aacFileOutput;

    public AacOutput(String outputPath, int encoderDelayFrames) {
        super(outputPath, "AAC");
        this.encoderDelayFrames = encoderDelayFrames;
    }

    @Override
    public void onPostProcess(AudioPipe.ProcessInfo info) throws IOException {
        if (aacFileOutput != null) {
            // finish must come before close so the encoder's delay info is collected while it is
            // still open.
            EncoderDelayInfo encoderDelayInfo = aacFileOutput.finish();
            // With no info object or no delay info, the file is still closed.
            if (info != null && encoderDelayInfo != null) {
                info.setLength(encoderDelayInfo.getAudioLengthFrames());
                info.setDelay(encoderDelayInfo.getDelayFrames());
                info.setRemainder(encoderDelayInfo.getRemainderFrames());
            }
            aacFileOutput.close();
            // Cleared so a repeat onPostProcess does nothing.
            aacFileOutput = null;
        }
    }

    @Override
    public void onPreProcess(AudioPipe.MetaData metaData) {
    }

    @Override
    public void writeChunk(byte[] bytes, AudioPipe.MetaData metaData) {
        // The first chunk's metadata fixes the format for the whole file; later metadata is
        // ignored.
        if (aacFileOutput == null) {
            aacFileOutput = new AacFileOutput(getFilePath(), metaData.getSamplingRate(), metaData.getChannels(), encoderDelayFrames);
        }
        aacFileOutput.write(bytes, 0, bytes.length);
    }
}
