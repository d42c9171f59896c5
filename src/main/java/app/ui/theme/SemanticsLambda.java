/*
 * Semantics block that writes accessibility and test properties to the receiver passed to invoke.
 * Which properties it writes depends on an integer kind, and their values on one boolean. Both
 * values are fixed at construction, so a different state needs a new instance. Every branch
 * returns Unit.
 */
package app.ui.theme;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

/**
 * kind 0 adds the test tag "is_loading" when active. kind 1 marks it disabled only when inactive. Any
 * other kind writes a toggle state and its text.
 */
public final class SemanticsLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 and 1 have their own branches. Every other value, including negative ones, takes the
     * toggle branch.
     */
    public final int kind;
    /**
     * All three branches read it: it adds the tag for kind 0, it suppresses disabled for kind 1,
     * and it picks On or Off for the rest.
     */
    public final boolean active;

    public SemanticsLambda(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean active = this.active;
        int kind = this.kind;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) o;

        switch (kind) {
            case 0: {
                // checkNotNullParameter throws on a null receiver before any property is written.
                // The same check opens each branch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "\u0024this\u0024semantics");
                // An inactive element adds nothing in this branch. The test tag gets the
                // literal "is_loading".
                if (active) {
                    SemanticsPropertyKey<String> descriptionKey = SemanticsProperties.INSTANCE.getTestTag();
                    semantics.set(descriptionKey, "is_loading");
                }
                return unit;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "\u0024this\u0024semantics");
                // An active element with kind 1 writes nothing. This branch only ever sets
                // disabled and never clears it.
                if (!active) {
                    semantics.set(SemanticsProperties.INSTANCE.getDisabled(), unit);
                }
                return unit;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "\u0024this\u0024semantics");
                // The toggle state and the state description come from the same flag, so they
                // always agree. For example, active false gives Off and "Off".
                ToggleableState toggleState = active
                        ? ToggleableState.On
                        : ToggleableState.Off;
                SemanticsPropertyKey<ToggleableState> stateKey = SemanticsProperties.INSTANCE.getToggleableState();
                semantics.set(stateKey, toggleState);
                String stateDescription = active
                        ? "On"
                        : "Off";
                SemanticsPropertyKey<String> descriptionKey = SemanticsProperties.INSTANCE.getStateDescription();
                semantics.set(descriptionKey, stateDescription);
                return unit;
            }
        }
    }
}
