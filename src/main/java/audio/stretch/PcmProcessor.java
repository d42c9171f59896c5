package audio.stretch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A step that takes PCM audio in and hands processed PCM audio out (the shape of media3's
 * AudioProcessor, which is not on this build's class path): configure, then flush, then
 * queueInput/getOutput until queueEndOfStream and isEnded.
 */
public interface PcmProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    PcmFormat configure(PcmFormat format) throws UnhandledFormatException;

    boolean isActive();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();

    /** The playout duration of the given input duration (any unit) once processed. */
    long applySpeedToPosition(long position);
}
