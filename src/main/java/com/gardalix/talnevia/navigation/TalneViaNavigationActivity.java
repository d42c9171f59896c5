package com.gardalix.talnevia.navigation;

import composeui.ComposeView;
import app.ui.core.StringUtils;

import theme.ThemedContent;
import theme.ScrimColors;

import utils.ContextUtils;

import scope.DefaultSlots;
import scope.InfoBlockSlot;

import flows.StateFlows;
import flows.MutableStateFlow;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.T_2;
import androidx.lifecycle.q_2;

import migrations.MigrationController;

import edgetoedge.NightModeCheck;
import edgetoedge.SystemBarStyle;
import edgetoedge.SystemBarDefaults;
import edgetoedge.EdgeToEdgeImpl;
import edgetoedge.EdgeToEdgeApi28;
import edgetoedge.EdgeToEdgeApi29;
import edgetoedge.EdgeToEdgeApi30;

import state.MutableStateHolder;

import savedstate.SavedStateProvider;

import initializers.LazyInitializer;

import com.gardalix.talnevia.TalneViaApp;
import com.gardalix.talnevia.R;
import com.google.android.gms.internal.measurement.G1_2;

import appcompat.FragmentActivity;
import appcompat.AppCompatDelegateImpl;
import appcompat.OnContextAvailableListener;

import app.talnevia.settings.NavigationHelper;
import app.talnevia.settings.SessionKey;

import controls.ControlsHost;
import app.controls.ImportEvent;

import contentslots.ContentSlots;

import app.talnevia.screen.TalneViaContent;
import app.talnevia.screen.TalneViaViewModel;
import app.talnevia.screen.ComposableLambdas;

import composables.ComposableLambda;

import app.ui.compose2.MultiplexFunction;

import colors.ColorRes;

import events.Event;

import settingsui.AudioSettingsHolder;

import audiosettings.AudioSettings;

import core.Lazy;
import core.LazyMode;

import lazy.LazyKt;

import jvm.Intrinsics;
import jvm.Reflection;
import jvm.KotlinClass;

import providers.ComponentProvider;
import providers.ScopeProvider;

import layout.ContentLayout;

/**
 * Single activity that hosts the Compose UI. It builds its content from the view model and from
 * dependencies resolved through the application.
 */
public final class TalneViaNavigationActivity extends FragmentActivity implements ControlsHost {
    public final MutableStateFlow stateFlow;
    public final MutableStateHolder mutableState;

