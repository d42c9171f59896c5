package com.gardalix.talnevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import java.util.HashMap;
import java.util.Map;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The parts of a start that Android does and Robolectric leaves to the test: the launcher
 * activity that the manifest names, and the manifest's services, created so that a bindService
 * of the app gets each service's own binder from onBind.
 */
public final class AndroidHost {
    /** The services served, by class name, for tests that look at a service itself. */
    public static final Map<String, Service> SERVED = new HashMap<>();

    private AndroidHost() {
    }

    public static Class<? extends Activity> launcher() throws ClassNotFoundException {
        restartUiDispatcher();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /**
     * An Intent sent from another app (its own task) while the activity runs: as its manifest
     * launch mode says, a singleTask or singleInstance activity gets it in onNewIntent, any other
     * is started anew with it.
     */
    public static Activity deliver(ActivityController<? extends Activity> running, Intent intent) throws Exception {
        Activity activity = running.get();
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            running.newIntent(intent);
            return activity;
        }
        return Robolectric.buildActivity(activity.getClass(), intent).setup().get();
    }

    /**
     * Compose's main-thread dispatcher is one per JVM and outlives a test, while Robolectric drops
     * the main looper's messages after each test. A coroutine of an earlier test resumed just
     * before that drop (a delay ending on another thread) leaves the dispatcher marked as
     * scheduled with no message left to run it, so it never dispatches again: the next launcher
     * is never recomposed and its player screen never opens a song. As in a new process, the
     * dispatcher starts with nothing marked as scheduled, and what it still holds is dispatched
     * again.
     */
    private static void restartUiDispatcher() {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false);
        ((CoroutineDispatcher) dispatcher).dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }

    public static void serveBindings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        if (pkg.services == null) {
            return;
        }
        for (ServiceInfo info : pkg.services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent().setClassName(app, info.name);
            Service service = Robolectric.buildService(type, intent).create().get();
            SERVED.put(info.name, service);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, info.name), service.onBind(intent));
        }
    }
}
