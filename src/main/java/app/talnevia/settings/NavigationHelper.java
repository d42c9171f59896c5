/*
 * Gathers device and build details for the activity and opens external pages, the store and an
 * email draft from the settings info block. The constructor finds PlaybackController through the
 * application's ComponentProvider and maps its state flow twice into controls, first with
 * ProTierCheck and then with an InfoBlockStateFactory holding this helper. Every open method
 * routes through startActivitySafely, so a missing handler is reported instead of thrown.
 */
package app.talnevia.settings;

import providers.ComponentProvider;
import app.audio.playback.PlaybackController;
import app.logging.ErrorReporter;
import app.audio.route.AudioRouteProvider2;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Reflection;
import app.ui.compose.ProTierCheck;
import app.ui.compose2.InfoBlockStateFactory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;

public final class NavigationHelper {
    public final TalneViaNavigationActivity activity;
    public final String buildLabel;
    public final Flow controls;
    public final ErrorReporter errorReporter;
    public final String systemInfo;
    public final String versionName;
    public final int versionCode;

    public NavigationHelper(TalneViaNavigationActivity talneViaNavigationActivity) {
        ComponentProvider componentProvider;
        this.activity = talneViaNavigationActivity;
        // For example, release 14 at API 34 with brand B and model M gives "Android 14, API 34, B
        // M", which becomes the body of the support email.
        this.systemInfo = "Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ", " + Build.BRAND + " " + Build.MODEL;
        this.versionName = "1.6.0";
        this.versionCode = 1060000;
        this.buildLabel = "TalneVia " + "1.6.0";
        this.errorReporter = new ErrorReporter(talneViaNavigationActivity, false);
        Context applicationContext = talneViaNavigationActivity.getApplicationContext();
        // Any other context type leaves componentProvider null, and the constructor throws
        // IllegalStateException naming the context, so the application object must implement
        // ComponentProvider.
        if (applicationContext instanceof ComponentProvider) {
            componentProvider = (ComponentProvider) applicationContext;
        } else {
            componentProvider = null;
        }
        if (componentProvider != null) {
            PlaybackController controller = (PlaybackController) componentProvider.resolveDependency(Reflection.getOrCreateKotlinClass(PlaybackController.class));
            // The controller is cast to AudioRouteProvider2 to reach its state flow; a controller
            // of another type fails here with ClassCastException.
            this.controls = NavigationHelperFlowsKt.mapFlow(NavigationHelperFlowsKt.mapFlow(((AudioRouteProvider2) controller).getStateFlow(), new ProTierCheck()), new InfoBlockStateFactory(this));
            return;
        }
        throw new IllegalStateException("Cannot find ControlsConnectorFactory in " + talneViaNavigationActivity.getApplicationContext());
    }

    /**
     * Only ActivityNotFoundException is caught. It goes to the error reporter with its message, or
     * with an empty string when the message is null. Any other exception reaches the caller.
     */
    public final void startActivitySafely(Intent intent) {
        String str;
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
            if (message == null) {
                str = "";
            } else {
                str = message;
            }
            this.errorReporter.report(e, str);
        }
    }

    // The info block's links.
    public final void openSupport() {
        // The subject carries the build label and the body carries the device summary, so a
        // support request includes both.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@gardalix.com"));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.buildLabel);
        intent.putExtra(Intent.EXTRA_TEXT, this.systemInfo);
        startActivitySafely(intent);
    }

    public final void openHelp() {
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("https://gardalix.com/talnevia/help")));
    }

    public final void openWriteReview() {
        // Opens the store listing for this app's own package name.
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
    }

    public final void openPolicy() {
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("https://gardalix.com/privacy")));
    }

    public final void openGardaLix() {
        startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Gardalix")));
    }
}
