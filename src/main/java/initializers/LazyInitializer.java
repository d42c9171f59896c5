/*
 * Supplies the launcher activity's lazy values by kind: kind 0 builds its view model, and every
 * other kind returns the activity's back-press dispatcher. Building the view model resolves
 * settings and tooltips through the application as a ComponentProvider. It also forces the
 * activity's otherLazy for the dispatcher and passes a dismiss callback that finishes the
 * activity.
 */
package initializers;

import androidx.lifecycle.LifecycleOwnerKt;

import app.talnevia.screen.TalneViaViewModel;
import app.talnevia.settings.SettingsComponent;
import app.tooltip.TooltipManager;

import androidx.activity.OnBackPressedDispatcher;

import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import providers.ComponentProvider;

/**
 * The launcher's lazy values: kind 0 builds the TalneViaViewModel (reading kind 1's value), kind 1
 * gives the activity's back-press dispatcher.
 */
public final class LazyInitializer implements Function0 {
    public final TalneViaNavigationActivity activity;
    public final int kind;

    public LazyInitializer(TalneViaNavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TalneViaNavigationActivity activity = this.activity;
        if (kind != 0) {
            return activity.getOnBackPressedDispatcher();
        }
        Object app = activity.getApplicationContext();
        // An application that is not a ComponentProvider ends the build with IllegalStateException
        // instead of a partial view model.
        if (!(app instanceof ComponentProvider)) {
            throw new IllegalStateException("Cannot find ControlsConnectorFactory in " + app);
        }
        ComponentProvider provider = (ComponentProvider) app;
        SettingsComponent settings = (SettingsComponent) provider.resolveDependency(Reflection.getOrCreateKotlinClass(SettingsComponent.class));
        TooltipManager tooltips = (TooltipManager) provider.resolveDependency(Reflection.getOrCreateKotlinClass(TooltipManager.class));
        // Forcing otherLazy here runs its initializer before this one returns, and the cast
        // requires it to yield an OnBackPressedDispatcher.
        OnBackPressedDispatcher navigation = (OnBackPressedDispatcher) ((Lazy) activity.otherLazy).getValue();
        // With nothing left to dismiss on the screen, dismissing closes the launcher.
        Function0 onDismiss = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
        // The view model gets the activity's lifecycle scope and lifecycle, so its work is tied to
        // this activity.
        return new TalneViaViewModel(activity, LifecycleOwnerKt.getLifecycleScope(activity), navigation, activity.getLifecycle(),
                settings, tooltips, activity.stateFlow, onDismiss);
    }
}
