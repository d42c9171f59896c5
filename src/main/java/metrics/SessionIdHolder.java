/*
 * Wraps a LogSessionId; the constructor keeps nothing. EMPTY_SESSION_ID wraps the platform's
 * LOG_SESSION_ID_NONE.
 */
package metrics;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public static final SessionIdHolder EMPTY_SESSION_ID;

    static {
        EMPTY_SESSION_ID = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
    }
}
