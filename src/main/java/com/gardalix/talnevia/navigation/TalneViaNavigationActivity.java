/*
 * Hosts the app's single Compose screen and exposes a state flow to controls through ControlsHost.
 * onCreate gets the view model from a lazy and combines it with navigation controls and migration
 * dialog state into content slots. It then resolves a SessionKey from the application's
 * ComponentProvider and AudioSettings from its activity scope, styles the system bars edge to
 * edge, and sets the themed content. On a fresh start, not a recreation, the launch intent is
 * wrapped as an ImportEvent and offered to the view model's event flow.
 */
package com.gardalix.talnevia.navigation;

import theme.ThemedContent;
import theme.ScrimColors;

import scope.DefaultSlots;
import scope.InfoBlockSlot;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import migrations.MigrationController;

import edgetoedge.NightModeCheck;
import edgetoedge.SystemBarStyle;
import edgetoedge.SystemBarDefaults;
import edgetoedge.EdgeToEdgeImpl;
import edgetoedge.EdgeToEdgeApi28;
import edgetoedge.EdgeToEdgeApi29;
import edgetoedge.EdgeToEdgeApi30;

import initializers.LazyInitializer;

import com.gardalix.talnevia.TalneViaApp;
import com.gardalix.talnevia.R;

import app.talnevia.settings.NavigationHelper;
import app.talnevia.settings.SessionKey;

import controls.ControlsHost;
import app.controls.ImportEvent;

import contentslots.ContentSlots;

import app.talnevia.screen.TalneViaContent;
import app.talnevia.screen.TalneViaViewModel;
import app.talnevia.screen.ComposableLambdas;

import app.ui.compose2.DarkColorCheck;

import colors.ColorRes;

import events.Event;

import settingsui.AudioSettingsHolder;

import app.audio.config.AudioSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import providers.ComponentProvider;
import providers.ScopeProvider;

public final class TalneViaNavigationActivity extends AppCompatActivity implements ControlsHost {
    public final MutableStateFlow stateFlow;

