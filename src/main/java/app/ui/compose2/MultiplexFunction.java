/*
 * Bundles many unrelated single-argument callbacks into one class: the constructor stores an
 * integer type and a target object, and b(p) switches on that type to cast both the target and the
 * argument to the types its branch expects. Each type from 0 to 18 has its own branch, and any
 * other value goes to the default branch. The type, the target and the argument must match, or the
 * casts throw ClassCastException. Side-effect branches return p_2.a, and the others return a
 * computed value such as a colour, a string or a state object.
 */
package app.ui.compose2;

import account.DeleteAccountHandler;

import settingsui.AudioSettingsHolder;

import core.DisposableResult;
import core.EditorScreen;
import app.ui.core.FocusActionLambda;

import errors.ResultErrorHandler;

import app.audio.export.AudioExporter;
import app.audio.export.TalneViaController;

import utils.ContextUtils;

import outcome.ErrorInfo;
import outcome.OperationFailure;
import outcome.OperationResult;
import outcome.OperationSuccess;

import K7.p0_2;

import palette.ColorRef;
import palette.ColorValue;

import paywall.PaywallActions;

import O.G_2;

import app.spectrum.VideoPlayerView;

import progress.ImportStatus;
import progress.PlaybackStateError;

import hslcolor.ColorResolver;

import purchase.PurchaseScreenModel;

import app.talnevia.settings.NavigationHelper;
import app.talnevia.settings.SettingsInfoBlockState;

import T7.a_2;
import T7.f_2;
import T7.g;
import T7.i_2;

import V7.m_2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl;
import com.gardalix.audio.io.controller.api.InternalAudioFocusManager;
import com.gardalix.audiocore.generated.AudioInput;

import j7.p_2;

import app.theme.DynamicColorsHolder;

import app.toolbar.TooltipManager;

import app.video.decode.VideoDecoder;

import x0.K_2;
import x0.L_2;

import x7.j;

import java.util.Map;

/**
 * Each instance is fixed to one branch by its type and target, so several instances of this class
 * can serve as different callbacks at once.
 */
public final class MultiplexFunction implements w7.c_2 {
    public final int type;
    public final Object target;

