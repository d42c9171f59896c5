package app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.media.transform.TransformException;

import android.app.Application;
import android.os.Looper;
import android.util.SizeF;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoFrameScalerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final List<Double> progress = new CopyOnWriteArrayList<>();

    private Deferred<Unit> scale(File video, File preview) throws Exception {
        Deferred<Unit> job = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, cont) -> VideoFrameScaler.INSTANCE.scale(new SizeF(640f, 480f), () -> Unit.INSTANCE,
                        new VideoJob(video, preview, new VideoToolkit(app)),
                        p -> { progress.add(p); return Unit.INSTANCE; }, cont));
        long end = System.currentTimeMillis() + 10_000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("export did not end", job.isCompleted());
        return job;
    }

    private File videoFile(String name) throws Exception {
        File video = tmp.newFile(name);
        try (FileOutputStream os = new FileOutputStream(video)) {
            os.write(new byte[16]);
        }
        return video;
    }

    @Test
    public void fileWithoutTracksEndsInTransformError() throws Exception {
        File video = videoFile("notes.mp4");

        Deferred<Unit> job = scale(video, new File(tmp.getRoot(), "notes.mp4.processing"));

        Throwable error = job.getCompletionExceptionOrNull();
        assertTrue(String.valueOf(error), error instanceof TransformException);
        assertEquals("No track to export", error.getMessage());
    }
}
