/*
 * Stores the arguments of one RadioOption call so it can be replayed as a (composer, changed)
 * composable lambda. Each invoke ignores the passed int and calls RadioOption again with the
 * stored arguments and adjusted flags.
 */
package settingsui;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.ui.components.RadioOptions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangeHandler implements Function2 {
    public final int labelRes;
    public final Function0 action;
    public final boolean checked;
    public final Function2 listener;
    public final int changed;
    public final int flags;

    public ChangeHandler(int labelRes, Function0 action, boolean checked, Function2 listener, int changed, int flags) {
        this.labelRes = labelRes;
        this.action = action;
        this.checked = checked;
        this.listener = listener;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ((Number) ignored).intValue();
        // Bit 0 is forced on before adjustment, so stored 6 becomes 7 and stored 7 stays 7.
        int updatedChanged = ComposeRuntime.updateChangedFlags(changed | 1);
        RadioOptions.RadioOption(labelRes, action, checked, listener, (Composer) composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
