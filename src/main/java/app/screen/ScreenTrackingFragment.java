/*
 * Base fragment that inflates the layout its subclass names and logs a screen_view analytics event
 * each time it resumes. On resume it requires the application context to be a ComponentProvider,
 * resolves MixRepository from it and logs the concrete class name through the repository's
 * playback tracker. Pause repeats the lookup and the same failure check but logs nothing. A
 * fragment with no context skips both steps.
 */
package app.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.mix.MixRepository;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import providers.ComponentProvider;

public abstract class ScreenTrackingFragment extends Fragment {

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            ComponentProvider controlsConnectorFactory =
                applicationContext instanceof ComponentProvider
                    ? (ComponentProvider) applicationContext
                    : null;
            // The application object must implement ComponentProvider. Any other application
            // class makes resume throw an IllegalStateException.
            if (controlsConnectorFactory != null) {
                // The resolved value is cast without a check, so a provider returning another type
                // makes resume throw a ClassCastException.
                MixRepository mixRepository = (MixRepository)
                    controlsConnectorFactory.resolveDependency(Reflection.getOrCreateKotlinClass(MixRepository.class));
                // getClass() is the runtime subclass, so each concrete fragment logs under its own
                // fully qualified name, not this base class's.
                String screenName = getClass().getName();
                // Logs the screen_view event through the app's analytics.
                mixRepository.playbackTracker.analytics.logEvent("screen_view", new Pair[] {
                    new Pair<>("screen_name", screenName)});
            } else {
                throw new IllegalStateException("Cannot find ControlsConnectorFactory in "
                    + context.getApplicationContext());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            ComponentProvider controlsConnectorFactory =
                applicationContext instanceof ComponentProvider
                    ? (ComponentProvider) applicationContext
                    : null;
            if (controlsConnectorFactory != null) {
                // Only resolves the repository; nothing is logged on pause.
                MixRepository mixRepository = (MixRepository)
                    controlsConnectorFactory.resolveDependency(Reflection.getOrCreateKotlinClass(MixRepository.class));
            } else {
                // Pause throws just as resume does when the application is not a
                // ComponentProvider.
                throw new IllegalStateException("Cannot find ControlsConnectorFactory in "
                    + context.getApplicationContext());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself; the
        // container only supplies layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Layout resource that onCreateView inflates each time the fragment's view is created.
     */
    public abstract int getLayoutId();
}