    public TalneViaNavigationActivity() {
        ((G1_2) w.v).r("androidx:appcompat", new SavedStateProvider(this));
        addOnContextAvailableListener(new OnContextAvailableListener(this));
        mutableState = new MutableStateHolder(1);
        stateFlow = StateFlows.create(Event.consumed);
        LazyMode mode = LazyMode.NONE;
        // Both initializers run on the first getValue; the view model one is read again for the
        // launch intent.
        viewModelLazy = LazyKt.lazy(mode, new LazyInitializer(this, 0));
        otherLazy = LazyKt.lazy(mode, new LazyInitializer(this, 1));

        // The local night mode is written only when it differs from 2, and config is reapplied
        // only once a base context is attached.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.mLocalNightMode != 2) {
            delegate.mLocalNightMode = 2;
            if (delegate.mBaseContextAttached) {
                delegate.applyApplicationSpecificConfig(true, true);
            }
        }
    }

    public final Object viewModelLazy;
    public final Object otherLazy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(getColor(R.color.dayBackPrimary)));
        NavigationHelper nav = new NavigationHelper(this);
        q_2 lifecycleOwner = T_2.g(t);
        MigrationController migration = new MigrationController(this, lifecycleOwner);
        Lazy viewModelLazy = (Lazy)this.viewModelLazy;
        TalneViaViewModel vm = (TalneViaViewModel) viewModelLazy.getValue();
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        Intrinsics.checkNotNullParameter(nav.controls, "infoBlockState");
        Intrinsics.checkNotNullParameter(migration.dialogState, "migrationDialogState");
        // Later assignments win: only slot0 keeps its ComposableLambdas value, and slots 1 to 3
        // are replaced below.
        ContentSlots slots = new ContentSlots();
        slots.slot0 = ComposableLambdas.Lambda0;
        slots.slot1 = ComposableLambdas.Lambda1;
        slots.slot2 = ComposableLambdas.Lambda2;
        slots.slot3 = ComposableLambdas.Lambda3;
        slots.slot1 = DefaultSlots.defaultSlot;
        InfoBlockSlot infoBlock = new InfoBlockSlot(nav.controls, 0);
        ComposableLambda slot2Lambda = new ComposableLambda(-2059036227, infoBlock, true);
        slots.slot2 = slot2Lambda;
        slots.slot3 = new ComposableLambda(-618511323, new InfoBlockSlot(migration.dialogState, 1), true);
        // The application must implement ComponentProvider, otherwise this throws before any
        // content is set.
        ComponentProvider comp = null;
        Object appContext = getApplicationContext();
        if (appContext instanceof ComponentProvider) {
            comp = (ComponentProvider) appContext;
        }
        if (comp == null) {
            throw new IllegalStateException(StringUtils.format(getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        SessionKey sessionKey = (SessionKey) comp.resolveDependency(Reflection.getOrCreateKotlinClass(SessionKey.class));
        Object appContext2 = getApplicationContext();
        ScopeProvider scopeProvider = null;
        if (appContext2 instanceof ScopeProvider) {
            scopeProvider = (ScopeProvider) appContext2;
        }
        if (scopeProvider == null) {
            throw new IllegalStateException(StringUtils.format(getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        KotlinClass settingsKClass = Reflection.getOrCreateKotlinClass(AudioSettings.class);
        // The cast requires the ScopeProvider to be an TalneViaApp; any other provider fails
        // with ClassCastException.
        AudioSettings audioSettings = (AudioSettings) ((TalneViaApp)scopeProvider).resolveScope(this, settingsKClass);
        AudioSettingsHolder audioSettingsHolder = new AudioSettingsHolder(vm, sessionKey, audioSettings);
        ComposableLambda lambdaContent = new ComposableLambda(865555183, new TalneViaContent(vm, this, slots, audioSettingsHolder), true);
        int black = ScrimColors.transparent;
        ColorRes darkMode = new ColorRes(R.color.dayBackPrimary);
        MultiplexFunction scrimForLight = new MultiplexFunction(1, darkMode);
        int transparentScrim = ScrimColors.transparent;
        int scrimForDark = ScrimColors.darkScrim;
        SystemBarStyle lightStyle = new SystemBarStyle(transparentScrim, scrimForDark, scrimForLight);
        int defaultLightScrim = SystemBarDefaults.lightScrim;
        int lightScrim = SystemBarDefaults.lightScrim;
        int darkScrim = SystemBarDefaults.darkScrim;
        SystemBarStyle darkStyle = new SystemBarStyle(lightScrim, darkScrim, NightModeCheck.INSTANCE);

        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources res = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "view.resources");
        // Both flags are evaluated against the decor view's resources and passed to the
        // edge-to-edge implementation.
        boolean lightDetected = (Boolean)scrimForLight.invoke(res);
        Resources res2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(res2, "view.resources");
        boolean darkDetected = (Boolean)NightModeCheck.INSTANCE.invoke(res2);
        EdgeToEdgeImpl impl;
        // Checked newest first, so each device gets the implementation for the highest API level
        // it meets; below 28 the base implementation is used.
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
        impl.adjustLayoutInDisplayCutoutMode(window2);
        ThemedContent themedContent = new ThemedContent(darkMode, lambdaContent);
        ComposableLambda themedLambda = new ComposableLambda(-2016435687, themedContent, true);
        ViewGroup.LayoutParams lp = ContentLayout.defaultParams;
        // If child 0 of the content frame is already a ComposeView, it is reused and only its
        // content is replaced; otherwise a new one is attached.
        View contentView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView compose = null;
        if (contentView instanceof ComposeView) {
            compose = (ComposeView) contentView;
        }
        if (compose != null) {
            compose.setParentCompositionContext(null);
            compose.setContent(themedLambda);
        } else {
            ComposeView newCompose = new ComposeView(this);
            newCompose.setParentCompositionContext(null);
            newCompose.setContent(themedLambda);
            View decorView = getWindow().getDecorView();
            if (T_2.e(decorView) == null) {
                T_2.j(decorView, this);
            }
            if (T_2.f(decorView) == null) {
                T_2.k(decorView, this);
            }
            // The registry owner is set only when the decor view has none, so an existing owner is
            // not replaced.
            if (ContextUtils.getViewTreeSavedStateRegistryOwner(decorView) == null) {
                ContextUtils.setViewTreeSavedStateRegistryOwner(decorView, this);
            }
            setContentView(newCompose, ContentLayout.defaultParams);
        }
        // Only on a fresh start, not a restore, is the launch intent turned into an ImportEvent.
        // This keeps recreation from importing again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                TalneViaViewModel outerVm = (TalneViaViewModel) viewModelLazy.getValue();
                ImportEvent eventData = new ImportEvent(intent);
                MutableStateFlow flow = outerVm.supervisorEventSender;
                Intrinsics.checkNotNullParameter(flow, "<this>");
                // compareAndSet from null posts the event only when nothing is pending, so an
                // unconsumed event is not overwritten.
                flow.compareAndSet(null, new Event(eventData));
            }
        }
    }
}
