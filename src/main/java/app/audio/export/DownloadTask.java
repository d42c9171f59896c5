/*
 * Coroutine body that makes a local copy of a VideoInput in the session's cache directory and
 * returns that File. A named input whose copy already exists is returned at once. Otherwise the
 * stream is copied into a temporary .downloading file while DOWNLOADING progress goes to the
 * session's state flow, then moved to its final name. That name is the input's base name, or the
 * content's MD5 hex when it has none, plus -v or -a by range mode. Cancelling the scope's job ends
 * the copy with CancellationException.
 */
package app.audio.export;

import app.audio.input.VideoInput;
import app.audio.state.ImportStatus;
import app.audio.state.PlaybackStateError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.CancellationException;

public final class DownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final VideoInput input;
    public final AudioSession session;

    public DownloadTask(AudioSession audioSession, VideoInput videoInput, Continuation completion) {
        super(2, completion);
        this.session = audioSession;
        this.input = videoInput;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made per call; the receiver passed as obj becomes scope, which
        // invokeSuspend reads for the job's active state.
        DownloadTask downloadTask = new DownloadTask(this.session, this.input, continuation);
        downloadTask.scope = obj;
        return downloadTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            AudioSession audioSession = this.session;
            // The cache directory must exist before the temp file is opened below.
            IOUtils.ensureDirectory(audioSession.getCacheDir());
            VideoInput videoInput = this.input;
            AudioSession audioSession2 = this.session;
            String fileName = videoInput.getFileName();
            if (fileName != null) {
                // Only the base name is kept and the mode suffix is appended once, so
                // "/media/clip.mp4" in range mode becomes "clip.mp4-v", while "clip.mp4-v" stays
                // as is.
                fileName = new File(fileName).getName();
                String extension = audioSession2.isRangeMode() ? "-v" : "-a";
                if (!StringsKt.endsWith(fileName, extension, false)) {
                    fileName = fileName + extension;
                }
            }
            // A named input that was already downloaded is reused as is.
            if (fileName != null) {
                File existingFile = audioSession.getOriginalFile(fileName);
                if (IOUtils.isValidFile(existingFile)) {
                    return existingFile;
                }
            }
            // Progress starts at 0 only when a real copy begins; the early return above publishes
            // no state.
            PlaybackStateError playbackStateError = new PlaybackStateError(ImportStatus.DOWNLOADING, 0.0d);
            MutableStateFlow stateFlow = this.session.getStateFlow();
            stateFlow.setValue(playbackStateError);
            VideoInput videoInput2 = this.input;
            AudioSession audioSession3 = this.session;
            InputStream inputStreamOpenStream = videoInput2.openStream();
            // The temp name comes from the input's hashCode, and any leftover file with that name
            // is removed first so the copy starts empty.
            File tempFile = new File(audioSession3.getCacheDir(), videoInput2.hashCode() + ".downloading");
            IOUtils.deleteIfExists(tempFile);
            // Without a name the content hash becomes the file name.
            DigestInputStream digestInputStream = fileName == null ? new DigestInputStream(inputStreamOpenStream, MessageDigest.getInstance("MD5")) : null;
            InputStream inputStream = digestInputStream != null ? digestInputStream : inputStreamOpenStream;
            try {
                FileOutputStream outputStream = new FileOutputStream(tempFile);
                try {
                    long total = videoInput2.getSize();
                    byte[] buffer = new byte[8192];
                    double read = 0.0d;
                    copy:
                    {
                        // The job's active state is checked before each 8192-byte read; leaving
                        // the loop this way, rather than through the end-of-stream break, throws
                        // CancellationException.
                        while (JobKt.isActive(coroutineScope.getCoroutineContext())) {
                            int num = inputStream.read(buffer);
                            if (num == -1) {
                                break copy;
                            }
                            outputStream.write(buffer, 0, num);
                            read += (double) num;
                            // Progress is the byte ratio, e.g. 16384 of 65536 bytes gives 0.25. It
                            // is skipped when the size is not positive and once read reaches
                            // total, so 1.0 is never published here.
                            if (total > 0 && read < total) {
                                PlaybackStateError playbackStateError2 = new PlaybackStateError(ImportStatus.DOWNLOADING, read / total);
                                MutableStateFlow progressFlow = audioSession3.getStateFlow();
                                progressFlow.setValue(playbackStateError2);
                            }
                        }
                        throw new CancellationException();
                    }
                } catch (Throwable copyError) {
                    // Each stream is closed on both the normal and the error path, the output
                    // inside the input, and the first error is rethrown after closing.
                    CloseableKt.closeFinally(outputStream, copyError);
                    throw copyError;
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable streamError) {
                CloseableKt.closeFinally(inputStream, streamError);
                throw streamError;
            }
            CloseableKt.closeFinally(inputStream, null);
            if (fileName == null) {
                MessageDigest digest = digestInputStream != null ? digestInputStream.getMessageDigest() : null;
                if (digest != null) {
                    StringBuilder builder = new StringBuilder();
                    // Each digest byte becomes two lowercase hex digits by masking to 0 to 255 and
                    // padding single digits, so byte 10 gives 0a and byte -1 gives ff.
                    for (byte b : digest.digest()) {
                        int value = b & 0xff;
                        if (value < 16) {
                            builder.append("0" + Integer.toHexString(value));
                        } else {
                            builder.append(Integer.toHexString(value));
                        }
                    }
                    fileName = builder.toString();
                } else {
                    fileName = null;
                }
                if (fileName == null) {
                    String uuid = UUID.randomUUID().toString();
                    String message = "Target file name generation failed. Generate fallback " + uuid;
                    Logger2.warn(message);
                    fileName = uuid;
                }
            }
            // The suffix check is repeated for the hash or UUID name; a named input already
            // carries it.
            String str = audioSession.isRangeMode() ? "-v" : "-a";
            if (!StringsKt.endsWith(fileName, str, false)) {
                fileName = fileName + str;
            }
            File file = audioSession.getOriginalFile(fileName);
            // Any file at the final path is deleted so the move replaces it.
            IOUtils.deleteIfExists(file);
            IOUtils.moveTo(tempFile, file);
            return file;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked generic cast lets invokeSuspend rethrow any checked exception unchanged
     * without declaring it; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