    public TalneViaNavigationActivity() {
        // null while no event is pending: the player takes each posted Event once.
        stateFlow = StateFlowKt.MutableStateFlow(null);
        // NONE mode adds no locking, so both lazies must only be read from one thread, here the
        // main thread in onCreate.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        viewModelLazy = LazyKt.lazy(mode, new LazyInitializer(this, 0));
        otherLazy = LazyKt.lazy(mode, new LazyInitializer(this, 1));

        // The delegate writes the local night mode only when it differs, and reapplies the
        // config only once a base context is attached.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    @Override
    public final MutableStateFlow getStateFlow() {
        return stateFlow;
    }

    /**
     * Held as Object and cast back to Lazy in onCreate. Its value is used as the
     * TalneViaViewModel, and reading it twice returns the same instance.
     */
    public final Object viewModelLazy;
    public final Object otherLazy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is painted with the day background color before any Compose
        // content exists, so the first frame is not blank.
        getWindow().setBackgroundDrawable(new ColorDrawable(getColor(R.color.dayBackPrimary)));
        NavigationHelper nav = new NavigationHelper(this);
        LifecycleCoroutineScope lifecycleOwner = LifecycleOwnerKt.getLifecycleScope(this);
        // The migration controller is tied to this activity's lifecycle scope, and its dialog
        // state later feeds slot3.
        MigrationController migration = new MigrationController(this, lifecycleOwner);
        Lazy viewModelLazy = (Lazy)this.viewModelLazy;
        TalneViaViewModel vm = (TalneViaViewModel) viewModelLazy.getValue();
        // These checks throw a NullPointerException naming the value if the view model, controls
        // state or dialog state is null, before any UI is built.
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        Intrinsics.checkNotNullParameter(nav.controls, "infoBlockState");
        Intrinsics.checkNotNullParameter(migration.getDialogState(), "migrationDialogState");
        ContentSlots slots = new ContentSlots();
        slots.slot0 = ComposableLambdas.Lambda0;
        slots.slot1 = ComposableLambdas.Lambda1;
        slots.slot2 = ComposableLambdas.Lambda2;
        slots.slot3 = ComposableLambdas.Lambda3;
        slots.slot1 = DefaultSlots.defaultSlot;
        // slot2 wraps the navigation controls state and slot3 wraps the migration dialog state,
        // each through InfoBlockSlot with a different mode argument, 0 or 1.
        InfoBlockSlot infoBlock = new InfoBlockSlot(nav.controls, 0);
        ComposableLambda slot2Lambda = ComposableLambdaKt.composableLambdaInstance(-2059036227, true, infoBlock);
        slots.slot2 = slot2Lambda;
        slots.slot3 = ComposableLambdaKt.composableLambdaInstance(-618511323, true, new InfoBlockSlot(migration.getDialogState(), 1));
        ComponentProvider comp = null;
        Object appContext = getApplicationContext();
        // The application object must implement ComponentProvider. Otherwise onCreate stops with
        // IllegalStateException, and that is also the first point that can trigger building the
        // app injector.
        if (appContext instanceof ComponentProvider) {
            comp = (ComponentProvider) appContext;
        }
        if (comp == null) {
            throw new IllegalStateException("Cannot find ControlsConnectorFactory in " + getApplicationContext());
        }
        SessionKey sessionKey = (SessionKey) comp.resolveDependency(Reflection.getOrCreateKotlinClass(SessionKey.class));
        Object appContext2 = getApplicationContext();
        ScopeProvider scopeProvider = null;
        if (appContext2 instanceof ScopeProvider) {
            scopeProvider = (ScopeProvider) appContext2;
        }
        if (scopeProvider == null) {
            throw new IllegalStateException("Cannot find ControlsConnectorFactory in " + getApplicationContext());
        }
        // AppCompatActivity extends FragmentActivity, so passing this satisfies both type checks
        // in resolveScope.
        KClass settingsKClass = Reflection.getOrCreateKotlinClass(AudioSettings.class);
        // The cast requires the ScopeProvider to be an TalneViaApp; any other provider fails
        // with ClassCastException.
        AudioSettings audioSettings = (AudioSettings) ((TalneViaApp)scopeProvider).resolveScope(this, settingsKClass);
        // The holder combines the view model, session key and scoped audio settings and is passed
        // into the screen content together with the slots.
        AudioSettingsHolder audioSettingsHolder = new AudioSettingsHolder(vm, sessionKey, audioSettings);
        ComposableLambda lambdaContent = ComposableLambdaKt.composableLambdaInstance(865555183, true, new TalneViaContent(vm, this, slots, audioSettingsHolder));
        int black = ScrimColors.transparent;
        ColorRes darkMode = new ColorRes(R.color.dayBackPrimary);
        DarkColorCheck scrimForLight = new DarkColorCheck(darkMode);
        int transparentScrim = ScrimColors.transparent;
        int scrimForDark = ScrimColors.darkScrim;
        // The first style uses transparent and dark scrims with a check on the day background
        // color. The second uses the library's default scrims with a night-mode check.
        SystemBarStyle lightStyle = new SystemBarStyle(transparentScrim, scrimForDark, scrimForLight);
        int defaultLightScrim = SystemBarDefaults.lightScrim;
        int lightScrim = SystemBarDefaults.lightScrim;
        int darkScrim = SystemBarDefaults.darkScrim;
        SystemBarStyle darkStyle = new SystemBarStyle(lightScrim, darkScrim, NightModeCheck.INSTANCE);

        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "view.resources");
        // Both checks run once here against the decor view's current resources, and their results
        // go to applyStyle together with the two styles.
        boolean lightDetected = (Boolean)scrimForLight.invoke(res);
        Resources res2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res2, "view.resources");
        boolean darkDetected = (Boolean)NightModeCheck.INSTANCE.invoke(res2);
        EdgeToEdgeImpl impl;
        // The newest implementation the device supports is chosen, checking API 30, then 29, then
        // 28, and falling back to the base class below 28.
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new EdgeToEdgeApi28();
        } else {
            impl = new EdgeToEdgeImpl();
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        impl.applyStyle(lightStyle, darkStyle, window, view, lightDetected, darkDetected);
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        // The cutout mode is set after the bar styles, on the same window.
        impl.adjustLayoutInDisplayCutoutMode(window2);
        ThemedContent themedContent = new ThemedContent(darkMode, lambdaContent);
        ComposableLambda themedLambda = ComposableLambdaKt.composableLambdaInstance(-2016435687, true, themedContent);
        // If child 0 of the content frame is already a ComposeView, it is reused and only its
        // content is replaced; otherwise a new one is attached with the view tree owners.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) themedLambda);
        // Only a first creation posts the import. A recreation after a configuration change has a
        // saved state and skips it, so the intent is not delivered twice.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                TalneViaViewModel outerVm = (TalneViaViewModel) viewModelLazy.getValue();
                ImportEvent eventData = new ImportEvent(intent);
                MutableStateFlow flow = outerVm.supervisorEventSender;
                Intrinsics.checkNotNullParameter(flow, "<this>");
                // compareAndSet only succeeds while the flow holds null. If an earlier event has
                // not been taken yet, this import is dropped rather than replacing it.
                flow.compareAndSet(null, new Event(eventData));
            }
        }
    }
}
