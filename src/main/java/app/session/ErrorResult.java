package app.session;

import x7.Intrinsics;

/**
 * Terminal result carrying a Throwable; the constructor rejects null.
 */
public final class ErrorResult implements SessionResult, TerminalResult {
    public final Throwable error;

    public ErrorResult(Throwable throwable) {
        Intrinsics.f(throwable, "error");
        this.error = throwable;
    }

}
