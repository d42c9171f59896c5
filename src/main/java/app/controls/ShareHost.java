package app.controls;

import android.content.Context;

import app.logging.ErrorReporter;

/** What sharing an exported file needs: a context to start the chooser and where errors go. */
public final class ShareHost {
    public final Context context;
    public final ErrorReporter reporter;

    public ShareHost(Context context, ErrorReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }
}
