package app.audio.export;

import K7.p0_2;
import a.a_2;
import android.support.v4.media.session.b_2;
import playback.ImportStatus;
import playback.PlaybackStateError;
import source.VideoInput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.CancellationException;

/**
 * Copies the input into the session cache dir and returns the resulting file, reusing an earlier
 * copy when the input has a name.
 */
public final class DownloadTask extends p7.i_2 implements w7.e_2 {
    public Object scope;
    public final VideoInput input;
    public final AudioSession session;

    public DownloadTask(AudioSession audioSession, VideoInput videoInput, n7.c_2 completion) {
        super(2, completion);
        this.session = audioSession;
        this.input = videoInput;
    }

    @Override
    public final n7.c_2 create(Object obj, n7.c_2 continuation) {
        DownloadTask downloadTask = new DownloadTask(this.session, this.input, continuation);
        downloadTask.scope = obj;
        return downloadTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadTask) create((H7.A_2) obj, (n7.c_2) obj2)).invokeSuspend(j7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            o7.a_2 suspended = o7.a_2.COROUTINE_SUSPENDED;
            z7.b_2.B(result);
            H7.A_2 coroutineScope = (H7.A_2) this.scope;
            AudioSession audioSession = this.session;
            b_2.O(audioSession.cacheDir);
            VideoInput videoInput = this.input;
            AudioSession audioSession2 = this.session;
            String fileName = videoInput.getFileName();
            if (fileName != null) {
                // Only the last path segment is kept, so a name containing directories still lands
                // directly in cacheDir.
                fileName = new File(fileName).getName();
                // The suffix keeps range-mode and normal copies apart. For example, "song.mp3"
                // becomes "song.mp3-a" outside range mode.
                String extension = audioSession2.isRangeMode ? "-v" : "-a";
                if (!F7.n_2.b0(fileName, extension, false)) {
                    fileName = fileName + extension;
                }
            }
            // A named input that was already downloaded is reused as is.
            if (fileName != null) {
                File existingFile = AudioSession.getOriginalFile(audioSession, fileName);
                if (b_2.K(existingFile)) {
                    return existingFile;
                }
            }
            // Progress is reset to zero before any bytes are read.
            PlaybackStateError playbackStateError = new PlaybackStateError(ImportStatus.DOWNLOADING, 0.0d);
            p0_2 stateFlow = this.session.stateFlow;
            stateFlow.j(null, playbackStateError);
            VideoInput videoInput2 = this.input;
            AudioSession audioSession3 = this.session;
            InputStream inputStreamOpenStream = videoInput2.openStream();
            // The ".downloading" name never matches a final name, which always ends in "-v" or
            // "-a".
            File tempFile = new File(audioSession3.cacheDir, videoInput2.hashCode() + ".downloading");
            b_2.P(tempFile);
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
                        // Ending the stream leaves the labeled block past the throw. Leaving the
                        // loop because the scope is no longer active throws CancellationException
                        // instead.
                        while (H7.D_2.v(coroutineScope.g())) {
                            int num = inputStream.read(buffer);
                            if (num == -1) {
                                break copy;
                            }
                            outputStream.write(buffer, 0, num);
                            read += (double) num;
                            // Progress is published only when the size is known and not yet
                            // reached. For example, 4096 of 16384 bytes publishes 0.25.
                            if (total > 0 && read < total) {
                                PlaybackStateError playbackStateError2 = new PlaybackStateError(ImportStatus.DOWNLOADING, read / total);
                                p0_2 progressFlow = audioSession3.stateFlow;
                                progressFlow.j(null, playbackStateError2);
                            }
                        }
                        throw new CancellationException();
                    }
                } catch (Throwable copyError) {
                    // The output stream is closed with the failure attached, then the failure is
                    // rethrown.
                    a_2.E(outputStream, copyError);
                    throw copyError;
                }
                a_2.E(outputStream, null);
            } catch (Throwable streamError) {
                a_2.E(inputStream, streamError);
                throw streamError;
            }
            a_2.E(inputStream, null);
            if (fileName == null) {
                MessageDigest digest = digestInputStream != null ? digestInputStream.getMessageDigest() : null;
                if (digest != null) {
                    StringBuilder builder = new StringBuilder();
                    // Each byte becomes two lowercase hex digits, so 0x0a gives "0a" and MD5
                    // yields 32 characters.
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
                // If no digest is available, a random UUID is used as the name, and the fallback
                // is logged.
                if (fileName == null) {
                    String uuid = UUID.randomUUID().toString();
                    String message = "Target file name generation failed. Generate fallback " + uuid;
                    W7.c_2.k(message);
                    fileName = uuid;
                }
            }
            // Hashed names get their suffix here. Named inputs already carry it, so it is not
            // appended twice.
            String str = audioSession.isRangeMode ? "-v" : "-a";
            if (!F7.n_2.b0(fileName, str, false)) {
                fileName = fileName + str;
            }
            // The final name is only reached after a complete, uncancelled copy.
            File file = AudioSession.getOriginalFile(audioSession, fileName);
            b_2.P(file);
            b_2.M(tempFile, file);
            return file;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions propagate unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
