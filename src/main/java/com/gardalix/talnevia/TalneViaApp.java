/*
 * Serves as the application object and root of dependency lookup for the app. The constructor
 * sizes the kotlinx.coroutines thread pools from the CPU count and sets up an app-wide injector
 * that is built on first use. resolveDependency hands requests to that injector. resolveScope
 * finds the FragmentActivity behind a context and answers from a fresh activity-scoped injector,
 * which it gives the app's ConfigKey. onCreate tries once per process to load the native audio
 * engine and records success in AudioCoreLib.loaded.
 */
package com.gardalix.talnevia;

import app.injection.InjectorFactory;
import app.injection.TalneViaAppInjector;

import kotlin.ranges.RangesKt;

import app.store.ConfigKey;

import providers.ComponentProvider;
import providers.ScopeProvider;

import app.screen.ViewUtils;

import logging.Logger2;
import logging.LoggerHolder;
import logging.LogcatLogger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.gardalix.audiocore.AudioCoreLib;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import scope.ActivityScopeInjector;

@SuppressLint("ForbiddenCall")
public final class TalneViaApp extends Application implements ComponentProvider, ScopeProvider {
    /**
     * Created by InjectorFactory on the first getValue call, not during construction; both resolve
     * methods go through it.
     */
    public final Lazy injector;

    public TalneViaApp() {
        ViewUtils.setThrowOnDebugThrow(Boolean.FALSE);
        // The core count is clamped to 2..20 and then drives both pool sizes. With 8 cores, I/O
        // parallelism is 16 and the core pool is 8. With 1 core they become 4 and 2, and with 32
        // cores 40 and 20. kotlinx.coroutines reads these properties when its dispatchers start,
        // so they are set here, before any coroutine can run.
        int cores = RangesKt.coerceIn(Runtime.getRuntime().availableProcessors(), 2, 20);
        System.setProperty("kotlinx.coroutines.debug", "on");
        System.setProperty("kotlinx.coroutines.io.parallelism", String.valueOf(cores * 2));
        System.setProperty("kotlinx.coroutines.scheduler.core.pool.size", String.valueOf(cores));
        // LazyKt.lazy with no mode is synchronized, so concurrent first calls from different
        // threads build the injector only once.
        injector = LazyKt.lazy(new InjectorFactory(this));
    }

    @Override
    public final <T> T resolveDependency(KClass<T> klass) {
        TalneViaAppInjector appInjector = (TalneViaAppInjector) injector.getValue();
        return appInjector.resolveDependency(klass);
    }

    @Override
    public final <T> T resolveScope(Context context, KClass<T> klass) {
        // A FragmentActivity is used as is. Any other ContextWrapper is unwrapped by
        // ViewUtils.getActivity. Other contexts, or an unwrap that finds nothing, end in
        // IllegalStateException, and an activity of the wrong type ends in
        // IllegalArgumentException.
        Activity activity;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            activity = ViewUtils.getActivity((ContextWrapper) context);
        } else {
            activity = null;
        }
        if (activity == null) {
            throw new IllegalStateException(("Unknown scope " + context + ". App scope injector supports only FragmentActivity").toString());
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException(("Activity " + context + " of scope injector should extend FragmentActivity").toString());
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        ConfigKey config = (ConfigKey) ((TalneViaAppInjector) injector.getValue()).resolveDependency(Reflection.getOrCreateKotlinClass(ConfigKey.class));
        // A new activity-scoped injector is built on every call, and the ConfigKey it receives
        // comes from the app injector.
        ActivityScopeInjector scopeInjector = new ActivityScopeInjector(fragmentActivity, config);
        return scopeInjector.resolveDependency(klass);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Object ctx = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
        if (Intrinsics.areEqual(null, Boolean.TRUE)) {
            Logger2 logger = LoggerHolder.logger;
            LogcatLogger loggerInstance = new LogcatLogger();
            CollectionsKt.listOf(new String[]{LoggerHolder.class.getName(), Logger2.class.getName(), LogcatLogger.class.getName()});
            logger.addLogger(loggerInstance);
        }
        // The load runs only while the flag is false. Any Throwable from loadLibrary is swallowed
        // and leaves the flag false, so the app keeps running without the native engine.
        if (!AudioCoreLib.loaded) {
            boolean success;
            try {
                System.loadLibrary("gardalix_audio_engine");
                success = true;
            } catch (Throwable ignored) {
                success = false;
            }
            if (success) {
                AudioCoreLib.loaded = true;
            }
        }
    }
}
