package app.talnevia.settings;

import app.connector.ComponentProvider;
import app.controls.Controller;
import app.logging.ErrorReporter;
import app.routing.AudioRouteProvider2;
import app.streams.ValueStream;
import app.ui.chips.ChipComposables;
import app.ui.core.StringUtils;
import app.ui.compose.LambdaDispatcher;
import app.ui.compose2.MultiplexFunction;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;

/**
 * Starts activities for the navigation activity and reports launch failures instead of throwing.
 */
public final class NavigationHelper {
    public final TalneViaNavigationActivity activity;
    public final String buildLabel;
    public final ValueStream controls;
    public final ErrorReporter errorReporter;
    public final String systemInfo;
    public final String versionName;
    public final int versionCode;

    public NavigationHelper(TalneViaNavigationActivity talneViaNavigationActivity) {
        ComponentProvider componentProvider;
        this.activity = talneViaNavigationActivity;
        // Example result: "Android 14, API 34, " followed by the brand and model.
        this.systemInfo = "Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ", " + Build.BRAND + " " + Build.MODEL;
        this.versionName = "1.6.0";
        this.versionCode = 1060000;
        // buildLabel repeats versionName, so the two must change together.
        this.buildLabel = "TalneVia " + "1.6.0";
        this.errorReporter = new ErrorReporter(talneViaNavigationActivity, false);
        Context applicationContext = talneViaNavigationActivity.getApplicationContext();
        // The application context must implement ComponentProvider. Otherwise the constructor
        // throws IllegalStateException.
        if (applicationContext instanceof ComponentProvider) {
            componentProvider = (ComponentProvider) applicationContext;
        } else {
            componentProvider = null;
        }
        if (componentProvider != null) {
            Controller controller = (Controller) componentProvider.create(x7.w_2.a(Controller.class));
            // controls is the controller's stateFlow passed through two successive mappings.
            this.controls = ChipComposables.mapFlow(ChipComposables.mapFlow(((AudioRouteProvider2) controller).stateFlow, new LambdaDispatcher(14)), new MultiplexFunction(15, this));
            return;
        }
        throw new IllegalStateException(StringUtils.prefixed(talneViaNavigationActivity.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
    }

    /**
     * If no activity can handle the intent, the ActivityNotFoundException is reported and
     * swallowed. A null message is reported as an empty string.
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
}
