package errors;

/** An error or failed assert reported by the native audio engine, carrying its message. */
public final class NativeError extends RuntimeException {
    public NativeError(String message) {
        super(message);
    }
}
