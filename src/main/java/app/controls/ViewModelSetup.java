/*
 * Builds the player screen's controllers once a PlayerComponent arrives. It keeps a weak reference
 * to the player on the fragment, fetches repositories and stores from the application's
 * ComponentProvider, creates a ControlsCoordinator and two LoopViews, and wires the transport
 * buttons and back handling. Finally it builds a ControlsPresenter in a fresh view scope. Every
 * service lookup needs the application context to be a ComponentProvider and throws
 * IllegalStateException otherwise. The body runs straight through without suspending, and a null
 * player skips all of it.
 */
package app.controls;

import app.media.parser.Clock;
import app.audio.export.TalneViaController;
import app.audio.export.PlayerComponent;
import app.audioroute.AudioRouteRepository;
import app.talnevia.settings.ClockKey;
import app.talnevia.settings.ProjectStoreHolder;
import app.talnevia.settings.SampleStoreKey;
import app.talnevia.settings.TrackStoreKey;
import app.concurrent.CoroutineUtils;
import events.EventHandlerCoroutine;
import app.factories.ComponentProvider;
import app.factories.ScopeResolverProvider;
import app.importing.ImportHelper;
import app.media.MediaSessionHelper;
import app.mix.MixRepository;
import app.store.TalneViaStore;
import app.transport.ControlClickListener;
import app.transport.ControlsCoordinator;
import app.transport.ControlsEventHandler;
import app.transport.ControlsStateRenderer;
import app.transport.LoopClickListener;
import app.transport.ProjectStore;
import app.ui.core.StringUtils;
import app.views.LoopViews;

import H7.D_2;
import H7.z_2;

import K7.c0_2;
import K7.p0_2;
import K7.y_2;

import L1.B_2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.T_2;

import c.C_2;

