package audio.stretch;

/** Thrown by PcmProcessor.configure for a format the processor can't take. */
public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(PcmFormat format) {
        super("Unhandled format: " + format);
    }
}
