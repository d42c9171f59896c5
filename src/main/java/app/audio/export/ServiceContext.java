package app.audio.export;

import android.app.Service;
import android.content.Context;

public final class ServiceContext {
    public final Context appContext;

    /**
     * Keeps only the application context, never the service itself. Both are passed to r5.v_2.h
     * first.
     */
    public ServiceContext(Service service) {
        r5.v_2.h(service);
        Context applicationContext = service.getApplicationContext();
        r5.v_2.h(applicationContext);
        this.appContext = applicationContext;
    }

    public ServiceContext(Context context) {
        this.appContext = context;
    }
}
