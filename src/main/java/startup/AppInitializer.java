/*
 * Creates startup components listed in a metadata Bundle. getInstance gives one process-wide
 * initializer through double-checked locking on a volatile field. discoverComponents collects
 * ComponentRegistrar classes whose metadata value equals the startup tag and initializes each one.
 * initializeComponent creates a registrar's dependencies first, depth-first, then caches
 * create()'s result so each class is built once. The pending set holds the current chain to detect
 * cycles.
 */
package startup;

import app.errors.UnsupportedStateException;

import app.tracing.Tracing;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(final Context context) {
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(final Context context) {
        // The unlocked check skips locking once the instance exists, and the check inside the lock
        // keeps two threads from both creating one. Context arguments passed to later calls are
        // ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(final Bundle bundle) {
        final String startupTag = context.getString(R.string.startup_tag);
        try {
            if (bundle != null) {
                final HashSet pending = new HashSet();
                Iterator iterator = bundle.keySet().iterator();
                // Metadata entries whose value is the startup tag name component classes.
                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    // getString with a null default yields null for missing or non-string values,
                    // which never equal the tag.
                    if (startupTag.equals(bundle.getString(key, null))) {
                        final Class item = Class.forName(key);
                        if (ComponentRegistrar.class.isAssignableFrom(item)) {
                            discovered.add(item);
                        }
                    }
                }
                // The field keeps classes from earlier calls, so they are walked again;
                // already-initialized ones just return their cached result.
                for (Class clazz : (HashSet<Class>) discovered) {
                    initializeComponent(clazz, pending);
                }
            }
        } catch (final ClassNotFoundException exception) {
            throw new UnsupportedStateException(exception);
        }
    }

    public final Object initializeComponent(final Class component, final HashSet pending) {
        boolean isTraceEnabled = true;
        if (!Tracing.isTraceEnabled()) {
            isTraceEnabled = false;
        }
        try {
            if (isTraceEnabled) {
                Trace.beginSection(Tracing.traceSectionName(component.getSimpleName()));
            }
            // A class found in pending is already on the current chain. For example, if A depends
            // on B and B on A, B's lookup of A throws here, and B's catch below wraps the error in
            // UnsupportedStateException.
            if (pending.contains(component)) {
                throw new IllegalStateException(
                        "Cannot initialize " + component.getName() + ". Cycle detected."
                );
            }
            if (!initialized.containsKey(component)) {
                pending.add(component);
                try {
                    // A no-argument constructor is required; failures here, in dependencies or in
                    // create are wrapped below.
                    final ComponentRegistrar registrar = (ComponentRegistrar) component.getDeclaredConstructor().newInstance();
                    final List dependencies = registrar.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, pending);
                            }
                        }
                    }
                    final Object hasDependencies = registrar.create(context);
                    pending.remove(component);
                    initialized.put(component, hasDependencies);
                } catch (final Throwable throwable) {
                    throw new UnsupportedStateException(throwable);
                }
            }
            return initialized.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
