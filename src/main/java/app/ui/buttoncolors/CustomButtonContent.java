/*
 * Draws a button label. Given a ButtonRowScope receiver, a ButtonColorScheme and a composer, it
 * resolves the scheme's text color to ARGB and renders the stored Resource as single-line text in
 * ButtonDefaults.textStyle. A change-mask test runs first; when the composer may skip, it jumps to
 * the group end and draws nothing new.
 */
package app.ui.buttoncolors;

import app.util.compat.AppHelpers;
import checks.Intrinsics;
import colors.ArgbColor;
import core.Unit;
import functions.QuadFunction;
import graphics.ColorUtils;
import graphics.ColorValue;
import layout.ButtonRowScope;
import runtime.Composer;
import text.layout.LinesStyle;
import text.layout.TextStyleSpec;
import textres.Resource;
import textui.TextComposables;
import ui.EmptyModifier;
import ui.Modifier;

public final class CustomButtonContent implements QuadFunction {
    public final Resource scope;

    public CustomButtonContent(Resource resource) {
        ButtonDefaults buttonDefaults = ButtonDefaults.instance;
        this.scope = resource;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object receiverArg, Object schemeArg, Object composerArg, Object changedArg) {
        ButtonRowScope receiver = (ButtonRowScope) receiverArg;
        ButtonColorScheme colorScheme = (ButtonColorScheme) schemeArg;
        Composer composer = (Composer) composerArg;
        // changedArg must be a Number; its int value drives the skip test below.
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(receiver, "$this$CustomButton");
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        // If bits 16 and 32 are both clear, the scheme's change state is folded in as 32 when
        // changed or 16 when not. Drawing happens when the result masked with 145 differs from
        // 144, or when the composer is not skipping. For example, mask 128 with an unchanged
        // scheme gives 144, so a skipping composer skips; mask 0 gives 16 and draws.
        if ((((intValue & 48) == 0 ? (composer.changed(colorScheme) ? 32 : 16) | intValue : intValue) & 145) != 144 || !composer.getSkipping()) {
            // The label's ARGB is resolved from colorScheme.textColor(), the color passed to
            // TextContent.
            ArgbColor textColorArgb = new ArgbColor(ColorUtils.toArgb(((ColorValue) android.support.v4.media.session.b_2.n(AppHelpers.resolveThemeColor(colorScheme.textColor(), composer), "label_color", composer).getValue()).value));
            CustomButtonContent customButtonContent = this;
            Resource scope = customButtonContent.scope;
            ButtonDefaults buttonDefaults = ButtonDefaults.instance;
            TextStyleSpec text = ButtonDefaults.textStyle;
            LinesStyle singleLine = LinesStyle.SingleLine;
            Modifier modifier = androidx.compose.foundation.layout.b_2.g(EmptyModifier.INSTANCE, 4, 0.0F, 2);
            TextComposables.TextContent(scope, textColorArgb, text, modifier, false, singleLine, 0, null, composer, 199680, 208);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