import com.gardalix.talnevia.TalneViaApp;
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;
import com.google.android.gms.internal.measurement.G1_2;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewModelSetup extends SuspendLambda implements Function2 {
    /**
     * The PlayerComponent this run was created with; it may be null.
     */
    public Object controlsEvent;
    public final PlayerFragment owner;

    public ViewModelSetup(PlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelSetup viewModelSetup = new ViewModelSetup(this.owner, continuation);
        viewModelSetup.controlsEvent = obj;
        return viewModelSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance that holds the argument and runs its body at once with
        // Unit; the result of invokeSuspend is dropped and Unit is returned.
        ViewModelSetup viewModelSetup = (ViewModelSetup) create((PlayerComponent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        z7.b_2.B(obj);
        PlayerComponent player = (PlayerComponent) this.controlsEvent;
        // With no player there is nothing to bind, and the fragment keeps whatever it held before.
        if (player == null) {
            return Unit.INSTANCE;
        }
        // The fragment holds the player only weakly, so this reference does not keep it alive.
        WeakReference reference = new WeakReference<>(player);
        PlayerFragment fragment = this.owner;
        fragment.playerRef = reference;
        View view = fragment.J();
        Context context = view.getContext();
        x7.j.c(context);
        // This helper becomes the presenter's viewContext and also goes into the share host built
        // further down.
        MediaSessionHelper playerViewContext = new MediaSessionHelper(context, false);
        Object applicationContext = context.getApplicationContext();
        // The same ComponentProvider check is repeated before each lookup below, and each one
        // throws IllegalStateException with a formatted message.
        ComponentProvider componentProvider = applicationContext instanceof ComponentProvider ? (ComponentProvider) applicationContext : null;
        if (componentProvider == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        // MixRepository supplies the clock that becomes the presenter's tracker.
        MixRepository mixRepo = (MixRepository) componentProvider.get(x7.w_2.a(MixRepository.class));
        Object applicationContext2 = context.getApplicationContext();
        ComponentProvider componentProvider2 = applicationContext2 instanceof ComponentProvider ? (ComponentProvider) applicationContext2 : null;
        if (componentProvider2 == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        ProjectStore projectStore = (ProjectStore) componentProvider2.get(x7.w_2.a(ProjectStore.class));
        // The player's stretch controller is passed to the controls LoopViews as limitEvents.
        TalneViaController limitEvents = player.stretchController;
        x7.j.f(limitEvents, "limitEvents");
        androidx.lifecycle.q_2 lifecycleScope = T_2.g(fragment.l().g());
        Context viewContext = view.getContext();
        x7.j.c(viewContext);
        // A second helper, built from the view's context, is shared by the coordinator and the
        // controls LoopViews.
        MediaSessionHelper mediaSessionHelper = new MediaSessionHelper(viewContext, false);
        Context activityContext = fragment.H();
        Object applicationContext3 = activityContext.getApplicationContext();
        ScopeResolverProvider scopeResolverProvider = applicationContext3 instanceof ScopeResolverProvider ? (ScopeResolverProvider) applicationContext3 : null;
        // The store is resolved with the activity context, and the resolver must be an
        // TalneViaApp or the cast throws ClassCastException.
        if (scopeResolverProvider == null) {
            throw new IllegalStateException(StringUtils.format(activityContext.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        x7.e_2 storeClass = x7.w_2.a(TalneViaStore.class);
        TalneViaStore talneViaStore = (TalneViaStore) ((TalneViaApp) scopeResolverProvider).resolve(activityContext, storeClass);
        L1.T_2 lifecycleOwner = fragment.l();
        Object applicationContext4 = viewContext.getApplicationContext();
        ComponentProvider componentProvider3 = applicationContext4 instanceof ComponentProvider ? (ComponentProvider) applicationContext4 : null;
        if (componentProvider3 == null) {
            throw new IllegalStateException(StringUtils.format(viewContext.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        AudioRouteRepository audioRouteRepo = (AudioRouteRepository) componentProvider3.get(x7.w_2.a(AudioRouteRepository.class));
        // The buttons, back callback, renderer and event handler below all act on this
        // coordinator.
        ControlsCoordinator controlsCoordinator = new ControlsCoordinator(lifecycleScope, talneViaStore, mediaSessionHelper, fragment, lifecycleOwner, audioRouteRepo);
        Object applicationContext5 = viewContext.getApplicationContext();
        ComponentProvider componentProvider4 = applicationContext5 instanceof ComponentProvider ? (ComponentProvider) applicationContext5 : null;
        if (componentProvider4 == null) {
            throw new IllegalStateException(StringUtils.format(viewContext.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        AudioRouteRepository audioRouteRepo2 = (AudioRouteRepository) componentProvider4.get(x7.w_2.a(AudioRouteRepository.class));
        L1.T_2 lifecycleOwner2 = fragment.l();
        // controlsViews goes to the presenter, while loopViews is built on the fragment's view and
        // the back dispatcher and holds the buttons that get listeners.
        LoopViews controlsViews = new LoopViews(lifecycleScope, limitEvents, talneViaStore, controlsCoordinator, mediaSessionHelper, lifecycleOwner2, audioRouteRepo2);
        C_2 backDispatcher = fragment.H().a();
        L1.T_2 lifecycleOwner3 = fragment.l();
        LoopViews loopViews = new LoopViews(lifecycleScope, backDispatcher, lifecycleOwner3, view);
        // This B_2 on the coordinator is passed with the lifecycle owner to backDispatcher.a and
        // is also handed to the renderer.
        B_2 backCallback = new B_2(1, controlsCoordinator);
        // After this call, play, speed, loop and markers get ControlClickListener kinds 0 to 3 on
        // the coordinator, and the pitch text gets a LoopClickListener.
        backDispatcher.a(lifecycleOwner3, backCallback);
        ((View) loopViews.playButton).setOnClickListener(new ControlClickListener(controlsCoordinator, 0));
        ((TextView) loopViews.speedText).setOnClickListener(new ControlClickListener(controlsCoordinator, 1));
        ((TextView) loopViews.pitchText).setOnClickListener(new LoopClickListener(controlsCoordinator, loopViews));
        ((View) loopViews.loopButton).setOnClickListener(new ControlClickListener(controlsCoordinator, 2));
        ((View) loopViews.markersButton).setOnClickListener(new ControlClickListener(controlsCoordinator, 3));
        // The renderer draws into loopViews. The coordinator's state and the renderer go with the
        // lifecycle scope to c0_2.r, and ControlsEventHandler goes to D_2.x in the same scope.
        ControlsStateRenderer renderer = new ControlsStateRenderer(loopViews, backCallback, null);
        p0_2 coordinatorState = controlsCoordinator.state;
        c0_2.r(new y_2(coordinatorState, renderer, 3), lifecycleScope);
        D_2.x(lifecycleScope, null, null, new ControlsEventHandler(controlsCoordinator, loopViews, null), 3);
        // The scope of an earlier setup is passed to D_2.g before it is replaced; an
        // IllegalStateException there is swallowed so setup carries on.
        M7.c_2 previousScope = fragment.viewScope;
        if (previousScope != null) {
            try {
                D_2.g(previousScope, null);
            } catch (IllegalStateException e) {
            }
        }
        z_2 scopeName = new z_2("AS VM scope");
        // The new view scope is the fragment's rootScope plus the name "AS VM scope", and it is
        // stored on the fragment before the presenter uses it.
        M7.c_2 viewModelScope = CoroutineUtils.plus(fragment.rootScope, scopeName);
        fragment.viewScope = viewModelScope;
        // The fragment keeps this ImportHelper, so a pick intent left pending on it is handled by
        // the new presenter's constructor.
        ImportHelper importHelper = (ImportHelper) ((j7.f_2) fragment.importHelper$delegate).getValue();
        Object applicationContext6 = context.getApplicationContext();
        ComponentProvider componentProvider5 = applicationContext6 instanceof ComponentProvider ? (ComponentProvider) applicationContext6 : null;
        if (componentProvider5 == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        TrackStoreKey trackStoreKey = (TrackStoreKey) componentProvider5.get(x7.w_2.a(TrackStoreKey.class));
        Object applicationContext7 = context.getApplicationContext();
        ComponentProvider componentProvider6 = applicationContext7 instanceof ComponentProvider ? (ComponentProvider) applicationContext7 : null;
        if (componentProvider6 == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        ClockKey clockKey = (ClockKey) componentProvider6.get(x7.w_2.a(ClockKey.class));
        Object applicationContext8 = context.getApplicationContext();
        ComponentProvider componentProvider7 = applicationContext8 instanceof ComponentProvider ? (ComponentProvider) applicationContext8 : null;
        if (componentProvider7 == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        ProjectStoreHolder projectStoreHolder = (ProjectStoreHolder) componentProvider7.get(x7.w_2.a(ProjectStoreHolder.class));
        // G1_2, built from 5, the context and playerViewContext, is passed as the presenter's
        // shareHost.
        G1_2 shareHost = new G1_2(5, context, playerViewContext, false);
        Object applicationContext9 = context.getApplicationContext();
        ComponentProvider componentProvider8 = applicationContext9 instanceof ComponentProvider ? (ComponentProvider) applicationContext9 : null;
        if (componentProvider8 == null) {
            throw new IllegalStateException(StringUtils.format(context.getApplicationContext(), "Cannot find ControlsConnectorFactory in "));
        }
        SampleStoreKey sampleStoreKey = (SampleStoreKey) componentProvider8.get(x7.w_2.a(SampleStoreKey.class));
        // Kind 1 makes the provider return the fragment's binder, which the presenter gets as
        // uiEvents.
        ProviderLambda binderProvider = new ProviderLambda(fragment, 1);
        Clock tracker = mixRepo.clock;
        // trackStoreKey is passed as displayConfig, clockKey as transportConfig,
        // projectStoreHolder as importExportConfig and sampleStoreKey as persistenceConfig. The
        // constructor may reset or restore the session.
        fragment.viewModel = new ControlsPresenter(viewModelScope, playerViewContext, player, controlsViews, importHelper, trackStoreKey, clockKey, projectStoreHolder, shareHost, tracker, binderProvider, sampleStoreKey);
        // bindPlayer runs only after viewModel has been assigned.
        fragment.bindPlayer();
        // The host must be an TalneViaNavigationActivity; any other activity fails this cast.
        TalneViaNavigationActivity activity = (TalneViaNavigationActivity) (ControlsHost) fragment.H();
        // The activity's stateFlow and an EventHandlerCoroutine over this TextSpec go to c0_2.r in
        // the new view scope.
        TextSpec textSpec = new TextSpec(fragment, null);
        p0_2 stateFlow = activity.stateFlow;
        x7.j.f(stateFlow, "<this>");
        EventHandlerCoroutine eventHandlerCoroutine = new EventHandlerCoroutine(textSpec, null);
        c0_2.r(new y_2(stateFlow, eventHandlerCoroutine, 3), viewModelScope);
        return Unit.INSTANCE;
    }
}
