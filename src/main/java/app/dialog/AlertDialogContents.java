/*
 * Draws parts of an alert dialog on the O.p_2 composer: a title, body text, one button, and a
 * group of up to three buttons. DialogButtons passes its models to DialogLayouts.DialogContainer
 * inside a DialogSlotContent of kind 1, which calls DialogButton for each model. Each method folds
 * per-argument flags into i2, then either draws or calls L. It then stores a restart object
 * holding its arguments and the original i.
 */
package app.dialog;

import B.L_2;

import M0.A_2;
import M0.w_2;

import O.P0_2;
import O.n0_2;
import O.p_2;

import app.text.TextUtils2;
import app.util.compat.AppHelpers;

import color.ColorRes;
import color.ColorValue;

import h0.G_2;
import h0.r_2;

import text.layout.LinesStyle;
import text.layout.TextStyleSpec;

import textres.Plain;

import x7.Intrinsics;

public final class AlertDialogContents {
    public static final AlertDialogContents instance = new AlertDialogContents();

    public final void DialogButton(AttachStateListener attachStateListener, a0.l_2 l_2Var, p_2 composer, int i) {
        int i2;
        Intrinsics.f(attachStateListener, "model");
        composer.S(1210962645);
        // With i = 432 from DialogSlotContent, the model's bits are clear and bit 48 is already
        // set. So only the model is tested, and i2 becomes 436 or 434.
        if ((i & 6) == 0) {
            i2 = i | (composer.f(attachStateListener) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(l_2Var) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low flags of both arguments. 434 gives 18, which is
        // skippable when x returns true, while 436 gives 16 and always draws.
        if ((i2 & 19) != 18 || !composer.x()) {
            P0_2 p0_2N = w5.a_2.n(attachStateListener.enabled, composer);
            P0_2 p0_2N2 = android.support.v4.media.session.b_2.n(((Boolean) p0_2N.getValue()).booleanValue() ? attachStateListener.enabledColor : attachStateListener.disabledColor, "dialog_button_color", composer);
            TextStyleSpec textStyleSpec = new TextStyleSpec(14.0f, 20.0f, A_2.y, new w_2(0), -0.07f);
            int iY = G_2.y(((r_2) p0_2N2.getValue()).a);
            ColorValue colorValue = new ColorValue(iY);
            LinesStyle linesStyle = LinesStyle.DEFAULT;
            boolean zBooleanValue = ((Boolean) p0_2N.getValue()).booleanValue();
            // The modifier receives the same enabled value and onClick, then padding of 16, 10,
            // 16, 10.
            a0.l_2 l_2VarD = a.a_2.D(l_2Var, null, new G0.e_2(0), false, zBooleanValue, null, attachStateListener.onClick, 53);
            TextUtils2.TextContent(attachStateListener.text, colorValue, textStyleSpec, androidx.compose.foundation.layout.b_2.e(l_2VarD, new L_2(16, 10, 16, 10)), false, linesStyle, 0, null, composer, 196608, 208);
        } else {
            composer.L();
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            scopeR.d = new LayoutChangeListener(this, attachStateListener, l_2Var, i);
        }
    }

    /**
     * The first model becomes the positive button and must be non-null. The second and third
     * become the negative and neutral buttons and are left out when null.
     */
    public final void DialogButtons(AttachStateListener attachStateListener, AttachStateListener attachStateListener2, AttachStateListener attachStateListener3, p_2 composer, int i) {
        int i2;
        composer.S(1078811805);
        if ((i & 6) == 0) {
            i2 = i | (composer.f(attachStateListener) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(attachStateListener2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.f(attachStateListener3) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !composer.x()) {
            // 438 sets bits 6, 48 and 384, so DialogContainer tests none of its arguments. Its i2
            // & 147 gives 438 & 147 = 146, which lets it skip whenever x returns true.
            DialogLayouts.DialogContainer(8, 12, W.f_2.b(440922246, new DialogSlotContent(attachStateListener2, attachStateListener3, attachStateListener, 1), composer), composer, 438);
        } else {
            composer.L();
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            scopeR.d = new DialogButtonsRestart(this, attachStateListener, attachStateListener2, attachStateListener3, i, 1);
        }
    }

    public final void DialogText(Plain plain, p_2 composer, int i) {
        int i2;
        Intrinsics.f(plain, "text");
        composer.S(-1227251713);
        if ((i & 6) == 0) {
            i2 = i | (composer.f(plain) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i2 & 3) != 2 || !composer.x()) {
            // i2 & 14 passes only the text argument's flags on. The colour is a fixed resource,
            // and the style comes from AppHelpers.createSmallIcon.
            TextUtils2.TextContent(plain, new ColorRes(2131099812), AppHelpers.createSmallIcon(), null, false, null, 0, null, composer, i2 & 14, 248);
        } else {
            composer.L();
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            scopeR.d = new DialogSlotWrapper(this, plain, i, 0);
        }
    }

    public final void DialogTitle(Plain plain, p_2 composer, int i) {
        int i2;
        Intrinsics.f(plain, "title");
        composer.S(-342923842);
        if ((i & 6) == 0) {
            i2 = i | (composer.f(plain) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i2 & 3) != 2 || !composer.x()) {
            TextUtils2.TextContent(plain, new ColorRes(2131099812), new TextStyleSpec(20.0f, 28.0f, A_2.y, new w_2(0), -0.36f), null, false, null, 0, null, composer, i2 & 14, 248);
        } else {
            composer.L();
        }
        n0_2 scopeR = composer.r();
        if (scopeR != null) {
            // Kind 1 makes the wrapper re-run DialogTitle, while DialogText passes kind 0.
            scopeR.d = new DialogSlotWrapper(this, plain, i, 1);
        }
    }
}
