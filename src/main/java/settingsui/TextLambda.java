/*
 * Stores the arguments of a RadioOptions.OptionLabel call and replays it when invoked with a
 * composer. This lets the label be passed where a two-argument composable lambda is expected; the
 * second argument is unboxed and discarded.
 */
package settingsui;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.ui.components.RadioOptions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final boolean checked;
    public final Function0 action;
    public final Function2 listener;
    public final int changed;
    public final int flags;

    public TextLambda(String text, boolean checked, Function0 action, Function2 listener, int changed, int flags) {
        this.text = text;
        this.checked = checked;
        this.action = action;
        this.listener = listener;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ((Number) ignored).intValue();
        // Bit 0 is forced on before adjustment: stored 4 becomes 5, and stored 5 stays 5.
        int updatedChanged = ComposeRuntime.updateChangedFlags(changed | 1);
        RadioOptions.OptionLabel(text, checked, action, listener, (Composer) composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
