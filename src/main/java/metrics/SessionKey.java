/*
 * Key made of a tag, an optional SessionIdHolder and a per-instance lock object, with equals and
 * hashCode computed over all three. The tag-only constructor is allowed only below API 31 and
 * leaves the holder null; the other two constructors set it. Each instance creates its own lock,
 * so equals holds only for the same instance.
 */
package metrics;

import mediautil.Assertions;
import mediautil.AudioMath;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class SessionKey {
    public final Object lock;
    public final SessionIdHolder sessionId;
    public final String sessionTag;

    static {
        // The class initialiser builds one key suited to the running SDK and does not store it.
        if (AudioMath.sdkInt < 31) {
            new SessionKey("");
        } else {
            new SessionKey(SessionIdHolder.EMPTY_SESSION_ID, "");
        }
    }

    public SessionKey(String tag) {
        // Throws on API 31 and above, where a LogSessionId must be supplied.
        Assertions.checkArgument(AudioMath.sdkInt < 31);
        this.sessionTag = tag;
        this.sessionId = null;
        this.lock = new Object();
    }

    public SessionKey(LogSessionId logSessionId, String tag) {
        this(new SessionIdHolder(logSessionId), tag);
    }

    public SessionKey(SessionIdHolder sessionIdHolder, String tag) {
        this.sessionId = sessionIdHolder;
        this.sessionTag = tag;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionKey)) {
            return false;
        }
        SessionKey sessionKey = (SessionKey) obj;
        if (Objects.equals(this.sessionTag, sessionKey.sessionTag) && Objects.equals(this.sessionId, sessionKey.sessionId) && Objects.equals(this.lock, sessionKey.lock)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.sessionTag, this.sessionId, this.lock});
    }
}
