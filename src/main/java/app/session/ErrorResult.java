/*
 * Terminal result carrying the ExportException FileEntry receives when an export fails; the
 * constructor rejects a null error.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements SessionResult, TerminalResult {
    public final Throwable error;

    public ErrorResult(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "error");
        this.error = throwable;
    }

}
