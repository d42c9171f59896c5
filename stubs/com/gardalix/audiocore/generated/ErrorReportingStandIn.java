// Stand-in for the native error reporting of libgardalix_audio_engine.so (not here): keeps the
// listener that ErrorReporting.setErrorListener is given and passes the engine stand-ins'
// errors and asserts to it.
package com.gardalix.audiocore.generated;

final class ErrorReportingStandIn {
    private static volatile ErrorListener listener;

    private ErrorReportingStandIn() {}

    static void setErrorListener(ErrorListener errorListener) {
        listener = errorListener;
    }

    static void signalError(String message) {
        ErrorListener l = listener;
        if (l != null) l.onError(message);
    }
}
