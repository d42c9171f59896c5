/*
 * Checks that MuxerSink.importFiles decodes a non-WAV input through MediaCodec and writes it out
 * as WAV. Robolectric's extractor shadow is given one AAC track for the input's path, and its
 * codec shadow an AAC decoder that copies input to output, so the WAV has to hold exactly the
 * bytes that went in. importFile runs the suspending import to completion and collects every
 * progress report.
 */
package importing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.audio.MuxerSink;
import com.gardalix.audio.codecs.wav.WavFile;
import android.media.MediaFormat;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImportTaskTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * runBlocking on the unconfined dispatcher waits for the suspend call; the progress lambda
     * returns Unit.INSTANCE because Kotlin function types need a value from Java.
     */
    private List<Double> importFile(File in, File out) throws Exception {
        List<Double> progress = new ArrayList<>();
        MuxerSink sink = new MuxerSink(44100, null);
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) ->
                sink.importFiles(in, out, p -> { progress.add(p); return Unit.INSTANCE; }, cont));
        return progress;
    }

    @Test
    public void soundOfAnotherFormatIsDecodedThroughMediaCodec() throws Exception {
        // A video's AAC track, as the host's extractor and a pass-through decoder give it
        File in = tmp.newFile("clip.mp4");
        // One second of 16-bit stereo at 44100 Hz: 44100 frames × 2 channels × 2 bytes = 176400
        // bytes; the i*3 pattern makes a dropped or reordered byte show.
        byte[] pcm = new byte[44100 * 4];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 3);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(in.getAbsolutePath()), format, pcm);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (input, output) -> output.put(input)));

        File out = new File(tmp.getRoot(), "clip.wav");
        List<Double> progress = importFile(in, out);

        // The last report must be exactly 1.0, not merely close.
        assertEquals(1.0, progress.get(progress.size() - 1), 0.0);
        WavFile result = WavFile.openWavFile(out);
        assertEquals(2, result.getNumChannels());
        assertEquals(44100, result.getSampleRate());
        byte[] read = new byte[pcm.length];
        assertEquals(pcm.length, result.readBytes(read));
        assertArrayEquals(pcm, read);
        result.close();
    }
}
