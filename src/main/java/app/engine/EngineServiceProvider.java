/*
 * Factory for the engine service's dependencies, one Function0 per kind, with the kind chosen at
 * construction. The kinds cover pending intents that send the service a cancel or stop extra, a
 * resource flag, the player component and state registry looked up from the application, a binder
 * over the player component, and the media session with its callback. The rest are a notifier and
 * a button receiver built on the service's media session, and an audio route controller. Kinds 3,
 * 5 and 8 read the player component through getEngineState, and kinds 6 and 7 read the session
 * through getMediaSession.
 */
package app.engine;

import providers.ComponentProvider;
import app.audio.export.PlayerComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.media.AudioRouteController;
import app.media.MediaNotifier;
import app.media.MediaButtonReceiver;
import app.talnevia.StateRegistry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;

import com.gardalix.talnevia.R;
import com.gardalix.talnevia.engine.service.EngineService;

public final class EngineServiceProvider implements Function0<Object> {
    public final int $kind;
    public final EngineService serviceComponent;

    public EngineServiceProvider(EngineService service, int kind) {
        this.$kind = kind;
        this.serviceComponent = service;
    }

    // Each kind creates one of the service's lazily built dependencies.
    @Override
    public Object invoke() {
        EngineService engine = this.serviceComponent;
        switch (this.$kind) {
            // Kind 0 is a pending intent that restarts the service with cancelType set to true,
            // under request code 550.
            case 0: {
                int engineServiceResId = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                Context app2 = engine.getApplicationContext();
                Intent cancelIntent = new Intent(app2, EngineService.class);
                cancelIntent.putExtra("cancelType", true);
                return PendingIntent.getService(app, 550, cancelIntent, 201326592);
            }
            case 1: {
                int engineService = EngineService.DEFAULT_FLAGS;
                // Kind 1 returns a boxed Boolean read from resources, so its value follows the
                // resource configuration.
                return engine.getResources().getBoolean(R.bool.media_session_enabled);
            }
            case 2: {
                int engineServiceId = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                Object appContext = app.getApplicationContext();
                // The application object must implement ComponentProvider; otherwise this throws
                // IllegalStateException.
                ComponentProvider componentProvider = appContext instanceof ComponentProvider ? (ComponentProvider) appContext : null;
                if (componentProvider == null) {
                    String str = "Cannot find ControlsConnectorFactory in " + app.getApplicationContext();
                    throw new IllegalStateException(str);
                } else {
                    return componentProvider.resolveDependency(Reflection.getOrCreateKotlinClass(PlayerComponent.class));
                }
            }
            case 3: {
                int engineService = EngineService.DEFAULT_FLAGS;
                var component = engine.getEngineState();
                // Kind 3 wraps the player component in a new ControlsBinder each time it is
                // invoked.
                return new ControlsBinder(component);
            }
            case 4: {
                // Kind 4 repeats the kind 2 lookup for the state registry and fails the same way
                // when the application is not a ComponentProvider.
                int engineServiceIdx = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                Object appContext = app.getApplicationContext();
                ComponentProvider componentProvider = appContext instanceof ComponentProvider ? (ComponentProvider) appContext : null;
                if (componentProvider == null) {
                    String str = "Cannot find ControlsConnectorFactory in " + app.getApplicationContext();
                    throw new IllegalStateException(str);
                } else {
                    return componentProvider.resolveDependency(Reflection.getOrCreateKotlinClass(StateRegistry.class));
                }
            }
            case 5: {
                int engineServiceArg = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();

                MediaSession session = new MediaSession(app, "TalneVia");
                // The session starts with the media-button and transport-control flags and with a
                // playback state built from the service's builder at this moment.
                session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
                session.setPlaybackState(engine.playbackStateBuilder.build());
                // One controller fills both roles: the callback issues commands through the first
                // and reads the paused state and seeks through the second.
                session.setCallback(new MediaSessionCallback(engine.getEngineState().playbackController, engine.getEngineState().playbackController));
                return session;
            }
            case 6: {
                int engineServiceRef = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                // The notifier, like kind 7's receiver, is built on the session that
                // getMediaSession returns, not on a new one.
                MediaSession session = engine.getMediaSession();
                String title = engine.getString(R.string.titleBarName);
                Context app2 = engine.getApplicationContext();
                Intent stopIntent = new Intent(engine.getApplicationContext(), EngineService.class);
                stopIntent.putExtra("stopService", true);
                // The stop intent carries stopService set to true, under request code 1042.
                PendingIntent stopPi = PendingIntent.getService(app2, 1042, stopIntent, 201326592);
                return new MediaNotifier(app, session, title, stopPi);
            }
            case 7: {
                int engineServiceVal = EngineService.DEFAULT_FLAGS;
                var session = engine.getMediaSession();
                return new MediaButtonReceiver(session);
            }
            case 8: {
                int engineService = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                var controller = engine.getEngineState().playbackController;
                // Kind 8 builds an audio route controller from the application context and the
                // playback controller.
                return new AudioRouteController(app, controller);
            }
            default: {
                // Any kind other than 0 to 8 lands here and yields the cancel-import pending
                // intent.
                int engineServiceId = EngineService.DEFAULT_FLAGS;
                Context app = engine.getApplicationContext();
                Context app2 = engine.getApplicationContext();
                Intent cancelIntent = new Intent(app2, EngineService.class);
                cancelIntent.putExtra("cancelImport", true);
                // Its own request code: with the export cancel's 550 both would be one PendingIntent.
                PendingIntent cancelPi = PendingIntent.getService(app, 551, cancelIntent, 201326592);
                return cancelPi;
            }
        }
    }
}
