/*
 * Replays a RadioOptions layout as a (composer, changed) lambda. Kind 0 calls OptionRow, and every
 * other kind calls OptionColumn; both get the stored id, content and flags. The incoming int is
 * unboxed but unused, and bit 0 of the stored flags is set before
 * ComposeRuntime.updateChangedFlags.
 */
package settingsui;

import runtime.Composer;
import runtime.ComposeRuntime;

import app.ui.components.RadioOptions;

import app.collections.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final int id;
    public final ComposableLambda content;
    public final int changed;

    public SwitchLambda(int id, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.id = id;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = kind;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Any nonzero kind, negative ones included, goes to OptionColumn.
        switch (i) {
            case 0: {
                int newChanged = ComposeRuntime.updateChangedFlags(changed | 1);
                RadioOptions.OptionRow(id, content, composer, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                int newChanged = ComposeRuntime.updateChangedFlags(changed | 1);
                RadioOptions.OptionColumn(id, content, composer, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
