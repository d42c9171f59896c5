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
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
