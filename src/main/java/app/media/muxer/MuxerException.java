/*
 * Checked muxer failure with message and cause; class loading first runs C_2.a("media3.muxer").
 */
package app.media.muxer;

import U1.C_2;

public final class MuxerException extends Exception {
    static {
        C_2.a("media3.muxer");
    }

    public MuxerException(String str, Throwable th) {
        super(str, th);
    }
}
