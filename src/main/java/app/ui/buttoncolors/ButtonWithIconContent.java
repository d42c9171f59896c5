/*
 * Stores the arguments of one icon button draw and, when invoked with a composer, passes them to
 * TypefaceLoader.drawButtonContent. Only the two masks are altered on the way. The changed mask is
 * ORed with 1 before ComposeRuntime.updateChangedFlags, while changedDefault goes through
 * updateChangedFlags as stored. The fields are final, so repeated invokes forward the same values.
 */
package app.ui.buttoncolors;

import app.collections.ContentLambda;
import app.font.TypefaceLoader;
import app.settings2.Settings;
import core.Unit;
import functions.ClickHandlerFunction;
import functions.UserInputListener;
import graphics.ButtonShape;
import layout.Padding;
import runtime.ComposeRuntime;
import runtime.Composer;
import ui.Modifier;

public final class ButtonWithIconContent implements UserInputListener {
    public final ClickHandlerFunction scope;
    public final Modifier modifier;
    public final ButtonColorScheme colorScheme;
    public final boolean enabled;
    public final boolean pressed;
    public final Settings containerColor;
    public final Settings contentColor;
    public final Padding padding;
    /**
     * Passed on after padding and before icon, matching the parameter order of drawButtonContent.
     */
    public final ButtonShape textStyle;
    public final ContentLambda icon;
    public final int changed;
    /**
     * Second mask, forwarded separately from changed; unlike changed, it gets no forced bit.
     */
    public final int changedDefault;

    public ButtonWithIconContent(ClickHandlerFunction clickHandlerFunction, Modifier modifier, ButtonColorScheme buttonColorScheme, boolean enabled, boolean pressed, Settings containerColor, Settings contentColor, Padding padding, ButtonShape textStyle, ContentLambda icon, int changed, int changedDefault) {
        ButtonDefaults buttonDefaults = ButtonDefaults.instance;
        this.scope = clickHandlerFunction;
        this.modifier = modifier;
        this.colorScheme = buttonColorScheme;
        this.enabled = enabled;
        this.pressed = pressed;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.padding = padding;
        this.textStyle = textStyle;
        this.icon = icon;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // functions.UserInputListener
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets bit 0 forced; for example, a stored 4 becomes 5 before
        // updateChangedFlags.
        int i = this.changed | 1;
        int defaultBits = this.changedDefault;
        ButtonDefaults buttonDefaults = ButtonDefaults.instance;
        ButtonShape textStyle = this.textStyle;
        ContentLambda icon = this.icon;
        int changedFlags = ComposeRuntime.updateChangedFlags(i);
        // Goes through the same conversion but keeps its stored bits, so a changedDefault of 0 is
        // passed to updateChangedFlags as 0.
        int defaultFlags = ComposeRuntime.updateChangedFlags(defaultBits);
        TypefaceLoader.drawButtonContent(this.scope, this.modifier, this.colorScheme, this.enabled, this.pressed, this.containerColor, this.contentColor, this.padding, textStyle, icon, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
