/*
 * Captures the arguments for a clickable button with a Resource scope and a ClickHandlerFunction
 * content, and replays them into TypefaceLoader.drawClickableButton when a composer invokes it.
 * Before the call it copies each field into a local, forces bit 0 of the changed mask and runs
 * both masks through ComposeRuntime.updateChangedFlags. Construction only stores values, so every
 * invoke passes the same colors, padding and flags.
 */
package app.ui.buttoncolors;

import app.font.TypefaceLoader;
import app.settings2.Settings;
import core.Unit;
import functions.ClickHandlerFunction;
import functions.UserInputListener;
import layout.Padding;
import runtime.ComposeRuntime;
import runtime.Composer;
import textres.Resource;
import ui.Modifier;

public final class ButtonWithShapeContent implements UserInputListener {
    public final Resource scope;
    public final ClickHandlerFunction content;
    public final Modifier modifier;
    public final ButtonColorScheme colorScheme;
    public final boolean enabled;
    public final boolean pressed;
    public final Settings containerColor;
    public final Settings contentColor;
    public final Padding padding;
    public final int changed;
    /**
     * Defaults mask, stored as given and later converted without the forced bit.
     */
    public final int changedDefault;

    public ButtonWithShapeContent(Resource resource, ClickHandlerFunction clickHandlerFunction, Modifier modifier, ButtonColorScheme buttonColorScheme, boolean enabled, boolean pressed, Settings containerColor, Settings contentColor, Padding padding, int changed, int changedDefault) {
        ButtonDefaults buttonDefaults = ButtonDefaults.instance;
        this.scope = resource;
        this.content = clickHandlerFunction;
        this.modifier = modifier;
        this.colorScheme = buttonColorScheme;
        this.enabled = enabled;
        this.pressed = pressed;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.padding = padding;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // functions.UserInputListener
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing with 1 sets bit 0 whatever was captured, so 2 becomes 3 and 3 stays 3.
        int i = this.changed | 1;
        int defaultBits = this.changedDefault;
        Resource resource = this.scope;
        ClickHandlerFunction clickHandlerFunction = this.content;
        Modifier modifier = this.modifier;
        ButtonColorScheme colorScheme = this.colorScheme;
        boolean enabled = this.enabled;
        boolean pressed = this.pressed;
        Settings containerColor = this.containerColor;
        Settings contentColor = this.contentColor;
        Padding padding = this.padding;
        int changedFlags = ComposeRuntime.updateChangedFlags(i);
        // Both conversions happen before the draw call. drawClickableButton takes changedFlags and
        // then defaultFlags as its last two arguments, after the composer.
        int defaultFlags = ComposeRuntime.updateChangedFlags(defaultBits);
        ButtonDefaults buttonDefaults = ButtonDefaults.instance;
        TypefaceLoader.drawClickableButton(resource, clickHandlerFunction, modifier, colorScheme, enabled, pressed, containerColor, contentColor, padding, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
