// Stand-in for androidx.media3.transformer.Transformer (media3-transformer is not served here):
// the members app/session and app/media/transform/MediaTransformJob call. start() does the export
// on a worker thread with Android's MediaExtractor and MediaMuxer: it copies the kept tracks
// (audio and/or video, as the EditedMediaItem says) of the first item into an MP4 file, reports
// progress through getProgress and tells the listeners on the builder's looper. It copies the
// encoded samples as they are: it does not re-encode, so video effects (Presentation size) and
// encoder settings are not applied.
package androidx.media3.transformer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_WAITING_FOR_AVAILABILITY = 1;
    public static final int PROGRESS_STATE_AVAILABLE = 2;
    public static final int PROGRESS_STATE_UNAVAILABLE = 3;

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }
    }

    public static final class Builder {
        private final Context context;
        private final List<Listener> listeners = new ArrayList<>();
        private DefaultEncoderFactory encoderFactory;
        private Looper looper;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Looper current = Looper.myLooper();
            this.looper = current != null ? current : Looper.getMainLooper();
        }

        private Builder(Transformer transformer) {
            this.context = transformer.context;
            this.listeners.addAll(transformer.listeners);
            this.encoderFactory = transformer.encoderFactory;
            this.looper = transformer.looper;
        }

        public Builder setEncoderFactory(DefaultEncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Builder removeAllListeners() {
            listeners.clear();
            return this;
        }

        public Transformer build() {
            return new Transformer(context, new ArrayList<>(listeners), encoderFactory, looper);
        }
    }

    private final Context context;
    private final List<Listener> listeners;
    private final DefaultEncoderFactory encoderFactory;
    private final Looper looper;
    private final Handler handler;

    private volatile Thread worker;
    private volatile boolean cancelled;
    private volatile int progressState = PROGRESS_STATE_NOT_STARTED;
    private volatile int progress;

    private Transformer(Context context, List<Listener> listeners, DefaultEncoderFactory encoderFactory, Looper looper) {
        this.context = context;
        this.listeners = listeners;
        this.encoderFactory = encoderFactory;
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Unlike media3's Transformer, which throws IllegalStateException when start, getProgress or
     * cancel is called from a thread other than the looper it was built with, this stub does not
     * check the calling thread; it only refuses a second start while a worker is set.
     */
    public void start(Composition composition, String path) {
        if (worker != null) {
            throw new IllegalStateException("There is already an export in progress.");
        }
        cancelled = false;
        progress = 0;
        progressState = PROGRESS_STATE_WAITING_FOR_AVAILABILITY;
        Thread thread = new Thread(() -> export(composition, path), "Transformer stand-in");
        worker = thread;
        thread.start();
    }

    public int getProgress(ProgressHolder progressHolder) {
        if (progressState == PROGRESS_STATE_AVAILABLE) {
            progressHolder.progress = progress;
        }
        return progressState;
    }

    public void cancel() {
        cancelled = true;
        Thread thread = worker;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        worker = null;
        progressState = PROGRESS_STATE_NOT_STARTED;
    }

    private void export(Composition composition, String path) {
        // Only the first item of the first sequence is exported here, and any further items are
        // ignored; media3's Transformer exports every item of each sequence in turn into the
        // output.
        EditedMediaItem item = composition.sequences.get(0).editedMediaItems.get(0);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        long durationUs = 0;
        try {
            if (item.mediaItem.localConfiguration == null) {
                throw new ExportException("No uri to export", null, ExportException.ERROR_CODE_IO_UNSPECIFIED);
            }
            extractor.setDataSource(context, item.mediaItem.localConfiguration.uri, null);
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outputTrack = new int[extractor.getTrackCount()];
            int kept = 0;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                outputTrack[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean audio = mime != null && mime.startsWith("audio/");
                boolean video = mime != null && mime.startsWith("video/");
                if ((audio && !item.removeAudio) || (video && !item.removeVideo)) {
                    extractor.selectTrack(i);
                    outputTrack[i] = muxer.addTrack(format);
                    kept++;
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                }
            }
            if (kept == 0) {
                throw new ExportException("No track to export", null, ExportException.ERROR_CODE_UNSPECIFIED);
            }
            muxer.start();
            progressState = PROGRESS_STATE_AVAILABLE;
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancelled) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(outputTrack[extractor.getSampleTrackIndex()], buffer, info);
                if (durationUs > 0) {
                    progress = (int) Math.min(99, extractor.getSampleTime() * 100 / durationUs);
                }
                extractor.advance();
            }
            muxer.stop();
            if (cancelled) {
                return;
            }
            progress = 100;
            progressState = PROGRESS_STATE_NOT_STARTED;
            worker = null;
            ExportResult result = new ExportResult(durationUs / 1000, new File(path).length());
            handler.post(() -> {
                for (Listener listener : listeners) {
                    listener.onCompleted(composition, result);
                }
            });
        } catch (Exception e) {
            progressState = PROGRESS_STATE_NOT_STARTED;
            worker = null;
            if (cancelled) {
                return;
            }
            // Any failure that is not already an ExportException gets ERROR_CODE_MUXING_FAILED
            // here, whereas media3 gives input, decoding and encoding failures their own error
            // codes.
            ExportException error = e instanceof ExportException ? (ExportException) e
                    : new ExportException(e.getMessage(), e, ExportException.ERROR_CODE_MUXING_FAILED);
            ExportResult result = new ExportResult(durationUs / 1000, 0);
            handler.post(() -> {
                for (Listener listener : listeners) {
                    listener.onError(composition, result, error);
                }
            });
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // a muxer that never started can't be released cleanly
                }
            }
        }
    }
}
