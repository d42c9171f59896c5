/*
 * Implements one-argument function references for many receivers. The constructor records a kind
 * B, and b casts the receiver u and the argument to the types that kind expects, then runs one
 * action. The actions include queueing a pending action on C_2, moving focus with Android's
 * FocusFinder, setting values on Q3.r_2, starting migration flows, saving an audio mode and
 * handling an import result. The focus kinds return a Boolean or an f0.m_2 value; the other kinds
 * return j7.p_2.a.
 */
package A0;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import access.AccessReason;
import features.Feature;
import importer.ImportViewModel;
import media.VideoInput;
import migration.MigrationCallback;
import migration.MigrationHelper;
import settings.AudioMode;
import app.talnevia.settings.AudioModeSettings;
import settings.AudioModeSettingsProvider;

public final class t_2 extends x7.h_2 implements w7.c_2 {
    /**
     * Selects the branch taken in b and is fixed at construction.
     */
    public final int B;

    /**
     * The parameters are passed to x7.h_2 in a different order from the one this constructor
     * takes.
     */
    public t_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.B = kind;
    }

    @Override
    public final Object b(Object obj) {
        Object receiver = this.u;
        switch (this.B) {
            case 0: {
                w7.a_2 action = (w7.a_2) obj;
                Q.d_2 pending = ((C_2) receiver).I0;
                // An action that is already pending is not added again, so repeated requests queue
                // it only once.
                if (!pending.i(action)) {
                    pending.c(action);
                }
                return j7.p_2.a;
            }
            case 1: {
                int direction = ((f0.a_2) obj).a;
                C_2 composeView = (C_2) receiver;
                // When f0.a_2.a matches the direction against 7 or 8, no search happens and false
                // is returned.
                boolean isEnter = f0.a_2.a(direction, 7);
                boolean handled = false;
                if (!isEnter && !f0.a_2.a(direction, 8)) {
                    Number androidDirection = f0.c_2.I(direction);
                    // A direction with no Android equivalent is treated as an error, not as a
                    // false result.
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int focusDirection = androidDirection.intValue();
                    g0.d_2 focusedBounds = composeView.A();
                    Rect focusedRect = focusedBounds != null ? h0.G_2.x(focusedBounds) : null;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    View nextFocus;
                    // Without the focused bounds the search starts from the currently focused
                    // view; with them it starts from the rectangle.
                    if (focusedRect == null) {
                        nextFocus = focusFinder.findNextFocus(composeView, composeView.findFocus(), focusDirection);
                    } else {
                        nextFocus = focusFinder.findNextFocusFromRect(composeView, focusedRect, focusDirection);
                    }
                    if (nextFocus != null) {
                        // handled reports whether E succeeded on the found view, and it stays
                        // false when no candidate is found.
                        handled = f0.c_2.E(nextFocus, focusDirection, focusedRect);
                    }
                }
                return handled;
            }
            case 2: {
                C4.b_2 event = (C4.b_2) obj;
                x7.j.f(event, "p0");
                C4.h_2.b(event, (C4.h_2) receiver);
                return j7.p_2.a;
            }
            case 3: {
                ((H7.j0_2) receiver).k((Throwable) obj);
                return j7.p_2.a;
            }
            case 4: {
                double value = ((Number) obj).doubleValue();
                Q3.r_2 player = (Q3.r_2) receiver;
                player.q = value;
                // i re-applies the player after each change; kind 4 sets q and kind 5 sets p.
                player.i();
                return j7.p_2.a;
            }
            case 5: {
                double value = ((Number) obj).doubleValue();
                Q3.r_2 player = (Q3.r_2) receiver;
                player.p = value;
                player.i();
                return j7.p_2.a;
            }
            case 6: {
                int direction = ((f0.a_2) obj).a;
                W0.m_2 holder = (W0.m_2) receiver;
                View view = W0.j.c(holder);
                boolean keepsFocus;
                // The hosted view keeps focus if it or a descendant already has it. Otherwise E
                // asks it to take focus from the focus owner's rectangle. Success maps to f0.m_2.b
                // and failure to c.
                if (view.isFocused() || view.hasFocus() || f0.c_2.E(view, f0.c_2.I(direction), W0.j.b(((C_2) z0.f_2.t(holder)).getFocusOwner(), (View) z0.f_2.t(holder), view))) {
                    keepsFocus = true;
                    return keepsFocus ? f0.m_2.b : f0.m_2.c;
                }
                keepsFocus = false;
                return keepsFocus ? f0.m_2.b : f0.m_2.c;
            }
            case 7: {
                int direction = ((f0.a_2) obj).a;
                W0.m_2 holder = (W0.m_2) receiver;
                View view = W0.j.c(holder);
                // If the hosted view has no focus there is nothing to move out of, so b is
                // returned at once.
                if (!view.hasFocus()) {
                    return f0.m_2.b;
                }
                f0.f_2 focusOwner = ((C_2) z0.f_2.t(holder)).getFocusOwner();
                View hostView = (View) z0.f_2.t(holder);
                // A view that is not a ViewGroup has no children to move between, so focus goes
                // straight back to the host, which must accept it or an IllegalStateException is
                // thrown.
                if (!(view instanceof ViewGroup)) {
                    if (hostView.requestFocus()) {
                        return f0.m_2.b;
                    }
                    throw new IllegalStateException("host view did not take focus");
                }
                Rect focusedRect = W0.j.b(focusOwner, hostView, view);
                Integer androidDirection = f0.c_2.I(direction);
                // Falls back to 130 when the direction has no Android mapping.
                int focusDirection = androidDirection != null ? androidDirection.intValue() : 130;
                FocusFinder focusFinder = FocusFinder.getInstance();
                ViewGroup hostGroup = (ViewGroup) hostView;
                View focusedChild = holder.G;
                View nextFocus;
                // The search starts from the remembered child G when it is set, and otherwise from
                // the focused rectangle.
                if (focusedChild != null) {
                    nextFocus = focusFinder.findNextFocus(hostGroup, focusedChild, focusDirection);
                } else {
                    nextFocus = focusFinder.findNextFocusFromRect(hostGroup, focusedRect, focusDirection);
                }
                // A candidate that passes W0.j.a against the hosted view takes focus and c is
                // returned; otherwise focus returns to the host.
                if (nextFocus != null && W0.j.a(view, nextFocus)) {
                    nextFocus.requestFocus(focusDirection, focusedRect);
                    return f0.m_2.c;
                }
                if (hostView.requestFocus()) {
                    return f0.m_2.b;
                }
                throw new IllegalStateException("host view did not take focus");
            }
            case 8: {
                boolean enabled = (Boolean) obj;
                ((MigrationHelper) receiver).migrate(enabled);
                return j7.p_2.a;
            }
            case 9: {
                boolean enabled = (Boolean) obj;
                MigrationHelper helper = (MigrationHelper) receiver;
                Feature feature = Feature.Migration;
                // Migration runs only when the feature check w passes; otherwise a message
                // resource is shown through messages.h.
                if (o3.s_2.w(helper.context, feature)) {
                    helper.migrate(enabled);
                } else {
                    helper.messages.h(2131951898);
                }
                return j7.p_2.a;
            }
            case 10: {
                boolean enabled = (Boolean) obj;
                MigrationHelper helper = (MigrationHelper) receiver;
                AccessReason reason = AccessReason.Migration;
                // The flag travels inside the callback handed to accessRequester.b with the
                // lifecycle owner and reason; no migration starts in this branch itself.
                MigrationCallback callback = new MigrationCallback(helper, enabled);
                androidx.lifecycle.q_2 lifecycleOwner = helper.lifecycleOwner;
                helper.accessRequester.b(lifecycleOwner, reason, callback);
                return j7.p_2.a;
            }
            case 11: {
                AudioMode mode = (AudioMode) obj;
                x7.j.f(mode, "p0");
                AudioModeSettings settings = (AudioModeSettings) (AudioModeSettingsProvider) receiver;
                String modeName = mode.name();
                D7.e_2 property = AudioModeSettings.properties[0];
                w3.m_2 store = settings.modeStore;
                x7.j.f(property, "property");
                String customKey = (String) store.v;
                // A custom key in store.v overrides the property's own name w_3 as the storage
                // key, and the enum's name is the stored value.
                String key = customKey == null ? ((x7.c_2) property).w_3 : customKey;
                ((B4.d_2) store.t).E(key, modeName);
                K7.p0_2 modeFlow = settings.modeFlow;
                // Publishes the new mode to modeFlow after the write call.
                modeFlow.j(null, mode);
                return j7.p_2.a;
            }
            case 12: {
                Object outcome = ((j7.k) obj).t;
                ImportViewModel viewModel = (ImportViewModel) receiver;
                // A null failure means success, and the result value is then the chosen
                // VideoInput.
                Throwable error = j7.k.a(outcome);
                if (error == null) {
                    VideoInput videoInput = (VideoInput) outcome;
                    String message = "Import from " + videoInput;
                    W7.c_2.j(message);
                    viewModel.session.l.h(videoInput, viewModel.state.d, false);
                } else {
                    W7.c_2.l("File picker error", error);
                    M0.b_2 messages = viewModel.messages;
                    // On failure the error is logged and a localized message is shown instead of
                    // loading anything.
                    String string = messages.a.getString(2131952536);
                    x7.j.e(string, "getString(...)");
                    messages.i(string);
                }
                return j7.p_2.a;
            }
            default: {
                long position = ((Number) obj).longValue();
                Q3.A_2 engine = ((ImportViewModel) receiver).session.f;
                // The position is divided by q4.d_2.a as a double before being set as the current
                // time, so fractional values are kept.
                double time = (double) position / q4.d_2.a;
                engine.b.setCurrentTime(time);
                return j7.p_2.a;
            }
        }
    }
}
