package importing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.audio.MuxerSink;
import com.gardalix.audio.codecs.wav.WavFile;
import android.media.MediaFormat;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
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

    private List<Double> importFile(File in, File out) throws Exception {
        List<Double> progress = new ArrayList<>();
        MuxerSink sink = new MuxerSink(44100, null);
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) ->
                sink.importFiles(in, out, p -> { progress.add(p); return Unit.INSTANCE; }, cont));
        return progress;
    }

    @Test
    public void wavIsConvertedWithProgressToDone() throws Exception {
        // 1.5 s of 16-bit stereo at the output rate, more than one 16 KB chunk
        File in = tmp.newFile("song.original");
        byte[] pcm = new byte[44100 * 3 / 2 * 4];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 7);
        WavFile wav = WavFile.newWavFile(in, 2, 16, 44100);
        wav.writeBytes(pcm, 0, pcm.length);
        wav.close();

        File out = new File(tmp.getRoot(), "song.wav");
        List<Double> progress = importFile(in, out);

        assertTrue(progress.size() > 2);
        assertTrue(progress.get(0) < 1.0);
        assertEquals(1.0, progress.get(progress.size() - 1), 0.0);
        WavFile result = WavFile.openWavFile(out);
        assertEquals(2, result.getNumChannels());
        assertEquals(44100, result.getSampleRate());
        byte[] read = new byte[pcm.length];
        assertEquals(pcm.length, result.readBytes(read));
        assertArrayEquals(pcm, read);
        result.close();
    }

    @Test
    public void wavAtAnotherRateIsResampledToTheOutputRate() throws Exception {
        // 1 s of mono at 22050 Hz becomes 1 s at the output rate, 44100 Hz
        File in = tmp.newFile("low.original");
        WavFile wav = WavFile.newWavFile(in, 1, 16, 22050);
        byte[] pcm = new byte[22050 * 2];
        wav.writeBytes(pcm, 0, pcm.length);
        wav.close();

        File out = new File(tmp.getRoot(), "low.wav");
        importFile(in, out);

        WavFile result = WavFile.openWavFile(out);
        assertEquals(44100, result.getSampleRate());
        assertEquals(44100, result.getNumFrames(), 10);
        result.close();
    }

    @Test
    public void soundOfAnotherFormatIsDecodedThroughMediaCodec() throws Exception {
        // A video's AAC track, as the host's extractor and a pass-through decoder give it
        File in = tmp.newFile("clip.mp4");
        byte[] pcm = new byte[44100 * 4];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 3);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(in.getAbsolutePath()), format, pcm);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (input, output) -> output.put(input)));

        File out = new File(tmp.getRoot(), "clip.wav");
        List<Double> progress = importFile(in, out);

        assertEquals(1.0, progress.get(progress.size() - 1), 0.0);
        WavFile result = WavFile.openWavFile(out);
        assertEquals(2, result.getNumChannels());
        assertEquals(44100, result.getSampleRate());
        byte[] read = new byte[pcm.length];
        assertEquals(pcm.length, result.readBytes(read));
        assertArrayEquals(pcm, read);
        result.close();
    }

    @Test
    public void nonAudioFileFails() throws Exception {
        File in = tmp.newFile("notes.txt");
        try (FileOutputStream os = new FileOutputStream(in)) {
            os.write("not a song".getBytes());
        }
        try {
            importFile(in, new File(tmp.getRoot(), "notes.wav"));
            fail("import of a text file succeeded");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("No audio track"));
        }
    }
}
