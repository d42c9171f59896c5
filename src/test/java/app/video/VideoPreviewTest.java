package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.view.Surface;
import app.font.ErrorHolder;
import app.video.decode.PlayerState;
import app.video.decode.VideoDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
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
public class VideoPreviewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void previewPlayerStartsDecodesOnSeekAndReleases() throws Exception {
        // A preview file with a video track, as the host extractor and a pass-through decoder give it
        File clip = tmp.newFile("clip.preview");
        try (FileOutputStream os = new FileOutputStream(clip)) {
            os.write(new byte[16]);
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
        try (FileInputStream in = new FileInputStream(clip)) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(in.getFD()), format, new byte[64 * 48 * 20]);
            ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                    new ShadowMediaCodec.CodecConfig(64 * 48, 64 * 48, (input, output) -> output.put(input)));
            List<Throwable> errors = new ArrayList<>();
            ErrorHolder player = new ErrorHolder(in.getFD(), new Surface(new SurfaceTexture(0)), null,
                    e -> { errors.add(e); return Unit.INSTANCE; });

            VideoDecoder decoder = player.target.state;
            assertNotNull(decoder);
            player.target.start();
            assertEquals(PlayerState.Playing, player.target.getPlayerState());
            decoder.seekTo(300_000L);
            assertEquals(errors.toString(), 0, errors.size());
            // The host extractor gives no sample times, so only the decode pass running clean is seen.

            player.release();
            assertEquals(PlayerState.Initial, player.target.getPlayerState());
            assertNull(decoder.codec);
        }
    }
}
