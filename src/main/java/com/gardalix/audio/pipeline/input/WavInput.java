/*
 * Pipeline input that reads a WAV file through WavAudioDecoder. onPreProcess opens the decoder
 * from the file path, and onPostProcess closes and clears it. The read and metadata methods
 * delegate to that decoder, so they depend on onPreProcess having run.
 */
package com.gardalix.audio.pipeline.input;

import com.gardalix.audio.codecs.wav.WavAudioDecoder;
import com.gardalix.audio.pipeline.AudioPipe;

import java.io.IOException;

public class WavInput extends AudioPipe.Input {

    private WavAudioDecoder decoder;

    // constructors
    public WavInput(String inputPath) {
        super(inputPath, "WAV");
    }

    @Override
    public long dataRead() {
        return decoder.getPlayedDuration();
    }

    @Override
    public boolean endOfStream() {
        return decoder.sawOutputEOS();
    }

    @Override
    public byte[] obtainLastChunk() {
        return decoder.getLastChunk();
    }

    @Override
    public AudioPipe.MetaData obtainMetaData() {
        int channelCount = decoder.getChannels();
        int bytesPerSample = decoder.getBytesPerSample();
        int samplingRate = decoder.getSamplingRate();
        long durationSec = decoder.getDuration();
        // The second value is the decoder's duration as given and the third is that value times
        // 1000, so 12 gives 12000.
        return new AudioPipe.MetaData(
                channelCount,
                durationSec,
                durationSec * 1000,
                samplingRate,
                bytesPerSample
        );
    }

    @Override
    public void onPostProcess(AudioPipe.ProcessInfo info) throws IOException {
        // Closes at most once; later calls find null and do nothing.
        if (decoder != null) {
            decoder.close();
            decoder = null;
        }
    }

    @Override
    public void onPreProcess() {
        // Only the file path is used; this input has no file-descriptor constructor.
        decoder = WavAudioDecoder.from(getFilePath());
    }

    @Override
    public boolean readChunk() {
        return decoder.decodeChunk();
    }
}