    public MultiplexFunction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object b(Object p) {
        // Any type above 18 or below 0 falls to the default branch, which expects an
        // OperationResult and a ResultErrorHandler target.
        switch (type) {
            case 0: {
                // Passes the placeable given as the target to K_2.f at offset 0,0.
                // ScaledPainterNode.C creates this branch as its layout block.
                K_2.f((K_2) p, (L_2) target, 0, 0);
                return p_2.a;
            }
            case 1: {
                j.f((Resources) p, "resources");
                int v = ContextUtils.resolveColor((Resources) p, (ColorRef) target);
                float[] hsl = new ColorResolver(v).components;
                // Written as a negation, so lightness up to and including 0.5 gives true. For
                // example, 0.5 gives true and 0.51 gives false, and a NaN lightness also gives
                // true.
                return !(hsl[2] > 0.5f);
            }
            case 2: {
                j.f((ColorResolver) p, "hsl");
                ((DynamicColorsHolder) target).getClass();
                ColorResolver colorResolver2 = (ColorResolver) p;
                float[] hsl2 = colorResolver2.components;
                // Lightness of 0.8 or more is lowered to 0.6 inside the ColorResolver's own
                // components array, so the caller's object is changed too.
                if (hsl2[2] >= 0.8f) {
                    hsl2[2] = 0.6f;
                }
                j.f(hsl2, "hsl");
                float hue = hsl2[0];
                float s = hsl2[1];
                float lightness = hsl2[2];
                // Standard HSL-to-RGB values: c is the chroma, x is the second-largest component,
                // and m is the amount added to all three channels. For example, hue 120,
                // saturation 1 and lightness 0.5 give c=1, x=0 and m=0.
                float c = (float) ((1.0d - Math.abs((double) (2 * lightness - 1))) * s);
                float x = (float) ((1.0d - Math.abs((double) ((hue / 60.0f) % 2 - 1))) * c);
                float m = lightness - (0.5f * c);
                int r = 0;
                int i = 0;
                int b = 0;
                // The cast applies to hue before the division, so this is integer division. For
                // example, 359.9 becomes 359/60 = 5. Case 6 takes a hue of exactly 360, and a hue
                // outside these sectors leaves r, i and b at 0.
                switch ((int) hue / 60) {
                    case 0:
                        r = Math.round(255 * (c + m));
                        i = Math.round(255 * (x + m));
                        b = Math.round(255 * m);
                        break;
                    case 1:
                        r = Math.round(255 * (x + m));
                        i = Math.round(255 * (c + m));
                        b = Math.round(255 * m);
                        break;
                    case 2:
                        r = Math.round(255 * m);
                        i = Math.round(255 * (c + m));
                        b = Math.round(255 * (x + m));
                        break;
                    case 3:
                        r = Math.round(255 * m);
                        i = Math.round(255 * (x + m));
                        b = Math.round(255 * (c + m));
                        break;
                    case 4:
                        r = Math.round(255 * (x + m));
                        i = Math.round(255 * m);
                        b = Math.round(255 * (c + m));
                        break;
                    case 5:
                    case 6:
                        r = Math.round(255 * (c + m));
                        i = Math.round(255 * m);
                        b = Math.round(255 * (x + m));
                        break;
                }
                // Rounding can push a channel just outside 0..255, so each channel is clamped
                // before packing. The example hue 120 gives r=0, green=255 and b=0, which packs to
                // 0xFF00FF00.
                int red = r < 0 ? 0 : (int) Math.min(r, 255);
                int green = i < 0 ? 0 : (int) Math.min(i, 255);
                b = b < 0 ? 0 : (int) Math.min(b, 255);
                // Alpha is always set to fully opaque, and red, green and blue take bits 16-23,
                // 8-15 and 0-7.
                final int finalColorInt = 0xFF000000 | (red << 16) | (green << 8) | b;
                return new ColorValue(finalColorInt);
            }
            case 3: {
                p0_2 progressFlow = ((AudioExporter) target).exportState;
                // The argument must be a boxed Double, because casting Object to double unboxes
                // it.
                double percentage = (double) p;
                PlaybackStateError progressData = new PlaybackStateError(ImportStatus.PROCESSING, percentage);
                progressFlow.getClass();
                // Every progress update replaces the exporter's exportState with a new PROCESSING
                // state that carries the raw percentage.
                progressFlow.j(null, progressData);

                return p_2.a;
            }
            case 4: {
                // The throwable is not inspected. Any error leads to the same disconnect.
                Throwable error = (Throwable) p;
                AudioInput audioInput = ((TalneViaController) target).audioOutputDevice.audioInput();
                // The output device may have no audio input, so disconnectAll runs only when one
                // is present.
                if (audioInput != null) {
                    audioInput.disconnectAll();
                }
                return p_2.a;
            }
            case 5: {
                // The timestamp is unboxed, so the argument must be a Long, but its value is not
                // used afterwards.
                long timeUsSinceLastGammaCycle = ((Long) p).longValue();
                VideoDecoder videoDecoder = (VideoDecoder) target;
                videoDecoder.getClass();
                // Blocks until frameBarrier releases; an exception from await is dropped, as this
                // runs on the frame listener's thread, and an interrupt is kept.
                try {
                    videoDecoder.frameBarrier.await();
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
                return p_2.a;
            }
            case 6: {
                a_2 buildClassSerialDescriptor = (a_2) p;
                j.f(buildClassSerialDescriptor, "$this$buildSerialDescriptor");
                // The descriptor gets two elements: "type", then "value". The second one's serial
                // name wraps the result of sealedClassSerializer.a.c() in
                // kotlinx.serialization.Polymorphic<...>.
                a_2.a(buildClassSerialDescriptor, "type", V7.p_2.b);
                S7.c_2 sealedClassSerializer = (S7.c_2) target;
                a_2.a(buildClassSerialDescriptor, "value",
                        a.a_2.y("kotlinx.serialization.Polymorphic<" + sealedClassSerializer.a.c() + ">", i_2.f,
                                new f_2[0], new A3.e_2(10)));
                j.f(sealedClassSerializer.b, "<set-?>");
                return p_2.a;
            }
            case 7: {
                int index = (int) p;
                g serialDescriptor = (g) target;
                // Formats the element at the index as "name: description". An index outside the e
                // or f arrays throws ArrayIndexOutOfBoundsException.
                return serialDescriptor.e[index] + ": " + serialDescriptor.f[index].a();
            }
            case 8: {
                // The integer percentage becomes a fraction clamped to 0..1. For example, 40 gives
                // 0.4, 150 gives 1.0, and -5 gives 0.0.
                double rawPercent = ((Integer) p).intValue() / 100.0d;
                Double clampedPercent = ContextUtils.coerceIn(rawPercent, 0.0d, 1.0d);
                ((FocusActionLambda) target).b(clampedPercent);
                return p_2.a;
            }
            case 9: {
                int index = (int) p;
                m_2 textSpec = (m_2) target;
                // Same format as type 7, but the description comes from textSpec.f(index) rather
                // than from an array.
                return textSpec.e[index] + ": " + textSpec.f(index).a();
            }
            case 10: {
                OperationResult operationResult = (OperationResult) p;
                j.f(operationResult, "result");
                // Success is detected by equality with the OperationSuccess singleton.
                boolean succeeded = operationResult.equals(OperationSuccess.INSTANCE);
                final DeleteAccountHandler deleteAccount = (DeleteAccountHandler) target;
                if (succeeded) {
                    deleteAccount.deletedEvent.i(null);
                } else {
                    // Any result that is neither success nor OperationFailure throws E0.f_2, so a
                    // new OperationResult subtype would fail here.
                    if (!(operationResult instanceof OperationFailure)) {
                        throw new E0.f_2(0);
                    }
                    // The message is a string resource, a newline, then the failure's own message.
                    // The default branch uses the same resource ID.
                    String error = ((L1.u_2) deleteAccount.host).I().getResources().getString(2131951784);
                    ErrorInfo errorInfo = ((OperationFailure) operationResult).error;
                    String message = error + "\n" + errorInfo.message;
                    deleteAccount.errorReporter.g(errorInfo, message);
                }
                return p_2.a;
            }
            case 11: {
                final PurchaseScreenModel screenModel = (PurchaseScreenModel) target;
                // True builds a PaywallActions whose three actions are method references on the
                // screen model. False returns null and creates no actions.
                if (((Boolean) p).booleanValue()) {
                    return new PaywallActions(
                            new FocusActionLambda(1, screenModel, PurchaseScreenModel.class, "close", "close(Z)V", 0, 8),
                            new FocusActionLambda(1, screenModel, PurchaseScreenModel.class, "openGardalixTalneVia", "openGardalixTalneVia(Z)V", 0, 9),
                            new FocusActionLambda(1, screenModel, PurchaseScreenModel.class, "purchase", "purchase(Z)V", 0, 10)
                    );
                } else {
                    return null;
                }
            }
            case 12: {
                InternalAudioFocusManager.Listener listener2 = (InternalAudioFocusManager.Listener) target;
                InternalAudioFocusManager.Listener listener = (InternalAudioFocusManager.Listener) p;
                // Passes the stored listener first and the argument second.
                return InternalAudioFocusManagerImpl.isOtherListener(listener2, listener);
            }
            case 13: {
                Throwable error = (Throwable) p;
                TooltipManager tooltipManager = (TooltipManager) target;
                // The error is ignored. The tooltip is dismissed, and then its view is detached.
                tooltipManager.dismiss();
                View v = tooltipManager.view;
                ViewParent viewParent = v.getParent();
                // A parent that is not a ViewGroup, or no parent at all, leaves the view where it
                // is.
                ViewGroup viewGroup = (ViewGroup) (viewParent instanceof ViewGroup ? viewParent : null);
                if (viewGroup != null) {
                    viewGroup.removeView(v);
                }
                return p_2.a;
            }
            case 14:
                j.f((G_2) p, "$this$DisposableEffect");
                // Creates the disposal result that the DisposableEffect runs when it leaves. Only
                // the receiver is null-checked, and the result is built from the holder alone.
                return new DisposableResult(3, (AudioSettingsHolder) target);
            case 15:
                boolean enabled = (Boolean) p;
                final NavigationHelper infoBlockCard = (NavigationHelper) target;
                // The five actions are bound to the NavigationHelper target's open* methods, and
                // the label comes from its buildLabel field.
                return new SettingsInfoBlockState(
                        enabled,
                        new EditorScreen(0, infoBlockCard, NavigationHelper.class, "openSupport", "openSupport()V", 0, 12),
                        new EditorScreen(0, infoBlockCard, NavigationHelper.class, "openHelp", "openHelp()V", 0, 13),
                        new EditorScreen(0, infoBlockCard, NavigationHelper.class, "openWriteReview", "openWriteReview()V", 0, 14),
                        new EditorScreen(0, infoBlockCard, NavigationHelper.class, "openPolicy", "openPolicy()V", 0, 15),
                        new EditorScreen(0, infoBlockCard, NavigationHelper.class, "openGardaLix", "openGardaLix()V", 0, 16),
                        infoBlockCard.buildLabel
                );
            case 16:
                // Uses an identity check, so a collection that holds itself prints a marker rather
                // than calling its own toString again without end.
                return p == target ? "(this Collection)" : String.valueOf(p);
            case 17: {
                Map.Entry entry = (Map.Entry) p;
                j.f(entry, "it");
                k7.e_2 map = (k7.e_2) target;
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The key and the value are each checked by identity against the map, so a map
                // holding itself prints "(this Map)" rather than recursing.
                sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            }
            case 18: {
                ((VideoPlayerView) target).ui.c(((Throwable) p).toString());
                return p_2.a;
            }
            default: {
                OperationResult result = (OperationResult) p;
                j.f(result, "res");
                // Only failures are reported, and success or any other result is ignored. This
                // differs from type 10, which throws on unknown results.
                if (result instanceof OperationFailure) {
                    final ResultErrorHandler handler = (ResultErrorHandler) target;
                    String str = handler.context.getString(2131951784);
                    j.e(str, "getString(...)");
                    ErrorInfo error1 = ((OperationFailure) result).error;
                    str = str + "\n" + error1.message;
                    handler.errorReporter.g(error1, str);
                }
                return p_2.a;
            }
        }
    }
}
