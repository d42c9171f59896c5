package app.audio.export;

import android.app.Service;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceContext {
    public final Context appContext;

    /**
     * Keeps only the application context, never the service itself. Both are null-checked first.
     */
    public ServiceContext(Service service) {
        Intrinsics.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }

    public ServiceContext(Context context) {
        this.appContext = context;
    }
}
