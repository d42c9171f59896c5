package app.screen;

import app.ui.core.StringUtils;

import analytics.AnalyticsTracker;

import bundle.SpeedSyncJob;

import repository.MixRepository;

import fragment.BaseFragment;
import fragment.PositionSaveJob;

import connector.ControlsConnectorFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import lang.AnalyticsParam;

import jvm.Intrinsics;
import jvm.Reflection;

/**
 * Base for screens that report a screen_view analytics event each time they resume. Subclasses
 * supply only the layout through getLayoutId; onResume and onCreateView are final, so inflation
 * and tracking stay fixed here.
 */
public abstract class ScreenTrackingFragment extends BaseFragment {

    @Override
    public final void onResume() {
        // The lifecycle flag is set directly; no super implementation is called.
        called = true;
        PositionSaveJob fragmentHost = host;
        Context context;
        if (fragmentHost == null) {
            context = null;
        } else {
            context = fragmentHost.context;
        }
        // With no host, or a host whose context is null, the event is skipped without any error.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            ControlsConnectorFactory controlsConnectorFactory =
                applicationContext instanceof ControlsConnectorFactory
                    ? (ControlsConnectorFactory) applicationContext
                    : null;
            // The application object must implement ControlsConnectorFactory. Any other
            // application class makes resume throw an IllegalStateException.
            if (controlsConnectorFactory != null) {
                MixRepository mixRepository = (MixRepository)
                    controlsConnectorFactory.get(Reflection.getOrCreateKotlinClass(MixRepository.class));
                // getClass() yields the runtime subclass, so each concrete screen reports its own
                // fully qualified class name, never this base class.
                String screenName = getClass().getName();
                AnalyticsTracker tracker = mixRepository.analyticsTracker;
                Bundle bundle = SpeedSyncJob.bundleOf(new AnalyticsParam[] {
                    new AnalyticsParam("screen_name", screenName)});
                // Logs the screen_view event straight through the measurement client.
                g0_2 measurement = ((FirebaseAnalytics) tracker.firebaseAnalytics).a;
                measurement.b(new n0_2(measurement, null, "screen_view", bundle, false));
            } else {
                throw new IllegalStateException(StringUtils.concat(context.getApplicationContext(),
                    "Cannot find ControlsConnectorFactory in "));
            }
        }
    }

    @Override
    public void onPause() {
        called = true;
        PositionSaveJob fragmentHost = host;
        Context context;
        if (fragmentHost == null) {
            context = null;
        } else {
            context = fragmentHost.context;
        }
        // Same lookup and failure rule as onResume, so a misconfigured application also fails on
        // pause.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            ControlsConnectorFactory controlsConnectorFactory =
                applicationContext instanceof ControlsConnectorFactory
                    ? (ControlsConnectorFactory) applicationContext
                    : null;
            if (controlsConnectorFactory != null) {
                // Only resolves the repository; nothing is logged on pause.
                MixRepository mixRepository = (MixRepository)
                    controlsConnectorFactory.get(Reflection.getOrCreateKotlinClass(MixRepository.class));
            } else {
                throw new IllegalStateException(StringUtils.concat(context.getApplicationContext(),
                    "Cannot find ControlsConnectorFactory in "));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters. The returned
        // view is attached by the fragment machinery, not here.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Layout resource that onCreateView inflates for this screen.
     */
    public abstract int getLayoutId();
}
