package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.components.OptionMarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Trailing content of a settings option, chosen by kind: 2 is the switch of a boolean setting
 * (first the property, second its UI state), 3 the radio mark of an audio mode (first the option's
 * mode, second the mode in effect).
 */
public final class ActionLambda implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final Object second;
    public final int kind;

    public ActionLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 2) {
            MutableState toggle = (MutableState) second;
            OptionMarks.ToggleMark((app.ui.core.PropertyGetterLambda) first, toggle, composer, 0);
        } else {
            OptionMarks.ModeMark(first == second, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
